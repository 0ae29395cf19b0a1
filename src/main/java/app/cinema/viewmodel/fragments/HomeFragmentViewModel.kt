/*
 * Holds the home screen's data: homeSettings fetches settings on the IO dispatcher once the
 * LiveData gets an active observer, and loadHomeSettingMovies passes the GetPostsParams entries of
 * a settings list to HomeSettingMoviesCoroutine, which publishes to posts.
 */
package app.cinema.viewmodel.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import activity.base.PostsRepository
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

class HomeFragmentViewModel(application: Application) : AndroidViewModel(application) {


    @JvmField
    val posts = MutableLiveData<PostsResult>()

    internal val repository = PostsRepository(application)
    @JvmField
    val homeSettings = liveData(Dispatchers.IO) {
        emit(repository.postsApi.getHomeSettings())
    }

    /** Loads the posts of each home setting's params, publishing each result on [posts]. */
    suspend fun loadHomeSettingMovies(settings: List<Any?>) = coroutineScope {
        // filterIsInstance drops nulls and entries of any other type; because the call runs inside
        // coroutineScope, this returns only after coroutines started in that scope finish.
        HomeSettingMoviesCoroutine(this@HomeFragmentViewModel, settings.filterIsInstance<GetPostsParams>())(this)
    }

}
