/*
 * Confirms an SMS code for one of two flows picked by the "mode" extra: mode 1 verifies a phone
 * for registration from RegisterData, and any other mode sends the code with AdvanceLoginData. A
 * confirm click sends the typed code through SmsConfirmViewModel. On success it returns the token
 * to the caller with result code 11 and finishes. A resend click repeats the register or login
 * request and restarts the countdown through showResendUi. The activity itself is handed to
 * SmsCodeTextWatcher and ResendCodeCallback, which is why canConfirm, getCachedView and the button
 * helpers are public.
 */
package ir.zendetro.studio.cinema.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import app.enums.MessageType
import app.date.showMessage
import app.auth.viewmodel.SmsConfirmViewModel
import app.ui.callbacks.splash_subplans.ResendCodeCallback
import app.ui.callbacks.splash_subplans.SmsCodeTextWatcher

import com.haroldadmin.cnradapter.NetworkResponse

import app.font.FontLoader

import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.RegisterData
import ir.zendetro.studio.cinema.network.networkModels.VerifyPhoneData

import kotlinx.android.synthetic.main.activity_sms_confirm.*

import taban.p.movies.android.R

class SmsConfirmActivity : AppCompatActivity() {

    /**
     * Public so that code outside this class can switch it on; onConfirmBtnClick ignores every
     * click while it is false, and disableConfirmButton sets it back to false.
     */
    var canConfirm: Boolean = false

    // 1 = register flow, MODE_LOGIN = advanced login flow
    private var mode: Int = 0
    /**
     * Only one of registerData and loginData is set in onCreate, chosen by mode; the other stays
     * null, and the later !! calls rely on the one that matches.
     */
    private var registerData: RegisterData? = null
    private var loginData: AdvanceLoginData? = null

