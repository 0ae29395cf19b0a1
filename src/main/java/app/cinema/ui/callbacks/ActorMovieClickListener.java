/*
 * Click listener for an actor's movie list: it hands each clicked post, with the actor detail
 * fragment as host, to BaseFragment.openMovieDetail$default and changes no other state.
 */
package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;

import app.callback.PostListener;
import activity.base.BaseFragment;

public final class ActorMovieClickListener implements PostListener {
    public final ActorDetailFragment fragment;

    public ActorMovieClickListener(ActorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostClick(Post movie) {
        BaseFragment.openMovieDetail$default(fragment, movie, null, 2, null);
    }
}
