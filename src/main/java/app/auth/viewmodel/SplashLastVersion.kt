package app.auth.viewmodel

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.UpdateData
import x.n.LiveDataScope
import z.e.a.d

/**
 * Fetches the latest version info for the splash screen.
 */
class SplashLastVersion(
    private val viewModel: SplashActivityViewModel
) {
    /**
     * The raw result is emitted, failure included; the caller checks for success.
     */
    suspend operator fun invoke(scope: LiveDataScope<d<UpdateData, ErrorResponse>>) {
        scope.emit(viewModel.repository.apiService.getLastVersions())
    }
}
