/*
 * Click handler for one cast card: it stores the adapter, the entry and the position from bind
 * time. On a click it forwards the entry and position to the adapter's current listener, and does
 * nothing when no listener is set.
 */
package app.cinema.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Cast;

public final class CastClickListener implements View.OnClickListener {
    public final CastAdapter adapter;
    public final Cast cast;
    public final int position;

    public CastClickListener(CastAdapter castAdapter, Cast cast, int i) {
        this.adapter = castAdapter;
        this.cast = cast;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CastAdapter.OnCastClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(this.cast, this.position);
        }
    }
}
