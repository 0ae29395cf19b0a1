/*
 * Routes clicks on the archive screen's buttons to the ArchiveFragment held in fragment, and the
 * integer code given at construction picks the action. Code 0 goes back, 1 toggles the search bar
 * and 2 opens the navigation drawer. When the search bar is toggled, the search button's icon and
 * tint are swapped to match the bar's new state. The fragment is stored as Object and cast on
 * every click, so it must be an ArchiveFragment whichever code is used.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;

import kotlin.jvm.internal.Intrinsics;

import taban.p.movies.android.R;

public final class ArchiveSearchListener implements View.OnClickListener {
    public final Object fragment;
    /**
     * Fixed per instance: one listener class serves several buttons, and each button gets its own
     * instance with its own code.
     */
    public final int action;

    public ArchiveSearchListener(int action, Object obj) {
        this.action = action;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        Drawable drawable;
        int color;
        switch (action) {
            case 0:
                ((ArchiveFragment) this.fragment).navigateUp();
                return;
            case 1:
                ArchiveFragment archiveFragment = (ArchiveFragment) this.fragment;
                // The boolean returned by toggleSearchBar picks the icon. True gives the close
                // icon tinted c4, and false gives the search icon tinted white.
                if (archiveFragment.toggleSearchBar()) {
                    View view2 = archiveFragment.rootView;
                    if (view2 != null) {

                        ((ImageButton) view2.findViewById(R.id.search_btn)).setImageDrawable(archiveFragment.requireContext().getDrawable(R.drawable.ic_baseline_close_24));

                        // The button is looked up again by the same id after the new image is set,
                        // so getDrawable returns the drawable just assigned and the tint lands on
                        // it. Tinting before setImageDrawable would colour the drawable being
                        // replaced instead.
                        ImageButton imageButton = (ImageButton) archiveFragment.findCachedViewById(R.id.search_btn);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton, "search_btn");
                        drawable = imageButton.getDrawable();
                        Context context = archiveFragment.requireContext();
                        color = R.color.c4;
                        drawable.setTint(androidx.core.content.ContextCompat.getColor(context, color));
                        return;
                    }
                    // Reached when rootView was never assigned: the call throws
                    // UninitializedPropertyAccessException, so the throw after it is not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                } else {
                    View view3 = archiveFragment.rootView;
                    if (view3 != null) {

                        ((ImageButton) view3.findViewById(R.id.search_btn)).setImageDrawable(archiveFragment.requireContext().getDrawable(R.drawable.ic_baseline_search_24));

                        ImageButton imageButton2 = (ImageButton) archiveFragment.findCachedViewById(R.id.search_btn);
                        Intrinsics.checkExpressionValueIsNotNull(imageButton2, "search_btn");
                        drawable = imageButton2.getDrawable();
                        Context context2 = archiveFragment.requireContext();
                        color = R.color.white;
                        drawable.setTint(androidx.core.content.ContextCompat.getColor(context2, color));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
            case 2:
                ((ArchiveFragment) this.fragment).openNavigationDrawer();
                return;
            // Any code other than 0, 1 or 2 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
