/*
 * Drives a drawer menu in which each DrawerItem creates and binds its own view holder, while the
 * adapter only maps item classes to view types. The constructor gives each distinct item class a
 * type number. It keeps the first item of that class as the one asked to create holders for that
 * type. DrawerViewHolder handles taps itself and needs setAdapter, which onCreateViewHolder calls.
 * On a tap it keeps one item checked, refreshes the changed rows and reports the new position to
 * selectionListener.
 */
package app.cinema.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.DrawerItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback.PositionListener;

/**
 * Delivers the events of its items to the item and keeps track of all items.
 */
public final class DrawerAdapter extends RecyclerView.Adapter {
    public List<? extends DrawerItem<?>> items;

    public Map<Class<DrawerItem<?>>, Integer> typeIds;

    public SparseArray<DrawerItem<?>> itemsByType;

    public PositionListener selectionListener;

    public DrawerAdapter(List<? extends DrawerItem<?>> items) {
        this.items = items;
        this.itemsByType = new SparseArray<>();
        this.typeIds = new LinkedHashMap<>();
        // one view type per distinct item class
        int type = 0;
        for (DrawerItem<?> item : this.items) {
            if (!this.typeIds.containsKey(item.getClass())) {
                this.typeIds.put((Class<DrawerItem<?>>) item.getClass(), type);
                this.itemsByType.put(type, item);
                type++;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DrawerViewHolder holder = (DrawerViewHolder) viewHolder;
        DrawerItem item = this.items.get(position);
        item.bindViewHolder(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SparseArray itemsByType = this.itemsByType;
        DrawerItem item = (DrawerItem) itemsByType.get(viewType);
        DrawerViewHolder holder = item.createViewHolder(parent);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Map<Class<DrawerItem<?>>, Integer> itemTypes = typeIds;
        List<? extends DrawerItem<?>> items = this.items;
        Integer typeId = itemTypes.get(items.get(position).getClass());
        return typeId.intValue();
    }

    /**
     * Holds the view of the individual item.
     */
    public static class DrawerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DrawerAdapter adapter;

        public DrawerViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
        }

        public final DrawerAdapter getAdapter() {
            return adapter;
        }

        public final void setAdapter(DrawerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            DrawerAdapter adapter = this.adapter;
            if (adapter == null) {
                return;
            }

            int position = this.getAdapterPosition();

            DrawerItem<?> item = adapter.items.get(position);
            // Taps on items whose isSelectable() is false change nothing and are not reported.
            if (!item.isSelectable()) {
                return;
            }

            // Unchecks only the first checked item found, relying on at most one being checked. If
            // the tapped item was already checked, it is unchecked here and checked again below,
            // and the listener is still called.
            int count = adapter.items.size();

            for (int i = 0; i < count; i++) {
                DrawerItem<?> drawerItem = adapter.items.get(i);
                if (drawerItem.isChecked()) {
                    drawerItem.setChecked(false);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            item.setChecked(true);
            adapter.notifyItemRangeChanged(position, 1);

            if (adapter.selectionListener != null) {
                adapter.selectionListener.onPositionChanged(position);
            }
        }

    }
}
