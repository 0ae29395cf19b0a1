/*
 * Registers the device for the signed-in user by building a bearer header from the saved auth
 * token, sending it with the device data through the view model's API service, and emitting the
 * response into a LiveData builder scope.
 */
package app.auth.viewmodel

import androidx.lifecycle.LiveDataScope
import app.enums.PrefKey
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse

internal class RegisterDeviceUseCase(
    private val viewModel: AuthViewModel,
    private val request: RegisterDeviceData
) {
    suspend fun run(scope: LiveDataScope<NetworkResponse<SimpleResponse, ErrorResponse>>) {
        val api = viewModel.authRepository.apiService
        val builder = StringBuilder("Bearer ")
        val pref = App.prefHelper
        val key = PrefKey.AUTH_TOKEN
        val prefs = pref.getPreferences()
        val tokenKey = key.name
        // Uses the same key and lookup as LoginCoroutine, so both requests carry the same token.
        val token = prefs.getString(tokenKey, "")
        builder.append(token)
        val header = builder.toString()
        val response = api.registerDeviceWithAuth(header, request)
        scope.emit(response)
    }
}
