package app.cinema.viewmodel.fragments

import androidx.lifecycle.MutableLiveData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import kotlinx.coroutines.CoroutineScope
import z.e.a.d

/**
 * Coroutine body for launching a fetch of an actor's posts; it reports through result rather than
 * returning a value.
 */
class FetchActorMoviesCoroutine( val viewModel : ActorDetailFragmentViewModel, val params : GetPostsParams,val result : MutableLiveData<DataWrapper>) : suspend CoroutineScope.()-> Unit{

    override suspend fun invoke(p1: CoroutineScope) {
        when(val response = viewModel.repository.fetchPosts(params)){
            is d.c -> {
                // A d.c response is treated as success and its payload is passed through
                // unchanged, with no message.
                result.value = DataWrapper(RequestStatus.SUCCESS,response.a_4,null)
            }
            is d.b -> {
                // The error payload is cast as nullable, so a missing body still yields an ERROR
                // wrapper with a null message.
                val error = response.a_4 as ErrorResponse?
                result.value = DataWrapper(RequestStatus.ERROR,response.a_4,message = error?.message)
            }
        }
    }
}
