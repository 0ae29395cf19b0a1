/*
 * Stores the tapped subscription plan on the activity and reveals the shop button with a short
 * slide-and-fade animation.
 */
package app.ui.callbacks.splash_subplans;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.zendetro.studio.cinema.model.SubscriptionPlan;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;

import taban.p.movies.android.R;

import app.animation.AnimatorListener;
import app.cinema.adapter.SubscriptionPlanAdapter;

public final class PlanSelectListener implements SubscriptionPlanAdapter.OnPlanClickListener {
    public final SubPlansActivity activity;

    @Override
    public void onPlanClick(SubscriptionPlan plan, int position) {
        activity.selectedPlan = plan;
        FloatingActionButton button = (FloatingActionButton) activity.findCachedViewById(R.id.shop_btn);
        // Slide the shop button up from below while fading it in
        button.setVisibility(View.VISIBLE);
        button.setAlpha(0.0F);
        // The button starts one button height below its place, so a 56 px tall button starts 56 px
        // lower. It then moves to 0 over 200 ms while alpha goes from 0 to 1, and every click
        // restarts it from below.
        button.setTranslationY(button.getHeight());
        button.animate().setDuration(200L).translationY(0.0F).setListener(new AnimatorListener()).alpha(1.0F).start();
    }

    public PlanSelectListener(SubPlansActivity activity) {
        this.activity = activity;
    }
}
