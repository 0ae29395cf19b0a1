/*
 * Handles the subscription-plans screen: action 0 closes SubPlansActivity, and action 1 checks out
 * the plan held in the activity's selectedPlan, running the request through a coroutine-backed
 * LiveData observed by CheckoutResultObserver with the activity as lifecycle owner.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;
import com.haroldadmin.cnradapter.NetworkResponse;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;

import ir.zendetro.studio.cinema.network.networkModels.CheckoutResponse;

import android.view.View;

import app.auth.viewmodel.SubPlansCheckOut;
import app.ui.callbacks.splash_subplans.CheckoutResultObserver;
import app.date.ViewUtils;

import ir.zendetro.studio.cinema.model.SubscriptionPlan;
import ir.zendetro.studio.cinema.network.networkModels.CheckoutParams;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;

import taban.p.movies.android.R;


public final class SubPlansClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public SubPlansClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((SubPlansActivity) target).finish();
                break;
            case 1:
                SubPlansActivity activity = (SubPlansActivity) this.target;
                SubscriptionPlan plan = activity.selectedPlan;
                // Without a selected plan no request is made and a message is shown instead. The
                // plan id is a String parsed with Integer.parseInt inside the IO block, so "12"
                // becomes 12, while a non-numeric id throws NumberFormatException in the coroutine
                // rather than in onClick.
                if (plan != null)
                    CoroutineLiveDataKt.<NetworkResponse<CheckoutResponse, ErrorResponse>>liveData(Dispatchers.getIO(), 5000L, (scope, continuation) -> new SubPlansCheckOut(activity.viewModel, new CheckoutParams(Integer.parseInt(plan.getId()))).invoke(scope, continuation))
                            .observe(activity, new CheckoutResultObserver<>(activity));
                else
                    ViewUtils.showMessage(activity, activity.getString(R.string.no_subscription_selected));
                break;
            default:
                // Unknown action codes throw a NullPointerException.
                throw null;
        }
    }
}
