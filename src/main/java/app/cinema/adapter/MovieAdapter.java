/*
 * Shows posts as a grid of movie cards whose layout direction comes from AppOptions, with
 * placeholder and progress rows mixed in. getItemViewType gives 10 while the list is empty, 20 for
 * each Post and 0 for any other object. getItemCount reports 8 for an empty list, so eight
 * placeholder rows fill the grid. createItemViewHolder turns the type and the orientation into one
 * of three holders. onBindViewHolder fills the movie cards and attaches a click handler that
 * reports the post to the PostListener set through setOnItemClickListener.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import taban.p.movies.android.R;

import app.ui.subscription.shimmer.ItemViewHolder;
import activity.base.PlaceholderAdapter;
import app.callback.PostListener;
import app.date.ViewUtils;
import app.util.LayoutInflaterHelper;

public final class MovieAdapter extends PlaceholderAdapter {
    public final Context context;
    public final AppOptions options;
    /**
     * The same list that is passed to PlaceholderAdapter's constructor; this adapter reads it for
     * counts, types and binding.
     */
    public final List<Object> items2;
    /**
     * Read when a card is tapped, so it may be set or replaced after binding. While it is null,
     * taps do nothing.
     */
    public PostListener listener;

    public void setOnItemClickListener(PostListener listener) {
        this.listener = listener;
    }

    public MovieAdapter(Context context, AppOptions options, List<Object> items2) {
        super(items2);

        this.context = context;
        this.options = options;
        this.items2 = items2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null options object counts as orientation 0, which selects the horizontal layouts.
        return this.createItemViewHolder(viewType, this.options != null ? this.options.getMoviesOrientation() : 0, parent);
    }

    // orientation 0 uses the horizontal layouts, any other value the vertical ones
    public final RecyclerView.ViewHolder createItemViewHolder(int viewType, int orientation, ViewGroup group) {
        // The type mapping is the same for both orientations. Type 0 gives an ItemViewHolder on
        // the progress layout, type 20 a MovieViewHolder, and any other type, in practice 10, a
        // ShimmerViewHolder. For example, orientation 1 with type 20 inflates
        // grid_movie_item_layout_vertical.
        if (orientation != 0) {
            if (viewType != 0) {
                return viewType != 20 ? new MovieAdapter.ShimmerViewHolder(LayoutInflaterHelper.inflate(context,
                        R.layout.grid_movie_item_shimmer_lyt_vertical,
                        group,
                        false,
                        "LayoutInflater.from(cont…yt_vertical,parent,false)"
                ))
                        : new MovieAdapter.MovieViewHolder(
                                LayoutInflaterHelper.inflate(context,
                                        R.layout.grid_movie_item_layout_vertical,
                                        group,
                                        false,
                                        "LayoutInflater.from(cont…ut_vertical,parent,false)"
                        ));
            } else {
                return new ItemViewHolder(LayoutInflaterHelper.inflate(context,
                        R.layout.list_progress_item_lyt,
                        group,
                        false,
                        "LayoutInflater.from(cont…ss_item_lyt,parent,false)"
                ));
            }
        } else {
            if (viewType != 0) {
                return viewType != 20 ? new MovieAdapter.ShimmerViewHolder(LayoutInflaterHelper.inflate(context,
                        R.layout.grid_movie_item_shimmer_lyt_horizontal,
                        group,
                        false,
                        "LayoutInflater.from(cont…_horizontal,parent,false)"
                ))
                        : new MovieAdapter.MovieViewHolder(
                                LayoutInflaterHelper.inflate(context,
                                        R.layout.grid_movie_item_layout_horizontal,
                                        group,
                                        false,
                                        "LayoutInflater.from(cont…_horizontal,parent,false)"
                        ));
            } else {
                return new ItemViewHolder(LayoutInflaterHelper.inflate(context, R.layout.list_progress_item_lyt, group, false,
                        "LayoutInflater.from(cont…ss_item_lyt,parent,false)"
                ));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieAdapter.MovieViewHolder) {
            // Only Post items reach this point in practice, since only they get type 20, but the
            // instanceof test still guards the cast. The poster, both titles and the click handler
            // are set on every bind, so a recycled card shows no data from its previous post.
            Object item = this.items2.get(position);
            if (item instanceof Post) {
                ImageView poster = ((MovieAdapter.MovieViewHolder) holder).poster;
                Context context = this.context;
                Post post = (Post) item;
                String image = post.getImage();
                ViewUtils.loadImage(poster, context, image);
                ((MovieAdapter.MovieViewHolder) holder).persianTitle.setText(post.getPostTitle());
                ((MovieAdapter.MovieViewHolder) holder).latinTitle.setText(post.getEnTitle());
                (((MovieAdapter.MovieViewHolder) holder).container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The listener is read at click time. The item captured here is the post
                        // this card was last bound to.
                        PostListener localListener = MovieAdapter.this.listener;
                        if (localListener != null) {
                            localListener.onPostClick((Post) item);
                        }
                    }
                });
            } else if (holder instanceof MovieAdapter.ShimmerViewHolder) {
                ((MovieAdapter.ShimmerViewHolder) holder).shimmer.startShimmer();
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list is shown as eight rows of type 10, so the grid has placeholder cells
        // before data arrives. With one or more items, the count is exactly the list size.
        return this.items2.size() > 0 ? this.items2.size() : 8;
    }

    /**
     * With an empty list the position is never used to index items, so placeholder positions 0 to
     * 7 never read past the end of the list.
     */
    @Override
    public int getItemViewType(int position) {
        // 10: loading placeholder, 20: movie, 0: progress row
        return this.items2.isEmpty() ? 10 : this.items2.get(position) instanceof Post ? 20 : 0;
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final CustomTextView latinTitle;
        public final CustomTextView persianTitle;
        public final ImageView poster;

        public MovieViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.movie_img);
            this.poster = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.movie_persian_title);
            this.persianTitle = (CustomTextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.movie_latin_title);
            this.latinTitle = (CustomTextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.parent_lyt);
            this.container = (LinearLayout) findViewById4;
        }
    }

    public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public final ShimmerFrameLayout shimmer;

        public ShimmerViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.shimmer_lyt);
            this.shimmer = (ShimmerFrameLayout) findViewById;
        }
    }
}
