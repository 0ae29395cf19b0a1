package app.cinema.viewmodel.fragments

import androidx.lifecycle.MutableLiveData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import kotlinx.coroutines.CoroutineScope
import z.e.a.d

/**
 * Coroutine body that fetches archive posts for the given params and publishes the outcome to
 * result.
 */
class FetchArchiveCoroutine(val viewModel: ArchiveFragmentViewModel,val params: GetPostsParams,val result: MutableLiveData<DataWrapper>):suspend CoroutineScope.()->Unit {


    override suspend fun invoke(p1: CoroutineScope) {
        when(val response= viewModel.repository.fetchPosts(params)){
            is d.c ->{
                // A d.c response becomes SUCCESS with no message.
                result.value= DataWrapper(RequestStatus.SUCCESS,response.a_4,null)
            }
            is d.b ->{
                // The nullable cast means an absent error body leaves the message null while
                // status is still ERROR.
                val res =response.a_4 as ErrorResponse?
                result.value= DataWrapper(RequestStatus.ERROR,response.a_4,res?.message)
            }
        }
    }
}
