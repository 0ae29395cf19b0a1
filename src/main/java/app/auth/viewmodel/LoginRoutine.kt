/*
 * Sends one login request and stores its response directly in the view model's
 * authResponseLiveData instead of emitting into a scope.
 */
package app.auth.viewmodel

import ir.zendetro.studio.cinema.network.networkModels.LoginData

internal class LoginRoutine(
    private val viewModel: AuthViewModel,
    private val request: LoginData
) {
    suspend fun run() {
        val api = viewModel.authRepository.apiService
        val response = api.login(request)
        viewModel.authResponseLiveData.setValue(response)
    }
}
