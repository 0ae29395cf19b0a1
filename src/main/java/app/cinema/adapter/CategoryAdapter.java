/*
 * Shows a tree of categories as nested lists, with placeholder rows while the list is still empty.
 * When the list is empty, getItemViewType reports 10 and getItemCount reports 3, so three shimmer
 * rows appear. Once the list has entries, each row is type 20 and binds a name and a sub-category
 * icon. An entry with children also gets a child CategoryAdapter, built over getSub(), in the
 * row's own RecyclerView. Clicks at every level reach one OnCategoryClickListener, because each
 * child adapter copies the parent's listener when its row is bound.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import taban.p.movies.android.R;

import app.util.LayoutInflaterHelper;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Category> categories;
    /**
     * Copied into each child adapter at bind time. A listener assigned after a row has been bound
     * is not seen by that row's child list until the row is bound again.
     */
    public OnCategoryClickListener listener;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 20 gets the shimmer layout; getItemViewType only produces 10 as the
        // other value.
        return viewType == 20
                ? new CategoryViewHolder(LayoutInflaterHelper.inflate(context, R.layout.category_item_layout, parent, false,
                "LayoutInflater.from(cont…item_layout,parent,false)"))
                : new ShimmerViewHolder(LayoutInflaterHelper.inflate(context, R.layout.category_shimmer_layout, parent, false,
                "LayoutInflater.from(cont…mmer_layout,parent,false)"));

    }

    /**
     * The choice depends only on whether the list is empty, never on the position. With no
     * entries, all three counted rows are placeholders.
     */
    @Override
    public int getItemViewType(int position) {
        // 10: loading placeholder, 20: category row
        return categories.isEmpty() ? 10 : 20;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryAdapter.CategoryViewHolder) {
            Category category = categories.get(position);

            ((CategoryAdapter.CategoryViewHolder) holder).name.setText(category.getName());

            // The small icon marks a child entry: it is shown when getParent() is non-zero and
            // hidden for top-level entries, whose parent is 0. Both branches set visibility, so a
            // recycled row does not keep its old state.
            if (category.getParent() != 0) {
                ((CategoryAdapter.CategoryViewHolder) holder).icon.setVisibility(View.VISIBLE);
            } else {
                ((CategoryAdapter.CategoryViewHolder) holder).icon.setVisibility(View.GONE);
            }

            // A new child adapter is built on every bind of a row with children. Rows without
            // children hide the nested list.
            if (!category.getSub().isEmpty()) {
                CategoryAdapter subAdapter = new CategoryAdapter(context, category.getSub());
                ((CategoryAdapter.CategoryViewHolder) holder).subList.setAdapter(subAdapter);
                ((CategoryAdapter.CategoryViewHolder) holder).subList.setVisibility(View.VISIBLE);
                subAdapter.listener = this.listener;
            } else {
                ((CategoryAdapter.CategoryViewHolder) holder).subList.setVisibility(View.GONE);
            }

            ((CategoryAdapter.CategoryViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CategoryAdapter.OnCategoryClickListener listener = CategoryAdapter.this.listener;
                    if (listener != null) {
                        // Reports the entry and the position captured when the row was bound. A
                        // nested adapter reports positions within its own child list, not within
                        // the parent list.
                        listener.onItemClick(category, position);
                    }
                }
            });
        } else if (holder instanceof CategoryAdapter.ShimmerViewHolder) {
            ((CategoryAdapter.ShimmerViewHolder) holder).shimmer.startShimmer();
        }
    }

    @Override
    public int getItemCount() {
        return !this.categories.isEmpty() ? this.categories.size() : 3;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final AppCompatImageView icon;
        public final CustomTextView name;
        public final RecyclerView subList;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.sub_cat_ic);
            this.icon = (AppCompatImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.cat_name_tv);
            this.name = (CustomTextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.sub_cats_rv);
            this.subList = (RecyclerView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.parent_lyt);
            this.container = (LinearLayout) findViewById4;
        }
    }

    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public final ShimmerFrameLayout shimmer;

        public ShimmerViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.shimmer_lyt);
            this.shimmer = (ShimmerFrameLayout) findViewById;
        }
    }

    public interface OnCategoryClickListener {
        void onItemClick(Category category, int pos);
    }
}
