/*
 * Sends a like for the movie shown in the detail fragment. Each result is routed to
 * MovieDetailFragment.handleCommentActionResult, as for dislikes, so both buttons share one result
 * path.
 */
package app.cinema.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.cinema.viewmodel.fragments.MovieDetailViewModel;
import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

public final class LikeClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public LikeClickListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MovieDetailViewModel viewModel = fragment.getViewModel();
        Post movie = fragment.movie;
        // a like is sent as a rating of 5
        LiveData<?> liveData = viewModel.rateMovie(movie.getId(), 5.0f);
        final Observer observer = new Observer() {
            @Override
            public void onChanged(Object obj) {
                // Assumes rateMovie emits DataWrapper values; any other type fails this cast.
                DataWrapper wrapper = (DataWrapper) obj;
                MovieDetailFragment fragment = LikeClickListener.this.fragment;
                MovieDetailFragment.handleCommentActionResult(fragment, wrapper);
            }
        };
        // Scoped to the view lifecycle, so the observer is dropped when the fragment's view is
        // destroyed; each click adds one more observer.
        liveData.observe(fragment.getViewLifecycleOwner(), observer);
    }
}
