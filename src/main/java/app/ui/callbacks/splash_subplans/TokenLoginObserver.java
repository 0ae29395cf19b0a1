package app.ui.callbacks.splash_subplans;

import androidx.lifecycle.Observer;

import app.date.ViewUtils;
import app.enums.MessageType;

import core.network.Resource;

import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;

/**
 * Handles a login that returns a token directly, with no SMS step.
 */
public final class TokenLoginObserver<T> implements Observer {
   public final AuthActivity activity;

   public TokenLoginObserver(AuthActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      Resource resource = (Resource) value;
      AuthActivity.hideProgress(this.activity);
      if (resource instanceof Resource.Success) {
         ViewUtils.showToast(this.activity, ((AuthResponse) ((Resource.Success) resource).data).getMessage(), 0, null, false, null, null, 62);
         // The message toast is shown before the token is handled, so it appears even if handling
         // leaves the screen.
         AuthActivity.handleLoginToken(this.activity, ((AuthResponse) ((Resource.Success) resource).data).getToken());
      } else if (resource instanceof Resource.Failure) {
         AuthActivity activity = this.activity;
         ErrorResponse error = (ErrorResponse) ((Resource.Failure) resource).data;
         String message;
         // A failure may carry no error body; the toast then gets null.
         if (error != null) {
            message = error.getMessage();
         } else {
            message = null;
         }

         ViewUtils.showToast(activity, message, 0, MessageType.ERROR, false, null, null, 58);
      }

   }
}
