/*
 * Click listener for the archive list: it hands each clicked post, with the archive fragment as
 * host, to BaseFragment.openMovieDetail$default and changes no other state.
 */
package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;

import app.callback.PostListener;
import activity.base.BaseFragment;

public final class ArchiveMovieClickListener implements PostListener {
    public final ArchiveFragment fragment;

    public ArchiveMovieClickListener(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostClick(Post movie) {
        BaseFragment.openMovieDetail$default(fragment, movie, null, 2, null);
    }
}
