package app.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that reacts to no event.
 */
public class AnimatorListener extends AnimatorListenerAdapter {
}
