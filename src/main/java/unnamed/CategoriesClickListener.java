/*
 * Sends a click on the categories screen to navigateUp for action code 0 or to
 * openNavigationDrawer for code 1, casting the stored target to CategoriesFragment at click time;
 * any other code throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;

public final class CategoriesClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CategoriesClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((CategoriesFragment) target).navigateUp();
                break;
            case 1:
                ((CategoriesFragment) target).openNavigationDrawer();
                break;
            default:
                throw null;
        }
    }
}
