package app.auth.viewmodel

import androidx.lifecycle.LiveDataScope
import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.ResetPassParams
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse

/**
 * Live data body that emits the reset password response.
 */
fun ResetPassActivityViewModel.resetPassBlock(
    resetPassParams: ResetPassParams
): suspend LiveDataScope<NetworkResponse<SimpleResponse, ErrorResponse>>.() -> Unit = {
    emit(passwordRepository.api.requestPasswordReset(resetPassParams))
}
