/*
 * Adds a comment to a post through the news view model's repository and emits the raw
 * NetworkResponse, success or error, as a suspend block over a LiveDataScope, the shape the
 * liveData builder takes.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.LiveDataScope
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import com.haroldadmin.cnradapter.NetworkResponse

class AddCommentCoroutine(val viewModel: NewsViewModel, val postId : Int, val body: AddCommentBody) : suspend (LiveDataScope<NetworkResponse<SimpleResponse, ErrorResponse>>) -> Unit {

    override suspend fun invoke(p1: LiveDataScope<NetworkResponse<SimpleResponse, ErrorResponse>>) {
        val result = viewModel.repository.addComment(postId,body)
        p1.emit(result)
    }
}
