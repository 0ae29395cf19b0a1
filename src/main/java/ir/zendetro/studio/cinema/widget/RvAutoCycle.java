package ir.zendetro.studio.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Auto-scrolling list that moves to the next item every 5 seconds and wraps to the first item
 * after the last.
 */
public final class RvAutoCycle extends RecyclerView {
    private int position;
    private Timer timer;

    public RvAutoCycle(@NonNull Context context) {
        super(context);
        startCycle();
    }

    public RvAutoCycle(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        startCycle();
    }

    public RvAutoCycle(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startCycle();
    }

    private void startCycle() {
        timer = new Timer();
        // First tick after 2 seconds, then every 5 seconds; the Timer's own background thread
        // only hands each tick to the UI thread, where the list and its adapter are read.
        AutoScrollTask task = new AutoScrollTask();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                post(task);
            }
        }, 2000, 5000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The list leaves the window with its screen's view, so its timer ends with it.
        timer.cancel();
    }

    public final class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // With no adapter set the tick does nothing and position keeps its value.
            if (getAdapter() != null) {
                // advance to the next item, wrapping back to the first after the last one
                if (position < getAdapter().getItemCount() - 1 && getAdapter().getItemCount() > 0)
                    position++;
                else position = 0;
                // With an empty adapter, position is reset to 0 and scrolling is still requested.
                smoothScrollToPosition(position);
            }
        }
    }
}
