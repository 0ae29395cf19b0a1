/*
 * Click handler that calls navigateUp on the movie info fragment, whichever view was clicked.
 */
package app.cinema.ui.callbacks;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.MovieInfoFragment;

public final class MovieInfoClickListener implements View.OnClickListener {
    public final MovieInfoFragment fragment;

    public MovieInfoClickListener(MovieInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.navigateUp();
    }
}
