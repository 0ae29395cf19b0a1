/*
 * Fetches the splash screen's startup data and posts one result to the given LiveData. Options,
 * sliders, pages and ads are requested one after another, and then the profile is requested only
 * if the stored login flag is set. If all four required responses succeed, their bodies and the
 * optional profile are posted as SUCCESS in an ApplicationData. Otherwise a bare ERROR wrapper is
 * posted.
 */
package app.auth.viewmodel

import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.AppOptions
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.ExternalPages
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.model.Slider
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetAdsResponse
import app.enums.PrefKey
import androidx.lifecycle.MutableLiveData
import com.haroldadmin.cnradapter.NetworkResponse

class SplashFetchData(
    private val viewModel: SplashViewModel,
    private val liveData: MutableLiveData<DataWrapper>
) {
    /**
     * Each request suspends until it finishes, so the calls run in sequence, and an error comes
     * back as a NetworkResponse value, so a failed call does not skip the rest.
     */
    suspend operator fun invoke() {
        val call1: NetworkResponse<AppOptions, ErrorResponse> =
            viewModel.repository.apiService.getAppOptions()
        val call2: NetworkResponse<Slider, ErrorResponse> =
            viewModel.repository.apiService.getSliders()
        val call3: NetworkResponse<ExternalPages, ErrorResponse> =
            viewModel.repository.apiService.getPages()
        val call4: NetworkResponse<GetAdsResponse, ErrorResponse> =
            viewModel.repository.apiService.getAds()
        // This stays null when the user is logged out, and the check below treats that like a
        // failed profile request.
        var call5: NetworkResponse<ProfileData, ErrorResponse>? = null

        val isLogin =
            App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false)
        if (isLogin) {
            call5 = viewModel.repository.apiService.getProfile(
                "${"Bearer "}${
                    App.prefHelper
                        .getString(PrefKey.AUTH_TOKEN.toString(), "")
                }"
            )
        }

        // Any one of the four required calls not being NetworkResponse.Success posts ERROR; the profile call is not
        // part of this check.
        if (call1 is NetworkResponse.Success && call2 is NetworkResponse.Success && call3 is NetworkResponse.Success && call4 is NetworkResponse.Success
        ) {

            // The login state is read again before the profile is attached
            val data: ProfileData? = when {
                // For example, if all four succeed but the profile gets an error response, SUCCESS
                // is still posted, with a null profile.
                App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false) && call5 is NetworkResponse.Success -> call5.body
                else -> null
            }
            // ApplicationData takes options, sliders, profile, pages and ads in that order.
            liveData.postValue(
                DataWrapper(
                    RequestStatus.SUCCESS,
                    ApplicationData(
                        call1.body,
                        call2.body,
                        data,
                        call3.body,
                        call4.body
                    )
                )
            )
        } else {
            liveData.postValue(DataWrapper(RequestStatus.ERROR))
        }
    }
}
