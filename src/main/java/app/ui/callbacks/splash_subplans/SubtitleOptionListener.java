/*
 * Reacts to a subtitle choice in PlayerActivity by hiding the subtitle view for position 0 and
 * showing it for any other position.
 */
package app.ui.callbacks.splash_subplans;

import android.view.View;

import app.cinema.adapter.OptionAdapter;

import com.google.android.exoplayer2.ui.SubtitleView;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;

import taban.p.movies.android.R;

public final class SubtitleOptionListener implements OptionAdapter.OnOptionSelectedListener {
   public final PlayerActivity activity;

   public SubtitleOptionListener(PlayerActivity activity) {
      this.activity = activity;
   }

   // The first option turns subtitles off
   @Override
   public void onOptionSelected(Object item, int position) {
      if (position == 0) {
         SubtitleView subtitleView = (SubtitleView) this.activity.findCachedView(R.id.subtitle_view);
         subtitleView.setVisibility(View.GONE);
      } else {
         // This branch only makes the view visible again. Which subtitle track is used is not
         // chosen here.
         SubtitleView subtitleView = (SubtitleView) this.activity.findCachedView(R.id.subtitle_view);
         subtitleView.setVisibility(View.VISIBLE);
      }

   }
}
