/*
 * Reacts to the player control view's visibility changes by showing PlayerActivity's base
 * controller once the control view hides.
 */
package app.ui.callbacks.splash_subplans;

import com.google.android.exoplayer2.ui.PlayerControlView;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;

public final class PlayerStateListener implements PlayerControlView.VisibilityListener {
   public final PlayerActivity activity;

   public PlayerStateListener(PlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onVisibilityChange(int visibility) {
      // 8 is View.GONE. Changes to VISIBLE or INVISIBLE are ignored.
      if (visibility == 8) {
         PlayerActivity.showBaseController(this.activity);
      }

   }
}
