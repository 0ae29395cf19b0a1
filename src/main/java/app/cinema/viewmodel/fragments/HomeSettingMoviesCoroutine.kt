/*
 * Fetches posts for each params entry in list order and posts each result, paired with its setting
 * (which must be non-null), to the view model's shared posts LiveData.
 */
package app.cinema.viewmodel.fragments

import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import kotlinx.coroutines.CoroutineScope

class HomeSettingMoviesCoroutine( val viewModel: HomeFragmentViewModel, val data : List<GetPostsParams>) : suspend (CoroutineScope) -> Unit {



    override suspend fun invoke(p1: CoroutineScope) {
        data.forEach {
            viewModel.posts.value = PostsResult(viewModel.repository.fetchPosts(it),it.setting!!)
        }
    }

}
