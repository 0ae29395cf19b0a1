/*
 * Tells the favourites grid how many spans each item takes, using the view type that the
 * fragment's movie adapter reports.
 */
package app.cinema.ui.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.cinema.adapter.MovieAdapter;
import ir.zendetro.studio.cinema.view.fragments.FavFragment;

public final class FavSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final FavFragment fragment;

    public FavSpanSizeLookup(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        MovieAdapter adapter = fragment.adapter;
        Integer itemViewType = adapter != null ? adapter.getItemViewType(position) : null;
        return ((itemViewType == null || itemViewType != 0) ? 1 : 2);
    }
}
