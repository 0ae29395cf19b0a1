/*
 * Toggles a post's favourite state: liked chooses add or remove, success or server error is
 * wrapped into the caller's LiveData, and a success sets repository.isLoading to the opposite of
 * liked.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.MutableLiveData
import app.enums.PrefKey
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus

suspend fun MovieDetailViewModel.modifyFavState(postId: Int, liveData: MutableLiveData<DataWrapper>) {

    val token = "Bearer " + App.prefHelper.preferences.getString(PrefKey.AUTH_TOKEN.toString(), "")

    val response = when {
        // liked.value must be set before this call or !! throws; false sends an add, true sends a
        // remove.
        !liked.value!! -> repository.postsApi.addFavorite(token, postId)
        else -> repository.postsApi.removeFavorite(token, postId)
    }

    // Only a success changes the favourite state; the other outcomes leave it as it was.
    when (response) {
        is NetworkResponse.Success -> liveData.value = DataWrapper(
            RequestStatus.SUCCESS,
            response.data,
            response.data.message
        )
        is NetworkResponse.ServerError -> liveData.value = DataWrapper(
            RequestStatus.ERROR,
            response.error,
            response.error?.message
        )
        else -> return
    }
    // For example, with liked true a successful remove sets isLoading to false; liked is read
    // again here, so it must still be non-null.
    if (response is NetworkResponse.Success) repository.isLoading.value = !liked.value!!
}
