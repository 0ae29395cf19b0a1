/*
 * Forwards a click on a slider item to the listener of the SliderAdapter, passing the item at
 * position in items together with the position itself. Mode 0 reports a click on the item and mode
 * 1 a click on its play control.
 */
package unnamed;

import android.view.View;

import app.cinema.adapter.SliderAdapter;

import ir.zendetro.studio.cinema.model.SliderItem;

import java.util.List;

public final class SliderItemListener implements View.OnClickListener {
    public final Object owner;
    public final Object items;
    public final int mode;
    public final int position;

    public SliderItemListener(int mode, int position, Object owner, Object items) {
        this.mode = mode;
        this.position = position;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        SliderAdapter.OnSliderItemClickListener onSliderItemClickListener;
        switch (mode) {
            case 0:
                // The listener is read at click time, so one set after this object was built is
                // still used; with none set, the click is ignored.
                onSliderItemClickListener = ((SliderAdapter) owner).listener;
                if (onSliderItemClickListener != null) {
                    // items must be a List of SliderItem and position must be within it, otherwise
                    // get throws IndexOutOfBoundsException.
                    onSliderItemClickListener.onSliderItemClick((SliderItem) ((List) items).get(position), position);
                    return;
                }
                return;
            case 1:
                onSliderItemClickListener = ((SliderAdapter) owner).listener;
                if (onSliderItemClickListener != null) {
                    onSliderItemClickListener.onSliderPlayClick((SliderItem) ((List) items).get(position), position);
                    return;
                }
                return;
            // Any mode other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }

}
