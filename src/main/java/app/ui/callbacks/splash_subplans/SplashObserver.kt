/*
 * Handles the splash screen's application data request. On success it caches and shows the splash
 * image and saves the logo flag, then either checks for an update or opens the main screen. On
 * error it shows a message.
 */
package app.ui.callbacks.splash_subplans

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.enums.MessageType
import app.date.loadImage
import app.date.showMessage
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.view.activities.SplashActivity
import taban.p.movies.android.R

class SplashObserver(val activity: SplashActivity) : Observer<Any> {
    override fun onChanged(data: Any) {
        data as DataWrapper

        if (data.status == RequestStatus.SUCCESS) {
            val appData = (data.data as ApplicationData)

            if (appData.options.splash != null) {
                val url = appData.options.splash.url

                // The URL is cached in preferences under splashBg as well as being shown now.
                App.prefHelper.putString("splashBg", url)

                activity.findViewById<AppCompatImageView>(R.id.splash_bg).loadImage(
                    activity,
                    appData.options.splash.url
                )
            }

            App.prefHelper.putBoolean(appData.options.showLogoOnSplash, "showSplashLogo")

            // With the update dialog on, opening the main screen is left to UpdateCheckObserver,
            // which is handed appData.
            if (appData.options.showUpdateDialog) {
                activity.viewModel.getLastVersion()
                    .observe(
                        activity,
                        UpdateCheckObserver<Any>(activity, appData)
                    )
            } else {
                SplashActivity.launchMain(activity, appData)
            }
        } else if (data.status == RequestStatus.ERROR)
            activity.showMessage(
                activity.getString(R.string.error_happened),
                type = MessageType.ERROR
            )


    }
}
