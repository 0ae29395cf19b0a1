/*
 * Observes the registration result, a pair of network response and the RegisterData that was sent.
 * Progress is hidden first. On success the server message is always shown. If the response status
 * is true, the flow continues either to SMS confirmation or straight to loginDone, depending on
 * the app's smsOpt option. A server error shows its message.
 */
package app.ui.callbacks.splash_subplans;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.date.ViewUtils;
import app.enums.MessageType;

import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterResultObserver<T> implements Observer {
   public final AuthActivity activity;

   public RegisterResultObserver(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      Pair pair = (Pair) value;
      // The first element of the pair is the response. The second is the data to forward to SMS
      // confirmation.
      NetworkResponse resource = (NetworkResponse) pair.getFirst();
      RegisterData smsRegisterData = (RegisterData) pair.getSecond();
      AuthActivity.hideProgress(this.activity);
      if (resource instanceof NetworkResponse.Success) {
         ViewUtils.showMessage(this.activity, ((AuthResponse) ((NetworkResponse.Success) resource).getBody()).getMessage());
         // A false status stops after the message, and the user stays on this screen.
         if (((AuthResponse) ((NetworkResponse.Success) resource).getBody()).getStatus()) {
            AppOptions appOptions = this.activity.appOptions;
            // Throws UninitializedPropertyAccessException if appOptions has not been assigned.
            if (appOptions == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appOptions");
               throw null;
            }

            if (appOptions.getSmsOpt()) {
               Intent intent = new Intent(this.activity, SmsConfirmActivity.class);
               intent.putExtra("data", smsRegisterData);
               // Mode 1 marks the registration flow. LoginResultObserver uses mode 0.
               intent.putExtra("mode", 1);
               this.activity.activityLauncher.launch(intent, null);
            } else {
               // Without SMS confirmation, the token from the registration response completes the
               // login at once.
               AuthActivity.loginDone(this.activity, ((AuthResponse) ((NetworkResponse.Success) resource).getBody()).getToken());
            }
         }
      } else if (resource instanceof NetworkResponse.ServerError) {
         AuthActivity activity = this.activity;
         ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) resource).getBody();
         String message;
         if (error != null) {
            message = error.getMessage();
         } else {
            // A server error with no body passes a null message to showMessage.
            message = null;
         }

         ViewUtils.showMessage(activity, message, -1, MessageType.ERROR);
      }

   }
}
