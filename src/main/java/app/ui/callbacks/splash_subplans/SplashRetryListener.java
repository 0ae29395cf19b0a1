/*
 * Dialog button handler that cancels the dialog and then goes on to the main screen. It passes the
 * activity and app data held by its UpdateCheckObserver to SplashActivity.launchMain.
 */
package app.ui.callbacks.splash_subplans;

import android.content.DialogInterface;

import ir.zendetro.studio.cinema.view.activities.SplashActivity;

public final class SplashRetryListener implements DialogInterface.OnClickListener {
   public final UpdateCheckObserver state;

   public SplashRetryListener(UpdateCheckObserver state) {
      this.state = state;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      UpdateCheckObserver state = this.state;
      SplashActivity.launchMain(state.activity, state.appData);
   }
}
