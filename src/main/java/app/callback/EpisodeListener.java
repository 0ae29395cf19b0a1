/*
 * Callback interface that receives a chosen episode together with its season and position.
 */
package app.callback;

import ir.zendetro.studio.cinema.model.Episode;
import ir.zendetro.studio.cinema.model.Season;

public interface EpisodeListener {
   void onEpisodeSelected(Episode episode, Season season, int position);
}
