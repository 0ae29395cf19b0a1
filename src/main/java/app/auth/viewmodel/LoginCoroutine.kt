/*
 * Fetches the signed-in user's profile by reading the saved auth token from preferences, sending
 * it as a bearer header value, and emitting the success-or-error response into a LiveData builder
 * scope.
 */
package app.auth.viewmodel

import androidx.lifecycle.LiveDataScope
import app.enums.PrefKey
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse

internal class LoginCoroutine(
    private val viewModel: AuthViewModel
) {
    suspend fun run(scope: LiveDataScope<NetworkResponse<ProfileData, ErrorResponse>>) {
        val api = viewModel.authRepository.apiService
        val builder = StringBuilder("Bearer ")
        val pref = App.prefHelper
        val key = PrefKey.AUTH_TOKEN
        val prefs = pref.getPreferences()
        val tokenKey = key.name
        // The token is looked up under the enum constant's name, so it must match the key the
        // token was saved under; the result is appended after "Bearer ".
        val token = prefs.getString(tokenKey, "")
        builder.append(token)
        val header = builder.toString()
        val response = api.getProfile(header)
        scope.emit(response)
    }
}
