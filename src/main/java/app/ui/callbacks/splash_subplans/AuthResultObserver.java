/*
 * Observes one authentication network result for AuthActivity. The progress indicator is hidden
 * first in every case. On success the body goes back to the caller as the "data" extra with result
 * code 1, and the activity finishes. A server error shows its message, and any other response kind
 * only hides the progress.
 */
package app.ui.callbacks.splash_subplans;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.date.ViewUtils;
import app.enums.MessageType;

import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;

import java.io.Serializable;

public final class AuthResultObserver<T> implements Observer {
   public final AuthActivity activity;

   public AuthResultObserver(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      NetworkResponse resource = (NetworkResponse) value;
      AuthActivity.hideProgress(this.activity);
      if (resource instanceof NetworkResponse.Success) {
         Intent intent = new Intent();
         // The body must be Serializable to travel as an Intent extra.
         intent.putExtra("data", (Serializable) ((NetworkResponse.Success) resource).getBody());
         this.activity.setResult(1, intent);
         this.activity.finish();
      } else if (resource instanceof NetworkResponse.ServerError) {
         AuthActivity activity = this.activity;
         ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) resource).getBody();
         String message;
         // A server error with no body passes a null message to showMessage.
         if (error != null) {
            message = error.getMessage();
         } else {
            message = null;
         }

         ViewUtils.showMessage(activity, message, -1, MessageType.ERROR);
      }

   }
}
