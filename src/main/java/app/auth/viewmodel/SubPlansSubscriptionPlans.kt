/*
 * Fetches the subscription plan list and emits the NetworkResponse, success or error, into the
 * caller's LiveData scope, so each invoke emits one value.
 */
package app.auth.viewmodel

import ir.zendetro.studio.cinema.model.SubscriptionPlan
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import androidx.lifecycle.LiveDataScope
import com.haroldadmin.cnradapter.NetworkResponse

class SubPlansSubscriptionPlans(
    private val viewModel: SubPlansViewModel
) {
    suspend operator fun invoke(scope: LiveDataScope<NetworkResponse<List<SubscriptionPlan>, ErrorResponse>>) {
        scope.emit(
            viewModel.repository.apiService.getSubscriptionPlans()
        )
    }
}
