/*
 * Every activity that extends this class runs in the language saved in default shared preferences
 * under "Locale.Helper.Selected.Language", which defaults to "fa". attachBaseContext runs before
 * onCreate, so the activity's resources and strings come from a context already set to that
 * language. applyOverrideConfiguration keeps later overrides from replacing that language.
 * onCreate then sets the layout direction. showAuthenticationPrompt shows a login message whose
 * action is handled by MainActivity.
 */
package activity.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import app.date.showMessage
import ir.zendetro.studio.cinema.view.activities.MainActivity
import taban.p.movies.android.R
import java.util.Locale

open class LocaleActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        // When nothing has been saved yet, the language falls back to "fa".
        val lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", "fa")
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        // Writing the value back stores the "fa" default on first run, so later reads find the key
        // present.
        sharedPreferences.edit { putString("Locale.Helper.Selected.Language", lang) }
        val locale: Locale
        val resources: Resources
        var configuration: Configuration
        // The parameter is nullable, and the `!!` below throws if the framework passes null.
        var context = newBase
        // From API 24 a new configuration context is built and handed to super. Older versions
        // instead update newBase's resources in place and pass newBase itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Locale(lang)
            // setDefault changes the default for the whole process, so date and number formatting
            // elsewhere also follow the saved language.
            Locale.setDefault(locale)
            configuration = context!!.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            context = context.createConfigurationContext(configuration)
        } else {
            locale = Locale(lang)
            Locale.setDefault(locale)
            resources = context!!.resources
            configuration = resources.configuration
            configuration.locale = locale
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        // Passing the adjusted context here is what makes getString and layouts in this activity
        // resolve to the chosen language.
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the saved language (Persian unless another was chosen) decides the direction.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Locale.Helper.Selected.Language", "fa").equals("fa", ignoreCase = false)) {
            // Persian is laid out right-to-left
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Without this, an override configuration could replace the locale and direction set in
     * attachBaseContext. Only uiMode is carried over from the override.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            // Take the base configuration but keep the requested UI mode
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        // A null override is passed through unchanged.
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * The login action casts this activity to MainActivity, so the prompt only works when called
     * from that subclass.
     */
    fun showAuthenticationPrompt() {
        val msg = getString(R.string.authentication_need_message)
        val action = getString(R.string.login)
        showMessage(msg, 0, cancelable = true, actionText = action, actionClick = { (this as MainActivity).launchAuth() })
    }
}
