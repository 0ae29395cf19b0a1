/*
 * Votes on a comment and emits the outcome as a CommentActionResponse that carries actionType
 * back, so the observer can tell which action an answer belongs to. On success it wraps the body
 * with its message. On a server error it reads the message from the body as an ErrorResponse.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.LiveDataScope
import ir.zendetro.studio.cinema.model.CommentActionResponse
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import com.haroldadmin.cnradapter.NetworkResponse

class CommentActionCoroutine(val viewModel: NewsViewModel,val body:CommentActionBody,val actionType : Int) : suspend (LiveDataScope<CommentActionResponse>) -> Unit {


    override suspend fun invoke(p1: LiveDataScope<CommentActionResponse>) {
       when(val response = viewModel.repository.api.voteComment(body)){
            is NetworkResponse.Success ->{
                val res =CommentActionResponse(response = DataWrapper(status = RequestStatus.SUCCESS,data = response.body,message = response.body.message),actionType = actionType)
               p1.emit(res)
            }
            is NetworkResponse.ServerError ->{
                val resError = response.body as ErrorResponse?
                val res =CommentActionResponse(response = DataWrapper(status = RequestStatus.ERROR,data = response.body,message = resError?.message),actionType = actionType)
                 p1.emit(res)
            }
            else -> {}
        }
    }
}
