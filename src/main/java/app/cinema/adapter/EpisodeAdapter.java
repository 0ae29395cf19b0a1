/*
 * Lists the episodes of one Season, one row per entry of getEpisode(). Each row shows the episode
 * name next to the season's image, so all rows of a season carry the same picture. Each row also
 * gets an EpisodeClickListener holding this adapter, the episode and its position from bind time.
 * That listener reaches the EpisodeListener passed to the constructor, which stays fixed for the
 * adapter's lifetime.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Episode;
import ir.zendetro.studio.cinema.model.Season;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import taban.p.movies.android.R;

import app.callback.EpisodeListener;
import app.date.ViewUtils;
import app.util.LayoutInflaterHelper;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Season season;
    /**
     * Fixed at construction. It may be null, because EpisodeClickListener checks for null before
     * calling it.
     */
    public final EpisodeListener listener;

    public EpisodeAdapter(android.content.Context context, Season season, EpisodeListener listener) {
        this.context = context;
        this.season = season;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflaterHelper.inflate(context, R.layout.episode_item_layout, parent, false,
                "LayoutInflater.from(cont…ut,\n        parent,false)");
        return new EpisodeAdapter.EpisodeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The season's episode list is fetched on each bind and each count rather than stored by
        // the adapter.
        Episode episode = this.season.getEpisode().get(position);
        ViewUtils.loadImage(((EpisodeAdapter.EpisodeViewHolder) holder).image, context, season.getImage());
        ((EpisodeAdapter.EpisodeViewHolder) holder).title.setText(episode.getName());
        ((EpisodeAdapter.EpisodeViewHolder) holder).container.setOnClickListener(new EpisodeClickListener(this, episode, position));

    }

    @Override
    public int getItemCount() {
        // One row per episode in the list.
        return this.season.getEpisode().size();
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView image;
        public final CustomTextView title;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.movie_img);
            this.image = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.movie_persian_title);
            this.title = (CustomTextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.parent_lyt);
            this.container = (LinearLayout) findViewById3;
        }
    }
}
