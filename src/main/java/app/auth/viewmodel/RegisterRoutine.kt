/*
 * Sends a registration request and publishes the response paired with the original request, so
 * observers of registerLiveData get the submitted data alongside the result.
 */
package app.auth.viewmodel

import ir.zendetro.studio.cinema.network.networkModels.RegisterData

internal class RegisterRoutine(
    private val viewModel: AuthViewModel,
    private val request: RegisterData
) {
    suspend fun run() {
        val api = viewModel.authRepository.apiService
        val response = api.register(request)
        val pair = Pair(response, request)
        viewModel.registerLiveData.setValue(pair)
    }
}
