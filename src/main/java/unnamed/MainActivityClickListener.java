/*
 * Runs one of three MainActivity commands when clicked, chosen by the action code: 0 navigates to
 * the user account destination through navigateToDestination, 1 calls openSubPlans and 2 calls
 * launchAuth. The target is cast to MainActivity on each click, and unknown codes throw.
 */
package unnamed;

import android.view.View;

import ir.zendetro.studio.cinema.view.activities.MainActivity;

import taban.p.movies.android.R;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public MainActivityClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }


    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((MainActivity) target).navigateToDestination(R.id.action_global_userAccountFragment, true);
                break;
            case 1:
                ((MainActivity) target).openSubPlans();
                break;
            case 2:
                ((MainActivity) target).launchAuth();
                break;
            default:
                throw null;
        }
    }
}
