/*
 * Handles taps on home slider items. A tap on the item opens the detail screen for the slider's
 * video, and a tap on play starts the player screen with the video's online stream links.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import app.cinema.adapter.SliderAdapter.OnSliderItemClickListener;
import app.auth.viewmodel.MainActivityViewModel;
import activity.base.BaseFragment;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.model.SliderItem;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.fragments.HomeFragment;

import java.io.Serializable;
import java.util.List;

public final class HomeSliderListener implements OnSliderItemClickListener {
    public final HomeFragment fragment;

    public HomeSliderListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSliderItemClick(SliderItem slider, int position) {
        // The slider's video is passed on without a null check here, so any null handling belongs
        // to the detail opener.
        Intrinsics.checkNotNullParameter(slider, "slider");
        BaseFragment.openMovieDetail$default(this.fragment, slider.getVideo(), null, 2, null);
    }

    @Override
    public void onSliderPlayClick(SliderItem slider, int position) {
        List<StreamLink> onlineStreamLinks;
        Intrinsics.checkNotNullParameter(slider, "slider");
        Post video = slider.getVideo();
        if (video != null && (onlineStreamLinks = video.getOnlineStreamLinks()) != null) {
            Context requireContext = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // A null view model ends the call with an UninitializedPropertyAccessException before
            // any intent is built.
            MainActivityViewModel mainActivityViewModel = this.fragment.mainActivityViewModel;
            if (mainActivityViewModel != null) {
                ApplicationData appData = mainActivityViewModel.applicationData.getValue();
                Intrinsics.checkNotNullParameter(requireContext, "context");
                Intrinsics.checkNotNullParameter(onlineStreamLinks, "streamLinks");
                Intent intent = new Intent(requireContext, PlayerActivity.class);
                // The list is cast to Serializable so it can travel as an intent extra, which
                // fails with a ClassCastException if the list type is not serializable.
                intent.putExtra("streamLinks", (Serializable) onlineStreamLinks);
                // The application data extra is added only when the view model holds a value, so
                // the player must cope with it being absent.
                if (appData != null) {
                    intent.putExtra("appData", appData);
                }
                requireContext.startActivity(intent);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
            throw null;
        }
    }
}
