/*
 * Adapter that lists subscription plans as a single-choice list. While the plan list is empty it
 * shows three shimmer rows instead. Tapping a plan marks it selected, clears every other plan,
 * redraws all rows so each background matches its plan's flag, and then tells the optional
 * listener. The selection lives in the SubscriptionPlan objects themselves, so the caller's list
 * carries the chosen plan.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.SubscriptionPlan;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import taban.p.movies.android.R;

import app.util.LayoutInflaterHelper;

public final class SubscriptionPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<SubscriptionPlan> plans;
    /**
     * May stay null, in which case a tap only changes the selection.
     */
    public OnPlanClickListener onPlanClickListener;

    public SubscriptionPlanAdapter(Context context, List<SubscriptionPlan> plans) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(plans, "plans");
        this.context = context;
        this.plans = plans;
    }

    // While the list is empty, three shimmer placeholders are shown
    @Override
    public int getItemCount() {
        return plans.isEmpty() ? 3 : plans.size();
    }

    /**
     * View type 10 marks a placeholder row and 20 marks a plan row. onCreateViewHolder chooses the layout by
     * these same values, so the two must stay in step.
     */
    @Override
    public int getItemViewType(int position) {
        return (plans.isEmpty()) ? 10 : 20;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than 20 gets the shimmer layout.
        if (viewType == 20) {
            return new PlanViewHolder(LayoutInflaterHelper.inflate(context, R.layout.subscription_plan_item_layout, parent, false,
                    "LayoutInflater.from(cont\u2026item_layout,parent,false)"));
        } else {
            return new ShimmerViewHolder(LayoutInflaterHelper.inflate(context, R.layout.sub_plan_shimmer_lyt, parent, false,
                    "LayoutInflater.from(cont\u2026shimmer_lyt,parent,false)"));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Shimmer holders need no binding, because the placeholder layout is static.
        if (holder instanceof PlanViewHolder) {
            SubscriptionPlan plan = plans.get(position);
            PlanViewHolder planHolder = (PlanViewHolder) holder;
            planHolder.nameView.setText(plan.getName());
            planHolder.durationView.setText(plan.getDuration());
            // The price must be a decimal integer string, or parseInt throws
            // NumberFormatException. For example, "15000" is passed as 15000 to price_format.
            planHolder.priceView.setText(context.getString(R.string.price_format, Integer.parseInt(plan.getPrice())));

            // The position is captured at bind time. notifyDataSetChanged rebinds every row, so
            // each listener is replaced with one that holds the current position.
            planHolder.parentLayout.setOnClickListener(v -> {
                plans.get(position).setSelected(true);
                int index = 0;
                // The index is increased before the comparison, so index - 1 is the current
                // position. With three plans and a tap on position 1, plans 0 and 2 are cleared
                // and plan 1 stays selected.
                for (Object item : plans) {
                    if (index++ < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SubscriptionPlan p = (SubscriptionPlan) item;
                    if (index - 1 != position) {
                        p.setSelected(false);
                    }
                }
                notifyDataSetChanged();
                if (onPlanClickListener != null) {
                    onPlanClickListener.onPlanClick(plan, position);
                }
            });

            // The background is reset to null for unselected plans because holders are recycled
            // and may still carry the selected background.
            if (plan.isSelected()) {
                planHolder.parentLayout.setBackground(context.getDrawable(R.drawable.sub_plan_selected_bg));
            } else {
                planHolder.parentLayout.setBackground(null);
            }
        }
    }

    /**
     * Looks up the row's child views once and caches them. The lookup throws if the layout lacks
     * any of the four ids.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final CustomTextView nameView;
        public final CustomTextView durationView;
        public final CustomTextView priceView;
        public final RelativeLayout parentLayout;

        public PlanViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.plan_name_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.plan_name_tv)");
            this.nameView = (CustomTextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.plan_duration_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.plan_duration_tv)");
            this.durationView = (CustomTextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.plan_price_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.plan_price_tv)");
            this.priceView = (CustomTextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.parent_lyt);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.parent_lyt)");
            this.parentLayout = (RelativeLayout) findViewById4;
        }
    }

    /**
     * Only checks that shimmer_lyt exists in the placeholder layout and keeps no reference to it.
     */
    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public ShimmerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.shimmer_lyt);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.shimmer_lyt)");
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById;
        }
    }

    public interface OnPlanClickListener {
        void onPlanClick(SubscriptionPlan plan, int position);
    }
}
