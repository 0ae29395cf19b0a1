/*
 * Handles a click on one OptionAdapter row: it reports the option and position to the adapter's
 * listener, records that position as selected, and redraws the whole list so the tick moves.
 */
package app.cinema.adapter;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
   public final OptionAdapter adapter;
   public final Object option;
   public final int position;

   @Override
   public final void onClick(View view) {
      // The listener is read at click time and may be null. It runs before selectedPosition
      // changes, so it still sees the previous selection.
      OptionAdapter.OnOptionSelectedListener listener = this.adapter.listener;
      if (listener != null) {
         listener.onOptionSelected(this.option, this.position);
      }

      this.adapter.selectedPosition = this.position;
      // A full refresh is needed because both the previously ticked row and the new one change.
      this.adapter.notifyDataSetChanged();
   }

   public OptionClickListener(OptionAdapter adapter, Object option, int position) {
      this.adapter = adapter;
      this.option = option;
      this.position = position;
   }
}
