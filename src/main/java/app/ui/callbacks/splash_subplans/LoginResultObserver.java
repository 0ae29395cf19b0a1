/*
 * Observes the login request result for AuthActivity and hides progress first. On success it shows
 * the server message and opens SmsConfirmActivity with the login data in mode 0. A server error
 * shows its message, and other response kinds only hide the progress.
 */
package app.ui.callbacks.splash_subplans;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.date.ViewUtils;
import app.enums.MessageType;

import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;

public final class LoginResultObserver<T> implements Observer {
   public final AuthActivity activity;
   /**
    * The login data that SmsConfirmActivity receives as the "data" extra.
    */
   public final AdvanceLoginData data;

   public LoginResultObserver(AuthActivity activity, AdvanceLoginData data) {
      this.activity = activity;
      this.data = data;
   }

   @Override
   public void onChanged(Object value) {
      NetworkResponse resource = (NetworkResponse) value;
      AuthActivity.hideProgress(this.activity);
      if (resource instanceof NetworkResponse.Success) {
         ViewUtils.showMessage(this.activity, ((AuthResponse) ((NetworkResponse.Success) resource).getBody()).getMessage());
         Intent intent = new Intent(this.activity, SmsConfirmActivity.class);
         intent.putExtra("data", this.data);
         // Mode 0 marks the login flow. RegisterResultObserver sends mode 1 with register data.
         intent.putExtra("mode", 0);
         // Launched through the activity's activityLauncher rather than startActivity, with null
         // passed as options.
         this.activity.activityLauncher.launch(intent, null);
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
