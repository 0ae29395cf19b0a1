/*
 * Fetches one post by id and emits the raw network response, success or error, into the caller's
 * LiveData builder scope.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.LiveDataScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.model.Post
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse

suspend fun MovieDetailViewModel.getMovie(collector: LiveDataScope<NetworkResponse<Post,ErrorResponse>>, postId:Int) {
    collector.emit(repository.postsApi.getPost(postId))
}
