/*
 * Runs a login and registration screen whose layout depends on the ApplicationData passed in the
 * launching intent. onCreate reads the options, shows or hides input rows, attaches four
 * AuthActionListener instances told apart by the codes 0 to 3, and observes the view model's login
 * and register results. A token from the launcher result, or from any caller of the static
 * loginDone, is saved to preferences, and then the push token and user data are requested.
 * viewModel must be assigned in onCreate before loginDone runs.
 */
package ir.zendetro.studio.cinema.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import activity.base.LocaleActivity
import app.ui.callbacks.splash_subplans.AuthResultObserver
import app.ui.callbacks.splash_subplans.DeviceRegistrationListener
import app.ui.callbacks.splash_subplans.RegisterResultObserver
import app.ui.callbacks.splash_subplans.TokenLoginObserver
import app.enums.PrefKey
import app.date.loadImage
import app.auth.viewmodel.AuthViewModel
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.AppOptions
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.widget.CustomButton
import ir.zendetro.studio.cinema.widget.CustomEditText
import ir.zendetro.studio.cinema.widget.CustomTextView
import unnamed.AuthActionListener
import com.google.firebase.messaging.FirebaseMessaging
import taban.p.movies.android.R

class AuthActivity : LocaleActivity() {

    /**
     * Starts as LOGIN and is a mutable public field, so other classes can read or change it
     * directly.
     */
    @JvmField
    var authMode = AuthMode.LOGIN
    /**
     * Each lateinit field is assigned in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AuthViewModel
    lateinit var appData: ApplicationData
    lateinit var appOptions: AppOptions

    // result code 11 carries the auth token in the "token" extra
    @JvmField
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == 11) {
                // The cast to a non-null String throws if the result has no intent or no "token"
                // extra.
                val token = result.data?.extras?.get("token") as String
                loginDone(this, token)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        // The activity must be started with an "appData" extra, or this cast throws and onCreate
        // stops here.
        appData = intent.extras?.get("appData") as ApplicationData
        appOptions = appData.options
        findViewById<ImageView>(R.id.background_cover).loadImage(
                this,
                placeholder = R.drawable.login_page_background
        )
        // With smsOpt, a phone field appears for registration and the username hint also offers
        // phone numbers.
        if (appOptions.smsOpt) {
            findViewById<RelativeLayout>(R.id.register_phone_input_lyt).visibility = View.VISIBLE
            findViewById<CustomEditText>(R.id.username_et).setHint(getString(R.string.username_or_email_or_phone))
        } else {
            findViewById<RelativeLayout>(R.id.register_phone_input_lyt).visibility = View.GONE
        }

        // This block runs after the smsOpt block, so both can apply. It switches to phone-only
        // entry, removes the password, email, mode switch and forgot-password controls, and
        // relabels the done button.
        if (appOptions.signWithoutPass) {
            findViewById<RelativeLayout>(R.id.pass_input_lyt).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.email_input_lyt).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.login_phone_input_lyt).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.switch_state_lyt).visibility = View.GONE
            findViewById<CustomButton>(R.id.forgot_pass_btn).visibility = View.GONE
            findViewById<CustomTextView>(R.id.done_btn_txt).setText(getString(R.string.login_or_register))
        }
        // The integer tells AuthActionListener which button it serves, and each listener gets this
        // activity.
        findViewById<LinearLayout>(R.id.switch_state_btn).setOnClickListener(AuthActionListener(0, this))

        findViewById<RelativeLayout>(R.id.done_btn).setOnClickListener(AuthActionListener(1, this))

        findViewById<CustomButton>(R.id.forgot_pass_btn).setOnClickListener(AuthActionListener(2, this))

        findViewById<CustomButton>(R.id.terms_btn).setOnClickListener(AuthActionListener(3, this))

        // Both observers are tied to this activity's lifecycle, so they stop receiving results
        // once it is destroyed.
        viewModel.authResponseLiveData.observe(this, TokenLoginObserver<Any>(this))
        viewModel.registerLiveData.observe(this, RegisterResultObserver<Any>(this))
    }

    /**
     * Hides the done label behind the spinner. hideProgress undoes this.
     */
    fun showProgress() {
        findViewById<ProgressBar>(R.id.btn_progress).visibility = View.VISIBLE
        findViewById<CustomTextView>(R.id.done_btn_txt).visibility = View.GONE
    }

    /**
     * Delegates straight to findViewById, and no cache is kept here.
     */
    fun findCachedView(id: Int): View = findViewById(id)

    companion object {

        // Stores the token, marks the user as logged in and fetches the push token and user data
        @JvmStatic
        fun loginDone(activity: AuthActivity, value: String?) {
            // The token is stored even if it is null, and IS_LOGIN is set before the asynchronous
            // steps below, so the login is recorded even if those steps fail.
            App.prefHelper.putString(PrefKey.AUTH_TOKEN.toString(), value)
            App.prefHelper.putBoolean(true, PrefKey.IS_LOGIN.toString())
            FirebaseMessaging.getInstance().token.addOnCompleteListener(DeviceRegistrationListener<Any>(activity))
            // Each call adds a new observer to the LiveData returned by fetchUserData.
            activity.viewModel.fetchUserData().observe(activity, AuthResultObserver<Any>(activity))
        }

        @JvmStatic
        fun hideProgress(activity: AuthActivity) {
            activity.findViewById<ProgressBar>(R.id.btn_progress).visibility = View.GONE
            activity.findViewById<CustomTextView>(R.id.done_btn_txt).visibility = View.VISIBLE
        }
    }

    enum class AuthMode {
        LOGIN, REGISTER;
    }
}
