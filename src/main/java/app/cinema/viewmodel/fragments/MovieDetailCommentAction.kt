/*
 * Sends a vote on a comment and emits the outcome paired with commentId, so an observer can tell
 * which comment the result belongs to.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.LiveDataScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.model.CommentActionResponse
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody

suspend fun MovieDetailViewModel.commentAction(collector: LiveDataScope<CommentActionResponse>, body: CommentActionBody, commentId: Int) {
    val response = repository.postsApi.voteComment(body)
    // Success and server error become SUCCESS or ERROR wrappers carrying the response message; any
    // other outcome, such as a network failure, emits nothing, so observers get no update.
    when (response) {
        is NetworkResponse.Success -> collector.emit(CommentActionResponse(DataWrapper(
            RequestStatus.SUCCESS,
            response.data,
            response.data.message
        ), commentId))
        is NetworkResponse.ServerError -> collector.emit(CommentActionResponse(DataWrapper(
            RequestStatus.ERROR,
            response.error,
            response.error?.message
        ), commentId))
        else -> {}

    }
}
