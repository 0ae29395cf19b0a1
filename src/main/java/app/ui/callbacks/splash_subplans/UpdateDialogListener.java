/*
 * Update-dialog button handler. If the application record carries an update link that passes both
 * URL checks, it opens the link in a viewer. If the link fails the checks, it shows a validation
 * error. It finishes the splash activity in every case.
 */
package app.ui.callbacks.splash_subplans;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import app.date.ViewUtils;
import app.enums.MessageType;

import ir.zendetro.studio.cinema.network.networkModels.Application;
import ir.zendetro.studio.cinema.view.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import taban.p.movies.android.R;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {
   public final Application application;
   public final UpdateCheckObserver splash;

   public UpdateDialogListener(UpdateCheckObserver splash, Application application) {
      this.splash = splash;
      this.application = application;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // areEqual is null-safe, so a null link passes this test and is caught by the null check
      // below.
      if (!Intrinsics.areEqual(this.application.getUpdateLink(), "")) {
         SplashActivity activity = this.splash.activity;
         String updateLink = this.application.getUpdateLink();
         if (updateLink != null) {
            // Both checks must pass: URLUtil.isValidUrl tests the scheme, and Patterns.WEB_URL
            // must match the whole string.
            if (URLUtil.isValidUrl(updateLink) && Patterns.WEB_URL.matcher(updateLink).matches()) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updateLink)));
            } else {
               ViewUtils.showMessage(activity, activity.getString(R.string.url_validation_error), -1, MessageType.ERROR);
            }
         }
      }

      // Runs on every path, including an empty, null or invalid link, so the splash screen always
      // closes after this button.
      this.splash.activity.finish();
   }
}
