/*
 * Updates the movie detail favorite control when the favorite state arrives. The loading spinner
 * is hidden and the favorite button is shown. Its icon becomes a filled bookmark for true or an
 * outlined one for false.
 */
package app.cinema.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

import taban.p.movies.android.R;

public final class FavoriteStateObserver<T> implements Observer {
    public final MovieDetailFragment fragment;

    @Override
    public void onChanged(Object o) {
        // A null value would throw NullPointerException when it is unboxed in the test below.
        Boolean isFavorite = (Boolean) o;
        ProgressBar bar = (ProgressBar) MovieDetailFragment.getRootView(fragment).findViewById(R.id.fav_state_pb);
        bar.setVisibility(View.GONE);
        ImageButton button = (ImageButton) MovieDetailFragment.getRootView(fragment).findViewById(R.id.favorite_btn);
        button.setVisibility(View.VISIBLE);
        ImageButton favoriteButton;
        Context context;
        int drawableId;
        // Both branches look up the same button and context; only the drawable resource differs.
        if (isFavorite) {
            favoriteButton = (ImageButton) MovieDetailFragment.getRootView(fragment).findViewById(R.id.favorite_btn);
            context = fragment.requireContext();
            drawableId = R.drawable.ic_baseline_bookmark_24;
        } else {
            favoriteButton = (ImageButton) MovieDetailFragment.getRootView(fragment).findViewById(R.id.favorite_btn);
            context = fragment.requireContext();
            drawableId = R.drawable.ic_baseline_bookmark_border_24;
        }
        // Context.getDrawable loads the chosen resource using the context's current theme.
        favoriteButton.setImageDrawable(context.getDrawable(drawableId));
    }

    public FavoriteStateObserver(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }
}
