package app.ui.subscription.shimmer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c0.o.b.g;

/**
 * A holder with no bound views; itemView must be non-null.
 */
public final class ItemViewHolder extends RecyclerView.d0_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
        g.e(itemView, "itemView");
    }
}
