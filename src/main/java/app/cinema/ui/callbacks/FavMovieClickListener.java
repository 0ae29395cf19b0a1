/*
 * Opens the detail screen for a movie tapped in the favourites list, through the base fragment's
 * detail opener called from the favourites fragment.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import activity.base.BaseFragment;
import app.callback.PostListener;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.FavFragment;

public final class FavMovieClickListener implements PostListener {

    public final FavFragment fragment;

    public FavMovieClickListener(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostClick(Post movie) {
        Intrinsics.checkNotNullParameter(movie, "movie");
        BaseFragment.openMovieDetail$default(fragment, movie, null, 2, null);
    }
}
