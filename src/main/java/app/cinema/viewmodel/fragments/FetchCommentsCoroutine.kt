/*
 * Requests one page of comments for a post, filtered by type, at three per page. It publishes the
 * outcome to the given LiveData as a DataWrapper of SUCCESS or ERROR.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.MutableLiveData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import com.haroldadmin.cnradapter.NetworkResponse

/** Comments asked for per page. */
const val PER_PAGE = 3

class FetchCommentsCoroutine(val viewModel: NewsViewModel, val type : Int, val page : Int,val postId:Int,val result:MutableLiveData<DataWrapper> ): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // page and PER_PAGE go straight to the API, so changing PER_PAGE changes the page size of
        // every comment request.
        when(val response = viewModel.repository.api.getComments(postId, page, PER_PAGE, type)){
            is NetworkResponse.Success ->{
                result.value = DataWrapper(RequestStatus.SUCCESS,response.body,null)
            }
            is NetworkResponse.ServerError ->{
               // A null error body yields a null message.
               val error =response.body as ErrorResponse?
               result.value = DataWrapper(RequestStatus.ERROR,response.body,message = error?.message)
            }
            else -> {}
        }
    }
}
