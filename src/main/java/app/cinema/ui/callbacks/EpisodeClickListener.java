/*
 * Opens the episode detail screen when an episode is picked in the movie detail fragment. It
 * passes the chosen episode and its season as serializable arguments under the keys "episode" and
 * "season". The int argument is not used.
 */
package app.cinema.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import ir.zendetro.studio.cinema.model.Episode;
import ir.zendetro.studio.cinema.model.Season;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import app.callback.EpisodeListener;

import taban.p.movies.android.R;

public final class EpisodeClickListener implements EpisodeListener {
    public final MovieDetailFragment fragment;

    public EpisodeClickListener(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public void onEpisodeSelected(Episode episode, Season season, int i) {
        MovieDetailFragment movieDetailFragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putSerializable("episode", episode);
        bundle.putSerializable("season", season);
        // Navigation starts from the movie detail fragment's own controller, so the action id is
        // resolved from that destination.
        NavHostFragment.findNavController(movieDetailFragment).navigate(R.id.action_movieDetailFragment_to_episodeDetailFragment, bundle);
    }
}
