package app.ui.callbacks.splash_subplans;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.date.ViewUtils;
import app.enums.MessageType;

import core.network.Resource;

import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;

/**
 * Handles the first login step: on success it moves to SMS confirmation, on failure it shows the
 * server error.
 */
public final class LoginResultObserver<T> implements Observer {
   public final AuthActivity activity;
   public final AdvanceLoginData data;

   public LoginResultObserver(AuthActivity activity, AdvanceLoginData data) {
      this.activity = activity;
      this.data = data;
   }

   @Override
   public void onChanged(Object value) {
      Resource resource = (Resource) value;
      // Progress is hidden for every result, including states that are neither success nor
      // failure.
      AuthActivity.hideProgress(this.activity);
      if (resource instanceof Resource.Success) {
         ViewUtils.showToast(this.activity, ((AuthResponse) ((Resource.Success) resource).data).getMessage(), 0, null, false, null, null, 62);
         Intent intent = new Intent(this.activity, SmsConfirmActivity.class);
         intent.putExtra("data", this.data);
         // Mode 0 tells SmsConfirmActivity this is a login; registration uses mode 1.
         intent.putExtra("mode", 0);
         this.activity.activityLauncher.launch(intent, null);
      } else if (resource instanceof Resource.Failure) {
         AuthActivity activity = this.activity;
         ErrorResponse error = (ErrorResponse) ((Resource.Failure) resource).data;
         String message;
         // A failure may carry no error body, so the toast then gets a null message.
         if (error != null) {
            message = error.getMessage();
         } else {
            message = null;
         }

         ViewUtils.showToast(activity, message, 0, MessageType.ERROR, false, null, null, 58);
      }

   }
}
