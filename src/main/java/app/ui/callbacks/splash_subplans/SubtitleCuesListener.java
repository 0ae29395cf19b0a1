/*
 * Receives subtitle cues from the player and passes them to PlayerActivity's subtitle view.
 */
package app.ui.callbacks.splash_subplans;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.ui.SubtitleView;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;

import java.util.List;

import taban.p.movies.android.R;

public final class SubtitleCuesListener implements TextOutput {
   public final PlayerActivity activity;

   public SubtitleCuesListener(PlayerActivity activity) {
      this.activity = activity;
   }

   /**
    * Each new cue list replaces what the view shows. An empty list leaves no subtitle on screen.
    */
   @Override
   public final void onCues(List<Cue> cues) {
      ((SubtitleView) this.activity.findCachedView(R.id.subtitle_view)).setCues(cues);
   }
}
