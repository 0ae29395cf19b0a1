/*
 * Forwards a chosen option's position to PlayerActivity.playLink and ignores the item object. The
 * position alone decides which link plays.
 */
package app.ui.callbacks.splash_subplans;

import app.cinema.adapter.OptionAdapter;

import ir.zendetro.studio.cinema.view.activities.PlayerActivity;

public final class PlayerOptionListener implements OptionAdapter.OnOptionSelectedListener {
   public final PlayerActivity activity;

   public PlayerOptionListener(PlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onOptionSelected(Object item, int position) {
      this.activity.playLink(position);
   }
}
