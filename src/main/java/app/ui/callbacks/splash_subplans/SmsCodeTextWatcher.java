/*
 * Watches the SMS code input in SmsConfirmActivity and turns the confirm button on or off after
 * each edit. Only afterTextChanged does any work.
 */
package app.ui.callbacks.splash_subplans;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;

import taban.p.movies.android.R;

public final class SmsCodeTextWatcher implements TextWatcher {
   public final SmsConfirmActivity activity;

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
   }

   // A complete six-digit code enables the confirm button
   @Override
   public void afterTextChanged(Editable s) {
      // Only the length is tested. Five characters disable the button, and any six characters
      // enable it.
      if (s != null && s.length() == 6) {
         SmsConfirmActivity activity = this.activity;
         RelativeLayout confirmButton = (RelativeLayout) activity.getCachedView(R.id.confirm_btn);
         // Full opacity, canConfirm and clickable are all set together. The other branch leaves
         // their reset to disableConfirmButton.
         confirmButton.setAlpha(1.0F);
         activity.setCanConfirm(true);
         RelativeLayout confirmButtonView = (RelativeLayout) activity.getCachedView(R.id.confirm_btn);
         confirmButtonView.setClickable(true);
      } else {
         this.activity.disableConfirmButton();
      }

   }

   public SmsCodeTextWatcher(SmsConfirmActivity activity) {
      this.activity = activity;
   }
}
