/*
 * Sends the user's new star rating for the current movie through the view model. It hands the
 * request's result to the movie detail fragment's comment action handler.
 */
package app.cinema.ui.callbacks;

import android.widget.RatingBar;

import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MovieDetailFragment fragment;

    public RatingChangeListener(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // only ratings set by the user are sent
        if (fromUser) {
            // The result is observed with the view lifecycle owner, so delivery stops once the
            // fragment's view is destroyed. Each user change starts a new request with its own
            // observer.
            this.fragment.getViewModel().rateMovie(this.fragment.movie.getId(), rating).observe(this.fragment.getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
                @Override
                public void onChanged(Object o) {
                    DataWrapper response = (DataWrapper) o;
                    MovieDetailFragment movieDetailFragment = RatingChangeListener.this.fragment;
                    MovieDetailFragment.handleCommentActionResult(movieDetailFragment, response);
                }
            });
        }
    }
}
