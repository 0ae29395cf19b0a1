/*
 * Sends a checkout request with the given CheckoutParams, authorized with the stored token, and
 * emits the response into the caller's LiveData scope.
 */
package app.auth.viewmodel

import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.CheckoutParams
import ir.zendetro.studio.cinema.network.networkModels.CheckoutResponse
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import app.enums.PrefKey
import androidx.lifecycle.LiveDataScope
import com.haroldadmin.cnradapter.NetworkResponse

class SubPlansCheckOut(
    private val viewModel: SubPlansViewModel,
    private val params: CheckoutParams
) {
    suspend operator fun invoke(scope: LiveDataScope<NetworkResponse<CheckoutResponse, ErrorResponse>>) {
        // The whole NetworkResponse is emitted unchecked, so observers must handle the error
        // variants. The header is "Bearer " plus the auth token read at call time.
        scope.emit(
            viewModel.repository.apiService.checkout(
                "${"Bearer "}${
                    App.prefHelper
                        .getString(PrefKey.AUTH_TOKEN.toString(), "")
                }", params
            )
        )
    }
}
