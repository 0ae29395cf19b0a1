/*
 * Handles the buttons of the authentication screen for AuthActivity, and the integer code picks
 * the action. Code 0 swaps the form between its login and registration inputs, 1 validates the
 * visible fields and submits them, 2 opens password reset, and 3 opens settings with the app's
 * external pages. A submit reads text from the activity's input views and adds the device's
 * ANDROID_ID, its OS release and a manufacturer-and-model string. It then hands the resulting data
 * object to the activity's AuthViewModel. The request built depends first on the signWithoutPass
 * option and then on authMode, which case 0 rewrites; empty or mismatched fields show an error
 * message instead of sending anything.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModelKt;
import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import app.enums.MessageType;
import app.ui.callbacks.splash_subplans.LoginResultObserver;
import app.date.ViewUtils;
import app.auth.viewmodel.AdvanceLoginContinuation;
import app.auth.viewmodel.AuthViewModel;
import app.auth.viewmodel.LoginRoutine;
import app.auth.viewmodel.RegisterRoutine;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData;
import ir.zendetro.studio.cinema.network.networkModels.LoginData;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.ResetPassActivity;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import kotlin.jvm.internal.Intrinsics;

import taban.p.movies.android.R;


public final class AuthActionListener implements View.OnClickListener {
    public final Object host;
    /**
     * Fixed per instance and checked on every click; host must be an AuthActivity for every code.
     */
    public final int kind;

    public AuthActionListener(int kind, Object obj) {
        this.kind = kind;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AuthActivity authActivity = (AuthActivity) host;
                // The ordinal of the current mode decides the swap. Ordinal 0 shows the
                // registration inputs and sets REGISTER, ordinal 1 shows the login inputs and sets
                // LOGIN, and any other ordinal leaves the screen unchanged.
                int i2 = authActivity.authMode.ordinal();
                if (i2 != 0) {
                    if (i2 == 1) {
                        LinearLayout linearLayout3 = (LinearLayout) authActivity.findCachedView(R.id.login_inputs_lyt);
                        Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "login_inputs_lyt");
                        linearLayout3.setVisibility(View.VISIBLE);
                        LinearLayout linearLayout4 = (LinearLayout) authActivity.findCachedView(R.id.register_inputs_lyt);
                        Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "register_inputs_lyt");
                        linearLayout4.setVisibility(View.GONE);
                        // The submit action reads authMode again, so it must change together with
                        // the visible inputs, or a tap on done would send the form that is hidden.
                        authActivity.authMode = AuthActivity.AuthMode.LOGIN;
                        CustomTextView customTextView = (CustomTextView) authActivity.findCachedView(R.id.switch_state_txt);
                        Intrinsics.checkExpressionValueIsNotNull(customTextView, "switch_state_txt");
                        // The switch label names the mode the next tap will switch to, and the
                        // done button names the current one: after this branch the switch reads
                        // register and the button reads login.
                        customTextView.setText(authActivity.getString(R.string.register));
                        CustomTextView customTextView2 = (CustomTextView) authActivity.findCachedView(R.id.done_btn_txt);
                        Intrinsics.checkExpressionValueIsNotNull(customTextView2, "done_btn_txt");
                        customTextView2.setText(authActivity.getString(R.string.login));
                        return;
                    }
                    return;
                }
                LinearLayout linearLayout = (LinearLayout) authActivity.findCachedView(R.id.login_inputs_lyt);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "login_inputs_lyt");
                linearLayout.setVisibility(View.GONE);
                LinearLayout linearLayout2 = (LinearLayout) authActivity.findCachedView(R.id.register_inputs_lyt);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "register_inputs_lyt");
                linearLayout2.setVisibility(View.VISIBLE);
                authActivity.authMode = AuthActivity.AuthMode.REGISTER;
                CustomTextView customTextView3 = (CustomTextView) authActivity.findCachedView(R.id.switch_state_txt);
                Intrinsics.checkExpressionValueIsNotNull(customTextView3, "switch_state_txt");
                customTextView3.setText(authActivity.getString(R.string.login));
                CustomTextView customTextView4 = (CustomTextView) authActivity.findCachedView(R.id.done_btn_txt);
                Intrinsics.checkExpressionValueIsNotNull(customTextView4, "done_btn_txt");
                customTextView4.setText(authActivity.getString(R.string.register));
                return;
            }
            case 1: {
                AppOptions appOptions = ((AuthActivity) host).appOptions;
                // appOptions must be assigned before any submit; if it is not, the submit throws
                // UninitializedPropertyAccessException before any field is read.
                if (appOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appOptions");
                    throw null;
                }
                // With signWithoutPass on, only the phone field is read and authMode is ignored.
                if (appOptions.getSignWithoutPass()) {
                    AuthActivity authActivity2 = (AuthActivity) host;
                    CustomEditText customEditText = (CustomEditText) authActivity2.findCachedView(R.id.phone_et);
                    Intrinsics.checkExpressionValueIsNotNull(customEditText, "phone_et");
                    String name = String.valueOf(customEditText.getText());
                    // An empty phone field shows the fill-all-fields warning and sends nothing;
                    // progress is shown only when a request is actually made.
                    if (name.length() > 0) {
                        authActivity2.showProgress();
                        Context context = authActivity2;
                        Intrinsics.checkParameterIsNotNull(context, "context");
                        // "android_id" is the key behind Settings.Secure.ANDROID_ID, so this reads
                        // the device's ANDROID_ID.
                        String android_id = Settings.Secure.getString(context.getContentResolver(), "android_id");
                        Intrinsics.checkExpressionValueIsNotNull(android_id, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");
                        String osVersion = Build.VERSION.RELEASE;
                        Intrinsics.checkExpressionValueIsNotNull(osVersion, "Build.VERSION.RELEASE");
                        // Joins the two build fields with " - " in between, manufacturer first.
                        String deviceInfo = Build.MANUFACTURER + " - " + Build.MODEL;
                        // The phone number goes in the fifth slot and the last slot is left empty.
                        // The argument order differs from LoginData, where the user name and
                        // password come first.
                        AdvanceLoginData advanceLoginData = new AdvanceLoginData(android_id, osVersion, "Android", deviceInfo, name, "");
                        AuthViewModel authViewModel = authActivity2.viewModel;
                        if (authViewModel != null) {
                            Intrinsics.checkParameterIsNotNull(advanceLoginData, "advanceLoginData");
                            // The liveData builder runs the request on the IO dispatcher once the
                            // LiveData gains an active observer. It keeps the request running for
                            // 5000 ms after the observer goes inactive before cancelling it.
                            // Because the activity is the lifecycle owner, LoginResultObserver
                            // receives results only while the activity is at least started.
                            CoroutineLiveDataKt.<NetworkResponse<AuthResponse, ErrorResponse>>liveData(Dispatchers.getIO(), 5000L, (scope, continuation) -> new AdvanceLoginContinuation(authViewModel, advanceLoginData).run(scope, continuation)).observe(authActivity2, new LoginResultObserver<>(authActivity2, advanceLoginData));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        ViewUtils.showMessage(authActivity2, authActivity2.getString(R.string.fillAllFieldsWarn), -1, MessageType.ERROR);
                    }
                } else {
                    // Without password-less sign-in, ordinal 0 submits a login and ordinal 1 a
                    // registration; any other ordinal sends nothing and only hides the keyboard
                    // below.
                    int i3 = ((AuthActivity) host).authMode.ordinal();
                    if (i3 == 0) {
                        AuthActivity authActivity3 = (AuthActivity) host;
                        CustomEditText customEditText2 = (CustomEditText) authActivity3.findCachedView(R.id.username_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText2, "username_et");
                        String name2 = String.valueOf(customEditText2.getText());
                        CustomEditText customEditText3 = (CustomEditText) authActivity3.findCachedView(R.id.pass_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText3, "pass_et");
                        String password = String.valueOf(customEditText3.getText());
                        // The conditional operator binds looser than &&, so this reads as "name
                        // empty ? false : password non-empty": both fields must be non-empty. For
                        // example, a filled name with an empty password gives the empty-field
                        // error.
                        if (name2.length() <= 0 ? false : true && password.length() > 0) {
                            Context applicationContext = authActivity3;
                            Intrinsics.checkParameterIsNotNull(applicationContext, "context");
                            String ad = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
                            Intrinsics.checkExpressionValueIsNotNull(ad, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");
                            String osVersion2 = Build.VERSION.RELEASE;
                            Intrinsics.checkExpressionValueIsNotNull(osVersion2, "Build.VERSION.RELEASE");
                            String deviceInfo2 = Build.MANUFACTURER + " - " + Build.MODEL;
                            LoginData loginData = new LoginData(name2, password, ad, osVersion2, "Android", deviceInfo2);
                            // Progress is shown only after validation passes and the request data
                            // is built.
                            authActivity3.showProgress();
                            AuthViewModel authViewModel2 = authActivity3.viewModel;
                            if (authViewModel2 != null) {
                                Intrinsics.checkParameterIsNotNull(loginData, "loginData");
                                // The request is launched in the view model's scope on the main
                                // dispatcher, so it lives as long as the view model rather than
                                // the activity. The click returns at once without waiting for a
                                // result.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel2), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new LoginRoutine(authViewModel2, loginData).run(continuation));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            ViewUtils.showMessage(authActivity3, authActivity3.getString(R.string.empty_field_error), -1, MessageType.ERROR);
                        }
                    } else if (i3 == 1) {
                        AuthActivity authActivity4 = (AuthActivity) host;
                        CustomEditText customEditText4 = (CustomEditText) authActivity4.findCachedView(R.id.name_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText4, "name_et");
                        String firstName = String.valueOf(customEditText4.getText());
                        CustomEditText customEditText5 = (CustomEditText) authActivity4.findCachedView(R.id.last_name_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText5, "last_name_et");
                        String lastName = String.valueOf(customEditText5.getText());
                        CustomEditText customEditText6 = (CustomEditText) authActivity4.findCachedView(R.id.reg_username_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText6, "reg_username_et");
                        String username = String.valueOf(customEditText6.getText());
                        CustomEditText customEditText7 = (CustomEditText) authActivity4.findCachedView(R.id.email_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText7, "email_et");
                        String email = String.valueOf(customEditText7.getText());
                        CustomEditText customEditText8 = (CustomEditText) authActivity4.findCachedView(R.id.reg_pass_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText8, "reg_pass_et");
                        String password2 = String.valueOf(customEditText8.getText());
                        CustomEditText customEditText9 = (CustomEditText) authActivity4.findCachedView(R.id.repeat_pass_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText9, "repeat_pass_et");
                        String repeatedPassword = String.valueOf(customEditText9.getText());
                        CustomEditText customEditText10 = (CustomEditText) authActivity4.findCachedView(R.id.register_phone_et);
                        Intrinsics.checkExpressionValueIsNotNull(customEditText10, "register_phone_et");
                        String phoneNumber = String.valueOf(customEditText10.getText());
                        AppOptions appOptions2 = authActivity4.appOptions;
                        // Registration needs appOptions too, to decide whether the phone number is
                        // required.
                        if (appOptions2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appOptions");
                            throw null;
                        }
                        // the phone number is only required when SMS verification is enabled
                        if (appOptions2.getSmsOpt() && phoneNumber.length() == 0) {
                            ViewUtils.showMessage(authActivity4, authActivity4.getString(R.string.empty_field_error), -1, MessageType.ERROR);
                        } else if (firstName.length() <= 0 ? false : true && lastName.length() > 0 && username.length() > 0 && email.length() > 0 && password2.length() > 0 && repeatedPassword.length() > 0) {
                            // The two password entries are compared by content; a mismatch shows
                            // the repeat-password error and sends nothing.
                            if (Intrinsics.areEqual(password2, repeatedPassword)) {
                                Context applicationContext2 = authActivity4;
                                Intrinsics.checkParameterIsNotNull(applicationContext2, "context");
                                String ad2 = Settings.Secure.getString(applicationContext2.getContentResolver(), "android_id");
                                Intrinsics.checkExpressionValueIsNotNull(ad2, "Settings.Secure.getStrin…ttings.Secure.ANDROID_ID)");
                                String osVersion3 = Build.VERSION.RELEASE;
                                Intrinsics.checkExpressionValueIsNotNull(osVersion3, "Build.VERSION.RELEASE");
                                String deviceInfo3 = Build.MANUFACTURER + " - " + Build.MODEL;
                                // The phone number is sent even when SMS verification is off, in
                                // which case it may be empty.
                                RegisterData registerData = new RegisterData(firstName, lastName, username, email, password2, ad2, osVersion3, "Android", deviceInfo3, phoneNumber);
                                authActivity4.showProgress();
                                AuthViewModel authViewModel3 = authActivity4.viewModel;
                                if (authViewModel3 != null) {
                                    Intrinsics.checkParameterIsNotNull(registerData, "registerData");
                                    // Launched the same way as the login request: view model
                                    // scope, main dispatcher, with no waiting here.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel3), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new RegisterRoutine(authViewModel3, registerData).run(continuation));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                ViewUtils.showMessage(authActivity4, authActivity4.getString(R.string.wrong_repeat_pass_error), -1, MessageType.ERROR);
                            }
                        } else {
                            ViewUtils.showMessage(authActivity4, authActivity4.getString(R.string.empty_field_error), -1, MessageType.ERROR);
                        }
                    }
                }
                // Runs after every submit outcome, including validation errors and the
                // password-less path. It always uses username_et, even on paths that read other
                // fields.
                CustomEditText customEditText11 = (CustomEditText) ((AuthActivity) host).findCachedView(R.id.username_et);
                Intrinsics.checkExpressionValueIsNotNull(customEditText11, "username_et");
                ViewUtils.hideKeyboard(customEditText11);
                return;
            }
            case 2: {
                // Starts password reset with no extras.
                Intent intent = new Intent((AuthActivity) this.host, ResetPassActivity.class);
                ((AuthActivity) this.host).startActivity(intent);
                return;
            }
            case 3: {
                Intent intent2 = new Intent((AuthActivity) this.host, SettingsActivity.class);
                // appData must be assigned; if it is not, the exception names it applicationData.
                ApplicationData applicationData = ((AuthActivity) this.host).appData;
                if (applicationData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationData");
                    throw null;
                }
                // Settings receives the external pages under the "data" key.
                intent2.putExtra("data", applicationData.getExternalPages());
                ((AuthActivity) this.host).startActivity(intent2);
                return;
            }
            // Any code other than 0 to 3 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
