/*
 * Loads archive posts for the home view model through the repository and stores a DataWrapper in
 * the caller-supplied LiveData. Server errors keep the raw body and take their message from it.
 * Other response kinds leave the LiveData as it was.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.MutableLiveData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import kotlinx.coroutines.CoroutineScope
import com.haroldadmin.cnradapter.NetworkResponse

class FetchArchiveCoroutine(val viewModel: HomeViewModel,val params: GetPostsParams,val result: MutableLiveData<DataWrapper>):suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(p1: CoroutineScope) {
        when(val response= viewModel.repository.fetchPosts(params)){
            is NetworkResponse.Success ->{
                // A NetworkResponse.Success response becomes SUCCESS with no message.
                result.value= DataWrapper(RequestStatus.SUCCESS,response.body,null)
            }
            is NetworkResponse.ServerError ->{
                // A missing error body makes the message null, while the status stays ERROR.
                val res =response.body as ErrorResponse?
                result.value= DataWrapper(RequestStatus.ERROR,response.body,res?.message)
            }
            else -> {}
        }
    }
}
