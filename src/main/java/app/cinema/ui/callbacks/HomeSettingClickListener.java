/*
 * Handles a tap on a home section setting by building post query parameters from it in the home
 * fragment and asking the main activity to open the archive with them.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.cinema.adapter.home.HomeSettingListener;
import ir.zendetro.studio.cinema.model.HomeSetting;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;

public final class HomeSettingClickListener implements HomeSettingListener {
    public final HomeFragment fragment;

    public HomeSettingClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingClick(HomeSetting setting, int position) {
        Intrinsics.checkNotNullParameter(setting, "setting");
        // The cast throws a ClassCastException unless the fragment is hosted by MainActivity.
        MainActivity activity = (MainActivity) this.fragment.requireActivity();
        activity.navigateToArchive(this.fragment.buildPostsParams(setting));
    }
}
