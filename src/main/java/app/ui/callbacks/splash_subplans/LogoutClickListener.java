/*
 * Confirms logout from a MainActivity dialog. It clears the login flag and the stored auth token,
 * and shows a success message. It then clears any profile in the app data and reposts that data so
 * observers redraw the signed-out state.
 */
package app.ui.callbacks.splash_subplans;

import android.content.DialogInterface;

import app.auth.viewmodel.MainActivityViewModel;
import app.date.ViewUtils;
import app.enums.PrefKey;
import app.prefs.PreferenceStore;
import app.prefs.PutStringEditor;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.view.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import taban.p.movies.android.R;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public LogoutClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      MainActivity activity = this.activity;
      // The flag must be false before the repost below, because ProfileObserver reads IS_LOGIN to
      // choose the logged-in or logged-out layout.
      App.getPrefHelper().putBoolean(false, PrefKey.IS_LOGIN.toString());
      PreferenceStore prefHelper = App.getPrefHelper();
      String tokenKey = PrefKey.AUTH_TOKEN.toString();
      // The token is overwritten with an empty string, not removed.
      ViewUtils.edit(prefHelper.getPreferences(), new PutStringEditor(tokenKey, ""));
      ViewUtils.showMessage(activity, activity.getString(R.string.log_out_success));
      ApplicationData applicationData = this.activity.appData;
      // With no app data there is no profile to clear, but the possibly null value is still
      // reposted.
      if (applicationData != null) {
         applicationData.setProfileData(null);
      }

      MainActivity mainActivity = this.activity;
      MainActivityViewModel viewModel = mainActivity.viewModel;
      // Throws UninitializedPropertyAccessException if viewModel has not been assigned.
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // Setting the value notifies observers such as ProfileObserver, even when the same object is
      // set again.
      viewModel.applicationData.setValue(mainActivity.appData);
   }
}
