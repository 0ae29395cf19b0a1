/*
 * Fills the subscription plans list from a network response. A successful body is added to the
 * activity's plans, and the adapter, if set, is told to redraw. A server error shows its message
 * instead.
 */
package app.ui.callbacks.splash_subplans;

import com.haroldadmin.cnradapter.NetworkResponse;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.view.activities.SubPlansActivity;

import java.util.Collection;

import app.date.ViewUtils;
import app.enums.MessageType;

public final class PlanListObserver<T> implements Observer {
    public final SubPlansActivity activity;

    @Override
    public void onChanged(Object o) {
        NetworkResponse result = (NetworkResponse) o;
        if (result instanceof NetworkResponse.Success) {
            // The body is cast to Collection without a type check and added to whatever plans the
            // activity already holds.
            activity.plans.addAll((Collection) ((NetworkResponse.Success) result).getBody());
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (result instanceof NetworkResponse.ServerError) {
            ErrorResponse error = (ErrorResponse) ((NetworkResponse.ServerError) result).getBody();
            ViewUtils.showMessage(activity, error != null ? error.getMessage() : null, -1, MessageType.ERROR);
        }
    }

    public PlanListObserver(SubPlansActivity activity) {
        this.activity = activity;
    }
}
