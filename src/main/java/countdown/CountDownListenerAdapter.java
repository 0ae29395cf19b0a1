package countdown;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

// forwards the timer events to the listener set on the text view, if any
public class CountDownListenerAdapter implements CountDownListener {
    public final EasyCountDownTextview textView;

    public CountDownListenerAdapter(EasyCountDownTextview textView) {
        this.textView = textView;
    }

    /**
     * textView.countDownListener is read on every event, so replacing it takes effect immediately; when it is null
     * the event is dropped.
     */
    @Override
    public void onFinish() {
        CountDownListener listener = textView.countDownListener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long timeRemaining) {
        CountDownListener listener = textView.countDownListener;
        if (listener != null) {
            listener.onTick(timeRemaining);
        }
    }
}
