/*
 * Observes a token-based login result for AuthActivity, hiding progress first. On success it shows
 * the server message and completes the login with the returned token. A server error shows its
 * message, and other response kinds only hide the progress.
 */
package app.ui.callbacks.splash_subplans;

import androidx.lifecycle.Observer;

import app.date.ViewUtils;
import app.enums.MessageType;

import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;

public final class TokenLoginObserver<T> implements Observer {
   public final AuthActivity activity;

   public TokenLoginObserver(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      NetworkResponse resource = (NetworkResponse) value;
      AuthActivity.hideProgress(this.activity);
      if (resource instanceof NetworkResponse.Success) {
         ViewUtils.showMessage(this.activity, ((AuthResponse) ((NetworkResponse.Success) resource).getBody()).getMessage());
         // loginDone receives the token from the same success body whose message was just shown.
         AuthActivity.loginDone(this.activity, ((AuthResponse) ((NetworkResponse.Success) resource).getBody()).getToken());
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
