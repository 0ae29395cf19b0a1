/*
 * Opens the actor detail screen when a cast item on the movie detail fragment is tapped, passing
 * the tapped Cast as a serializable argument under the key "actor".
 */
package app.cinema.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.cinema.adapter.CastAdapter.OnCastClickListener;
import ir.zendetro.studio.cinema.model.Cast;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import java.util.Objects;

import taban.p.movies.android.R;

public final class ActorClickListener implements OnCastClickListener {
    public final MovieDetailFragment fragment;

    public ActorClickListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Cast actor, int position) {
        MovieDetailFragment fragment = this.fragment;
        // Throws NullPointerException here if the listener was built without a fragment.
        Objects.requireNonNull(fragment);
        // A null actor is ignored, so the tap does nothing; the position is not used.
        if (actor != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("actor", actor);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_movieDetailFragment_to_actorDetailFragment, bundle);
        }
    }
}
