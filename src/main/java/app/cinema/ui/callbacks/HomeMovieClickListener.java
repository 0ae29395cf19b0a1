/*
 * Opens the detail screen for a movie tapped on the home screen, through the base fragment's
 * detail opener called from the home fragment.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import activity.base.BaseFragment;
import app.callback.PostListener;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;

public final class HomeMovieClickListener implements PostListener {

    public final HomeFragment fragment;

    public HomeMovieClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostClick(Post movie) {
        Intrinsics.checkNotNullParameter(movie, "movie");
        BaseFragment.openMovieDetail$default(fragment, movie, null, 2, null);
    }
}
