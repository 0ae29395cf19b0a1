/*
 * Countdown listener for SmsConfirmActivity's resend timer. It does nothing on each tick. When the
 * countdown ends, it hides the timer view and shows the resend button in its place.
 */
package app.ui.callbacks.splash_subplans;

import android.view.View;

import countdown.CountDownListener;

import ir.zendetro.studio.cinema.view.activities.SmsConfirmActivity;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

import taban.p.movies.android.R;

public final class ResendCodeCallback implements CountDownListener {
   public final SmsConfirmActivity activity;

   @Override
   public void onTick(long millisUntilFinished) {
   }

   // Countdown over: hide the timer and offer to resend the code
   @Override
   public void onFinish() {
      EasyCountDownTextview timerView = (EasyCountDownTextview) this.activity.getCachedView(R.id.resend_code_timer);
      timerView.setVisibility(View.GONE);
      CustomButton resendButton = (CustomButton) this.activity.getCachedView(R.id.resend_code_btn);
      resendButton.setVisibility(View.VISIBLE);
   }

   public ResendCodeCallback(SmsConfirmActivity activity) {
      this.activity = activity;
   }
}
