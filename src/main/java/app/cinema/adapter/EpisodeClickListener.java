/*
 * Click handler for one episode row. On a click it passes the episode, the adapter's season and
 * the position captured at bind time to the adapter's EpisodeListener. It does nothing when that
 * listener is null.
 */
package app.cinema.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Episode;

import app.callback.EpisodeListener;

public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final Episode episode;
    public final int position;

    public EpisodeClickListener(EpisodeAdapter episodeAdapter, Episode episode, int i) {
        this.adapter = episodeAdapter;
        this.episode = episode;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EpisodeListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onEpisodeSelected(this.episode, this.adapter.season, this.position);
        }
    }
}
