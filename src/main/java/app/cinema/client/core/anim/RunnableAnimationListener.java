/*
 * Adapts a KeyboardTask to Animation.AnimationListener so the task runs at the end of an
 * animation, while start and repeat events are ignored.
 */
package app.cinema.client.core.anim;

import android.view.animation.Animation;

import app.core.common.shared.listeners.KeyboardTask;

/**
 * Runs a task once the animation it listens to has ended.
 */
public final class RunnableAnimationListener implements Animation.AnimationListener {
    public final KeyboardTask task;

    public RunnableAnimationListener(KeyboardTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs on every end event; the task is not checked for null.
        task.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
