/*
 * Sends a password change as a suspend block over a LiveDataScope. It builds a Bearer
 * authorization header from the auth token kept in the app preferences, calls the API directly
 * rather than through a repository method, and emits the raw NetworkResponse unchanged.
 */
package app.cinema.viewmodel.fragments

import androidx.lifecycle.LiveDataScope
import app.enums.PrefKey
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.ChangePassParams
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import com.haroldadmin.cnradapter.NetworkResponse

class ChangePassCoroutine(val viewModel: ChangePassViewModel ,val params: ChangePassParams) : suspend (LiveDataScope<NetworkResponse<SimpleResponse,ErrorResponse>>) -> Unit {
    override suspend fun invoke(p1: LiveDataScope<NetworkResponse<SimpleResponse, ErrorResponse>>) {
        val result = viewModel.repository.api.changePassword("Bearer ${App.prefHelper.getPreferences().getString(PrefKey.AUTH_TOKEN.name,"")}",params)
        p1.emit(result)
    }
}
