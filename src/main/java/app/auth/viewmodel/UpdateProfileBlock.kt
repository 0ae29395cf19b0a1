package app.auth.viewmodel

import androidx.lifecycle.MutableLiveData
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.App
import app.enums.PrefKey
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sends the profile update with the stored auth token
 * and posts the response to [result].
 */
fun MainActivityViewModel.updateProfileBlock(
    result: MutableLiveData<NetworkResponse<*, ErrorResponse>>,
    updateProfileBody: UpdateProfileBody
): suspend CoroutineScope.() -> Unit = {
    val token = "Bearer ${App.prefHelper.getString(PrefKey.AUTH_TOKEN.toString(), "")}"
    result.postValue(profileRepository.api.updateProfile(token, updateProfileBody))
}
