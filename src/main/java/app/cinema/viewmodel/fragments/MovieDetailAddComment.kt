/*
 * Submits a new comment on a post through the repository and emits the raw response, success or
 * error, into the caller's LiveData builder scope.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.LiveDataScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse

suspend fun MovieDetailViewModel.addComment(collector: LiveDataScope<NetworkResponse<SimpleResponse, ErrorResponse>>, postId:Int, body: AddCommentBody) {
    collector.emit(repository.addComment(postId,body))
}
