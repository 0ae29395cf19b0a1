/*
 * Handles the buttons of the episode detail screen: code 0 opens the navigation drawer, 1 goes
 * back, and 2 starts PlayerActivity for the fragment's episode. For playback, each of the
 * episode's links is copied into a StreamLink holding its quality, URL and subtitle. The list is
 * passed as an intent extra, together with the app data when there is any.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Episode;
import ir.zendetro.studio.cinema.model.Link;
import ir.zendetro.studio.cinema.model.StreamLink;
import ir.zendetro.studio.cinema.view.activities.PlayerActivity;
import ir.zendetro.studio.cinema.view.fragments.EpisodeDetailFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int action;

    public EpisodeClickListener(int action, Object obj) {
        this.action = action;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((EpisodeDetailFragment) this.fragment).openNavigationDrawer();
                return;
            case 1:
                ((EpisodeDetailFragment) this.fragment).navigateUp();
                return;
            case 2:
                EpisodeDetailFragment episodeDetailFragment = (EpisodeDetailFragment) this.fragment;
                // Throws a NullPointerException here if the listener was built with null.
                Objects.requireNonNull(episodeDetailFragment);
                ArrayList arrayList = new ArrayList();
                Episode episode = episodeDetailFragment.episode;
                if (episode != null) {
                    // Links keep their order, so the player's list matches episode.getLinks(). An
                    // episode with no links still starts the player, with an empty list.
                    for (Link it : episode.getLinks()) {
                        arrayList.add(new StreamLink(it.getQuality(), it.getLink(), it.getSubtitle()));
                    }
                    Context requireContext = episodeDetailFragment.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                    ApplicationData applicationData = episodeDetailFragment.appData;
                    Intrinsics.checkParameterIsNotNull(requireContext, "context");
                    Intrinsics.checkParameterIsNotNull(arrayList, "streamLinks");
                    Intent intent = new Intent(requireContext, PlayerActivity.class);
                    // A raw ArrayList is passed through the Serializable overload of putExtra.
                    intent.putExtra("streamLinks", arrayList);
                    // appData is optional; when it is null the player gets no "appData" extra.
                    if (applicationData != null) {
                        intent.putExtra("appData", applicationData);
                    }
                    requireContext.startActivity(intent);
                    return;
                }
                // Reached when episode was never assigned: the call throws
                // UninitializedPropertyAccessException and no activity is started.
                Intrinsics.throwUninitializedPropertyAccessException("episode");
                throw null;
            default:
                throw null;
        }
    }
}
