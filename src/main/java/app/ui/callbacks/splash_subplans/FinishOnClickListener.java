/*
 * Click handler that finishes the user subscription activity, whichever view was clicked, closing
 * that screen.
 */
package app.ui.callbacks.splash_subplans;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.UserSubscriptionActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final UserSubscriptionActivity activity;

    public FinishOnClickListener(UserSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
