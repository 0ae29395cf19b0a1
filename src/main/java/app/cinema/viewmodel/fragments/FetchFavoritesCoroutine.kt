/*
 * Fetches one page of favorites, sending a Bearer header built from the auth token kept in app
 * preferences. It writes SUCCESS with the body, or ERROR with the server message, into the given
 * LiveData.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.MutableLiveData
import app.enums.PrefKey
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import com.haroldadmin.cnradapter.NetworkResponse

class FetchFavoritesCoroutine(val viewModel: FavoritesViewModel, val page : Int, val result :MutableLiveData<DataWrapper>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The token is read on every call, so a token saved after this object is built is still
        // sent.
        when(val response = viewModel.repository.api.getFavorites("Bearer ${App.prefHelper.getPreferences().getString(PrefKey.AUTH_TOKEN.name,"")}",page)){
            is NetworkResponse.Success -> result.value = DataWrapper(RequestStatus.SUCCESS,response.body,null)
            is NetworkResponse.ServerError ->{
                val error = response.body as ErrorResponse?
                result.value = DataWrapper(RequestStatus.ERROR,response.body,message = error?.message)
            }
            else -> {}
        }
    }
}
