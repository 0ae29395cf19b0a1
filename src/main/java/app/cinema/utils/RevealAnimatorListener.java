package app.cinema.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a circular reveal: a closing reveal hides its view once the animation is over.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final View view;

    public RevealAnimatorListener(boolean show, View view) {
        this.show = show;
        this.view = view;
    }

    /**
     * Animator also calls this after a cancel, so a cancelled closing reveal still hides the view.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (!show) {
            // INVISIBLE, not GONE, so the hidden view keeps its space in the layout.
            view.setVisibility(View.INVISIBLE);
        }
    }
}
