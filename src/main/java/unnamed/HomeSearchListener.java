/*
 * Routes clicks on the home screen to HomeFragment by the code given at construction: 0 opens the
 * navigation drawer, 1 toggles the search bar and 2 goes to the user account screen. Toggling the
 * search bar swaps the search button between a close icon tinted c4 and a search icon tinted
 * white. The icon is set first and the tint is applied once afterwards, for both branches.
 * Navigation to the account goes through the hosting MainActivity.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import taban.p.movies.android.R;

public final class HomeSearchListener implements View.OnClickListener {
    public final Object fragment;
    public final int action;

    public HomeSearchListener(int action, Object obj) {
        this.action = action;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int colorRes;
        Drawable drawable;
        Context context;
        switch (action) {
            case 0:
                ((HomeFragment) this.fragment).openNavigationDrawer();
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                // The boolean returned by toggleSearchBar picks the branch: true means the close
                // icon and c4, false means the search icon and white.
                if (homeFragment.toggleSearchBar()) {
                    View view2 = homeFragment.rootView;
                    if (view2 != null) {
                        ((ImageButton) view2.findViewById(R.id.search_btn)).setImageDrawable(homeFragment.requireContext().getDrawable(R.drawable.ic_baseline_close_24));
                        // The button is looked up again by the same id after the new image is set,
                        // so the drawable read here is the one just assigned and receives the
                        // tint.
                        ImageButton imageButton = (ImageButton) homeFragment.findCachedViewById(R.id.search_btn);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton, "search_btn");
                        drawable = imageButton.getDrawable();
                        context = homeFragment.requireContext();
                        colorRes = R.color.c4;
                    } else {
                        // Throws UninitializedPropertyAccessException when rootView was never
                        // assigned, before any icon changes.
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                } else {
                    View view3 = homeFragment.rootView;
                    if (view3 != null) {
                        ((ImageButton) view3.findViewById(R.id.search_btn)).setImageDrawable(homeFragment.requireContext().getDrawable(R.drawable.ic_baseline_search_24));
                        ImageButton imageButton = (ImageButton) homeFragment.findCachedViewById(R.id.search_btn);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton, "search_btn");
                        drawable = imageButton.getDrawable();
                        context = homeFragment.requireContext();
                        colorRes = R.color.white;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                }
                // A single tint step serves both branches, with the colour chosen above; it must
                // stay after the icon swap or it would tint the old drawable.
                drawable.setTint(androidx.core.content.ContextCompat.getColor(context, colorRes));
                return;
            case 2:
                ((MainActivity) ((HomeFragment) this.fragment).requireActivity()).navigateToDestination(R.id.action_global_userAccountFragment, true);
                return;
            default:
                // Any code other than 0, 1 or 2 throws a NullPointerException.
                throw null;
        }
    }
}
