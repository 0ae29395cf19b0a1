/*
 * Sends a dislike for the movie shown in the detail fragment. Each value that rateMovie's LiveData
 * emits goes to MovieDetailFragment.handleCommentActionResult, the same handler the like button
 * uses.
 */
package app.cinema.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.cinema.viewmodel.fragments.MovieDetailViewModel;
import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

public final class DislikeClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;

    public DislikeClickListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MovieDetailFragment fragment = this.fragment;
        MovieDetailViewModel viewModel = fragment.getViewModel();
        Post movie = this.fragment.movie;
        // a dislike is sent as a rating of 1
        LiveData<?> liveData = viewModel.rateMovie(movie.getId(), 1.0f);
        final Observer observer = new Observer() {
            @Override
            public void onChanged(Object obj) {
                // The raw Observer relies on rateMovie emitting DataWrapper values; any other type
                // fails this cast.
                DataWrapper wrapper = (DataWrapper) obj;
                MovieDetailFragment fragment = DislikeClickListener.this.fragment;
                MovieDetailFragment.handleCommentActionResult(fragment, wrapper);
            }
        };
        // Tying the observer to the view lifecycle owner removes it when the fragment's view is
        // destroyed. Every click registers another observer on what rateMovie returns.
        liveData.observe(this.fragment.getViewLifecycleOwner(), observer);
    }
}
