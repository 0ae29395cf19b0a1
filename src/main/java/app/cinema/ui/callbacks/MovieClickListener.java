/*
 * Forwards a click on a post in the movie detail fragment to the base fragment's movie detail
 * opener, passing only the post and leaving the other parameters at their defaults.
 */
package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import activity.base.BaseFragment;
import app.callback.PostListener;

public final class MovieClickListener implements PostListener {
    public final MovieDetailFragment fragment;

    public MovieClickListener(MovieDetailFragment movieDetailFragment) {
        this.fragment = movieDetailFragment;
    }

    @Override
    public void onPostClick(Post post) {
        BaseFragment.openMovieDetail$default(this.fragment, post, null, 2, null);
    }
}
