/*
 * Fetches posts for the category view model and writes the outcome into the caller's
 * MutableLiveData as a DataWrapper. A success carries the body, and a server error carries the
 * server's message.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.MutableLiveData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import kotlinx.coroutines.CoroutineScope
import com.haroldadmin.cnradapter.NetworkResponse

class FetchActorMoviesCoroutine( val viewModel : CategoryViewModel, val params : GetPostsParams,val result : MutableLiveData<DataWrapper>) : suspend (CoroutineScope) -> Unit{

    /**
     * Setting result.value uses LiveData's setValue, which must run on the main thread, so this
     * block has to be launched there.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        when(val response = viewModel.repository.fetchPosts(params)){
            is NetworkResponse.Success -> {
                // A NetworkResponse.Success response is treated as success and its payload is passed through
                // unchanged, with no message.
                result.value = DataWrapper(RequestStatus.SUCCESS,response.body,null)
            }
            is NetworkResponse.ServerError -> {
                // A null error body gives a null message, and the wrapper still reports ERROR.
                val error = response.body as ErrorResponse?
                result.value = DataWrapper(RequestStatus.ERROR,response.body,message = error?.message)
            }
            else -> {}
        }
    }
}
