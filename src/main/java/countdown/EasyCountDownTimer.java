/*
 * Drives a days, hours, minutes and seconds display from Android's CountDownTimer and forwards
 * each tick and the finish to a listener. onTick splits the remaining milliseconds into the four
 * units. It rewrites the days, hours and minutes views only when their value differs from the text
 * they show, but always rewrites seconds. Every write goes through setDigitText, which can
 * localize the digits. onFinish resets to "00" each unit still above zero and then notifies the
 * listener.
 */
package countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.util.LayoutInflaterHelper;

public class EasyCountDownTimer extends CountDownTimer {

    public TextView daysView, hoursView, minutesView, secondsView;
    public CountDownListener listener;
    public boolean localizeDigits;

    public EasyCountDownTimer(long totalMillis, long interval,
                              TextView daysView, TextView hoursView, TextView minutesView, TextView secondsView,
                              CountDownListener listener, boolean localizeDigits) {
        super(totalMillis, interval);
        this.daysView = daysView;
        this.hoursView = hoursView;
        this.minutesView = minutesView;
        this.secondsView = secondsView;
        this.listener = listener;
        this.localizeDigits = localizeDigits;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int daysValue, hoursValue, minutesValue, secondsValue;
        // These are the values currently displayed and are used to skip rewriting units that have
        // not changed. Each view must hold integer text, or parseInt throws.
        int days = Integer.parseInt(daysView.getText().toString().trim());
        int hours = Integer.parseInt(hoursView.getText().toString().trim());
        int minutes = Integer.parseInt(minutesView.getText().toString().trim());
        if (millisUntilFinished >= 86400000) {
            //at least one day
            daysValue = (int) (millisUntilFinished / 86400000);
            hoursValue = (int)(millisUntilFinished % 86400000 / 3600000L);
            minutesValue = (int)(millisUntilFinished % 86400000 % 3600000 / 60000L);
            secondsValue = (int)(millisUntilFinished % 86400000 % 3600000 % 60000 / 1000L);
        } else if (millisUntilFinished >= 3600000) {
            //less than a day and more than one hour
            daysValue=0;
            // Example: 5400000 ms gives 1 hour, and the remaining 1800000 gives 30 minutes and 0
            // seconds.
            hoursValue = (int) (millisUntilFinished / 3600000L);
            minutesValue = (int)(millisUntilFinished % 3600000 / 60000L);
            secondsValue = (int)(millisUntilFinished % 3600000 % 60000 / 1000L);
        } else if (millisUntilFinished >= 60000) {
            //less than one hour
            daysValue = 0;
            hoursValue = 0;
            minutesValue = (int) (millisUntilFinished / 60000L);
            secondsValue = (int) (millisUntilFinished % 60000 / 1000L);
        } else {
            //less than one minute
            daysValue = 0;
            hoursValue = 0;
            minutesValue = 0;
            // Seconds truncate, so 59999 ms shows 59 and 999 ms shows 0.
            secondsValue = (int) (millisUntilFinished / 1000L);
        }

        if (days != daysValue) {
            // A value of one digit goes through LayoutInflaterHelper.concatInt with "0"; longer
            // values, such as a three-digit day count, are shown as they are.
            String value = String.valueOf(daysValue).length() == 1 ? LayoutInflaterHelper.concatInt("0", daysValue) : String.valueOf(daysValue);
            setDigitText(daysView, value);
        }
        if (hours != hoursValue) {
            String value = String.valueOf(hoursValue).length() == 1 ? LayoutInflaterHelper.concatInt("0", hoursValue) : String.valueOf(hoursValue);
            setDigitText(hoursView, value);
        }
        if (minutes != minutesValue) {
            String value = String.valueOf(minutesValue).length() == 1 ? LayoutInflaterHelper.concatInt("0", minutesValue) : String.valueOf(minutesValue);
            setDigitText(minutesView, value);
        }
        // Seconds skip the change check that the other units get and are written on every tick.
        String value = String.valueOf(secondsValue).length() == 1 ? LayoutInflaterHelper.concatInt("0", secondsValue) : String.valueOf(secondsValue);
        setDigitText(secondsView, value);
        // The listener is called without a null check, so the timer needs a non-null listener
        // before it runs.
        listener.onTick(millisUntilFinished);
    }

    public final void setDigitText(TextView textView, String text) {
        // localizeDigits is read on each write, so changing it affects the next text shown.
        String newText = localizeDigits ? DigitUtils.toLocalizedDigits(text) : text;
        textView.setText(newText);
    }

    @Override
    public void onFinish() {
        // Unlike in onTick, the shown text first passes through DigitUtils.toEnglishDigits, so
        // views holding localized digits still parse here.
        int oldDays = Integer.parseInt(DigitUtils.toEnglishDigits(daysView.getText().toString().trim()));
        int oldHours = Integer.parseInt(DigitUtils.toEnglishDigits(hoursView.getText().toString().trim()));
        int oldMinutes = Integer.parseInt(DigitUtils.toEnglishDigits(minutesView.getText().toString().trim()));
        int oldSeconds = Integer.parseInt(DigitUtils.toEnglishDigits(secondsView.getText().toString().trim()));
        // Only units above zero are reset to "00"; units already at zero keep their current text.
        if (oldHours > 0) setDigitText(hoursView, "00");
        if (oldMinutes > 0) setDigitText(minutesView, "00");
        if (oldSeconds > 0) setDigitText(secondsView, "00");
        if (oldDays > 0) setDigitText(daysView, "00");
        listener.onFinish();
    }

}
