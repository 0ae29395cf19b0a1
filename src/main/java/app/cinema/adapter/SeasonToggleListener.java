/*
 * Toggles one season row between expanded and collapsed. The icon's current rotation is the only
 * state: 0 means collapsed. An expand turns the icon to 180 over 200 ms, colours the title and
 * icon with c4, and runs the expand animation. A collapse reverses the turn and colours and
 * collapses the layout.
 */
package app.cinema.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.date.ViewUtils;
import taban.p.movies.android.R;

public final class SeasonToggleListener implements View.OnClickListener {
   public final SeasonAdapter adapter;
   public final SeasonAdapter.SeasonViewHolder holder;

   @Override
   public final void onClick(View view) {
      SeasonAdapter adapter = this.adapter;
      SeasonAdapter.SeasonViewHolder holder = this.holder;
      TextView seasonNameTv = holder.titleTv;
      ImageView toggleIcon = holder.toggleIcon;
      // A collapsed season has its toggle icon unrotated
      boolean expand;
      // A click while the rotation is still animating reads an angle in between (for example 90),
      // which is not 0, so it collapses.
      if (toggleIcon.getRotation() == 0.0F) {
         toggleIcon.animate().setDuration(200L).rotation(180.0F);
         seasonNameTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.c4));
         toggleIcon.getDrawable().setTint(ContextCompat.getColor(adapter.context, R.color.c4));
         expand = true;
      } else {
         toggleIcon.animate().setDuration(200L).rotation(0.0F);
         seasonNameTv.setTextColor(ContextCompat.getColor(adapter.context, R.color.primary_text_color));
         toggleIcon.getDrawable().setTint(ContextCompat.getColor(adapter.context, R.color.white));
         expand = false;
      }

      if (expand) {
         LinearLayout expandableLayout = this.holder.expandableLayout;
         // The expand animation is built for this layout and started on it.
         expandableLayout.startAnimation(ViewUtils.getExpandAnimation(expandableLayout));
      } else {
         ViewUtils.collapse(this.holder.expandableLayout, null);
      }

   }

   public SeasonToggleListener(SeasonAdapter adapter, SeasonAdapter.SeasonViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