    val viewModel: SmsConfirmViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_confirm)

        // If the extras or the "mode" key are missing, the cast of null to the non-null Int
        // throws, so callers must always pass a mode.
        mode = intent.extras?.getSerializable("mode") as Int
        // Any mode other than 1 counts as login, so the "data" extra must then be an
        // AdvanceLoginData, or the cast throws.
        if (mode == 1)
            registerData = intent.extras!!.getSerializable("data") as RegisterData
        else
            loginData = intent.extras!!.getSerializable("data") as AdvanceLoginData

        val typeFace = FontLoader.loadFont(this, 6)
        resend_code_timer.setTypeFace(typeFace)

        // The button starts disabled; canConfirm stays false until SmsCodeTextWatcher sees a full code
        // sets it, so clicks do nothing before then.
        disableConfirmButton()
        resend_code_timer.startTimer()

        // In register mode the text includes the phone being registered; in login mode the view is
        // hidden.
        if (mode == 1)
            basic_info_tv.text =
                getString(R.string.this_number_has_not_existing_account, registerData?.phone)
        else
            basic_info_tv.visibility = View.GONE

        resend_code_timer.setOnTick(ResendCodeCallback(this@SmsConfirmActivity))
        code_et.addTextChangedListener(SmsCodeTextWatcher(this@SmsConfirmActivity))
    }

    /**
     * Each call does a fresh findViewById lookup; it exists for helpers that only hold a reference
     * to this activity.
     */
    fun getCachedView(id: Int): View = findViewById(id)

    fun onConfirmBtnClick(view: View) {
        if (canConfirm) {
            if (mode == 1) {
                val phoneNumber = registerData!!.phone
                val code = code_et.text.toString()
                val firstName = registerData!!.firstName
                val lastName = registerData!!.lastName
                val data = VerifyPhoneData(phoneNumber, code, firstName, lastName)
                // showLoading makes the button unclickable, so a second request cannot start while
                // this one is pending; restoreConfirmState re-enables it for each result the
                // LiveData emits.
                showLoading()
                viewModel.verifyPhone(data)
                    .observe(this, { result ->
                        restoreConfirmState(this)
                        when (result) {
                            is NetworkResponse.Success -> {
                                val responseData = result.data as AuthResponse
                                showMessage(responseData.message)
                                // The register flow finishes only when status is true; otherwise
                                // the server message is shown and the user can retry. The login
                                // branch below finishes on any Success without checking status.
                                if (responseData.status) {
                                    val intent = Intent()
                                    intent.putExtra("token", responseData.token)
                                    // Both flows return the same result code, 11, with the token
                                    // under the "token" extra.
                                    setResult(11, intent)
                                    finish()
                                }
                            }
                            is NetworkResponse.ServerError -> {
                                val errorResponse = result.data as ErrorResponse?
                                showMessage(errorResponse?.message, type = MessageType.ERROR)
                            }
                            else -> {}
                        }
                    })
            } else {
                // The typed code is written into the shared loginData object, which the resend
                // path later clears to "".
                loginData?.code = code_et.text.toString()
                showLoading()
                // Each click calls advanceLogin again and observes the new LiveData, so repeated
                // clicks each attach their own observer.
                viewModel.advanceLogin(loginData!!)
                    .observe(this, { result ->
                        restoreConfirmState(this)
                        when (result) {
                            is NetworkResponse.Success -> {
                                val responseData = result.data as AuthResponse
                                showMessage(responseData.message)
                                val intent = Intent()
                                intent.putExtra("token", responseData.token)
                                setResult(11, intent)
                                finish()
                            }
                            is NetworkResponse.ServerError -> {
                                val errorResponse = result.data as ErrorResponse?
                                showMessage(errorResponse?.message, type = MessageType.ERROR)
                            }
                            else -> {}
                        }
                    })
            }
        }
    }

    fun onBackClick(view: View) = finish()

    fun onResendCodeClick(view: View) {
        // While the resend request runs, only the progress bar is visible; showResendUi swaps it
        // back to the timer.
        resend_code_pb.visibility = View.VISIBLE
        resend_code_btn.visibility = View.GONE
        resend_code_timer.visibility = View.GONE

        // Only 1 and MODE_LOGIN (0) are handled; any other mode matches no branch, so the progress
        // bar stays on screen.
        when (mode) {
            1 -> {
                viewModel.register(registerData!!)
                    .observe(this, { result ->
                        when (result) {
                            is NetworkResponse.Success -> {
                                val responseData = result.data as AuthResponse
                                showMessage(responseData.message)
                                showResendUi()
                            }
                            is NetworkResponse.ServerError -> {
                                val errorResponse = result.data as ErrorResponse?
                                showMessage(errorResponse?.message, type = MessageType.ERROR)
                                showResendUi()
                            }
                            else -> {}
                        }
                    })
            }
            MODE_LOGIN -> {
                // A resend in login mode reuses the same request with the code cleared.
                loginData?.code = ""
                viewModel.advanceLogin(loginData!!).observe(this, { result ->
                    when (result) {
                        is NetworkResponse.Success -> {
                            val responseData = result.data as AuthResponse
                            showMessage(responseData.message)
                            showResendUi()
                        }
                        is NetworkResponse.ServerError -> {
                            val errorResponse = result.data as ErrorResponse?
                            showMessage(errorResponse?.message, type = MessageType.ERROR)
                            showResendUi()
                        }
                        else -> {}
                    }
                })
            }
        }
    }

    /**
     * Called after both success and server error, so the countdown restarts either way; the resend
     * button stays hidden here.
     */
    private fun showResendUi() {
        resend_code_timer.visibility = View.VISIBLE
        resend_code_btn.visibility = View.GONE
        resend_code_pb.visibility = View.GONE
        resend_code_timer.startTimer()
    }


    /**
     * Dims the button to 0.2 alpha and clears canConfirm, so the click guard and the clickable
     * flag both block confirming.
     */
    fun disableConfirmButton() {
        confirm_btn.alpha = 0.2f
        canConfirm = false
        confirm_btn.isClickable = false
    }

    fun showLoading() {
        btnPb.visibility = View.VISIBLE
        confirm_tv.visibility = View.GONE
        confirm_btn.isClickable = false
    }

    companion object {

        /**
         * Equals the default value of mode, 0.
         */
        const val MODE_LOGIN = 0

        /**
         * Reverses showLoading only; it leaves canConfirm and the button alpha as they were.
         */
        fun restoreConfirmState(activity: SmsConfirmActivity) {
            activity.btnPb.visibility = View.GONE
            activity.confirm_tv.visibility = View.VISIBLE
            activity.confirm_btn.isClickable = true
        }
    }
}
