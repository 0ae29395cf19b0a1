/*
 * Requests the latest version info and emits the raw NetworkResponse into the caller's LiveData
 * scope, whether it is a success or an error, leaving its handling to observers.
 */
package app.auth.viewmodel

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.UpdateData
import androidx.lifecycle.LiveDataScope
import com.haroldadmin.cnradapter.NetworkResponse

class SplashLastVersion(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(scope: LiveDataScope<NetworkResponse<UpdateData, ErrorResponse>>) {
        scope.emit(viewModel.repository.apiService.getLastVersions())
    }
}
