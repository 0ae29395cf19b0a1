/*
 * Sets how many grid spans each item takes in the actor detail movie list. Items whose adapter
 * view type is 0 get two spans, and all others get one.
 */
package app.cinema.ui.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;

import app.cinema.adapter.MovieAdapter;

public final class ActorSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ActorDetailFragment fragment;

    @Override
    public int getSpanSize(int position) {
        // The adapter is read from the fragment on every call, so until the fragment sets it,
        // every position gets one span. A position whose view type is 1 also gets one span.
        MovieAdapter moviesAdapter = fragment.moviesAdapter;
        Integer viewType;
        if (moviesAdapter != null) {
            viewType = moviesAdapter.getItemViewType(position);
        } else {
            viewType = null;
        }
        // Items of view type 0 take the full row of two spans
        return viewType == null || viewType.intValue() != 0 ? 1 : 2;
    }

    public ActorSpanSizeLookup(ActorDetailFragment fragment) {
        this.fragment = fragment;
    }
}
