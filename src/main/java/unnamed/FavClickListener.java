/*
 * Maps a click on the favourites screen to navigateUp when built with action code 0 or to
 * openNavigationDrawer with code 1, casting the target to FavFragment at click time; other codes
 * throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.FavFragment;

public final class FavClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FavClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((FavFragment) target).navigateUp();
                break;
            case 1:
                ((FavFragment) target).openNavigationDrawer();
                break;
            default:
                throw null;
        }
    }
}
