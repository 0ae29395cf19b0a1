/*
 * Sends one advanced login request through the view model's API service and passes the wrapped
 * response to observers of a LiveData builder.
 */
package app.auth.viewmodel

import androidx.lifecycle.LiveDataScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse

internal class AdvanceLoginContinuation(
    private val viewModel: AuthViewModel,
    private val request: AdvanceLoginData
) {
    suspend fun run(scope: LiveDataScope<NetworkResponse<AuthResponse, ErrorResponse>>) {
        val api = viewModel.authRepository.apiService
        val response = api.advanceLogin(request)
        // Publishes the response as the LiveData's value, whether it holds the success body or the
        // error body.
        scope.emit(response)
    }
}
