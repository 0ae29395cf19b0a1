/*
 * Backs a RecyclerView of movie cards built from the Post entries in a mixed list. Any non-Post
 * entry becomes a progress row, and an empty list shows eight shimmer placeholders instead.
 * getItemViewType picks 20, 2 or 10, and createViewHolder turns that type plus the orientation
 * from AppOptions into a holder with a horizontal or vertical layout. onBindViewHolder loads the
 * image and titles, starts the shimmer on placeholders, and sends card clicks to the listener
 * field. The list is held by reference, so whoever changes it must notify the adapter.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import app.callback.PostListener;
import app.ui.subscription.shimmer.ItemViewHolder;
import app.date.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import taban.p.movies.android.R;
import app.util.LayoutInflaterHelper;

public final class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final AppOptions options;
   public final List<Object> movies;
   /**
    * May stay null, in which case card clicks do nothing. It is read when a click happens, so it
    * can be set after the rows are bound.
    */
   public PostListener listener;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      int orientation;
      AppOptions options = this.options;
      // options is not null-checked in the constructor, so a missing AppOptions falls back to
      // orientation 0, which gives the horizontal layouts.
      if (options != null) {
         orientation = options.getMoviesOrientation();
      } else {
         orientation = 0;
      }

      return this.createViewHolder(viewType, orientation, parent);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Progress rows (ItemViewHolder) match neither branch and get no binding.
      if (holder instanceof MovieViewHolder) {
         Object movie = this.movies.get(position);
         // Always true in practice, because getItemViewType gives non-Post entries type 2, and
         // type 2 never produces a MovieViewHolder.
         if (movie instanceof Post) {
            Post post = (Post)movie;

            // The image, both titles and the click target are reset on every bind, so a recycled
            // card never keeps an earlier movie's data.
            ViewUtils.loadImage(((MovieViewHolder) holder).imageView, this.context, post.getImage());
            ((MovieViewHolder) holder).persianTitleTv.setText(post.getPostTitle());
            ((MovieViewHolder) holder).latinTitleTv.setText(post.getEnTitle());
            ((MovieViewHolder) holder).parentLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  // The listener is read from the adapter field at click time, and the Post that
                  // was bound is captured by the anonymous class.
                  PostListener postListener = listener;
                  if (postListener != null) {
                     postListener.onPostClick((Post)movie);
                  }

               }
            });
         }
      } else if (holder instanceof MovieShimmerViewHolder) {
         ((MovieShimmerViewHolder) holder).shimmerLayout.startShimmer();
      }

   }

   @Override
   public int getItemCount() {
      // Eight shimmer placeholders while nothing is loaded
      return this.movies.isEmpty() ? 8 : this.movies.size();
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      if (this.movies.isEmpty()) {
         viewType = 10;
      } else {
         // For example, a list of [Post, Post, other] gives types 20, 20, 2, so the last row is
         // the progress row.
         viewType = this.movies.get(position) instanceof Post ? 20 : 2;
      }

      return viewType;
   }

   // viewType 2 is the progress row, 20 a movie, anything else a shimmer placeholder;
   // orientation 0 picks the horizontal layouts
   public final RecyclerView.ViewHolder createViewHolder(int viewType, int orientation, ViewGroup parent) {
      Object holder;
      if (orientation == 0) {
         // Type 2 gives the progress row, 20 a movie card, and any other value (10 from an empty
         // list) a shimmer placeholder. The progress layout is the same in both orientations.
         holder = viewType != 2 ? (viewType != 20 ? new MovieShimmerViewHolder(LayoutInflaterHelper.inflate(this.context, R.layout.movie_item_shimmer_lyt_horizontal, parent, false, "LayoutInflater.from(cont…_horizontal,parent,false)")) : new MovieViewHolder(LayoutInflaterHelper.inflate(this.context, R.layout.movie_item_layout_horizontal, parent, false, "LayoutInflater.from(cont…_horizontal,parent,false)"))) : new ItemViewHolder(LayoutInflaterHelper.inflate(this.context, R.layout.list_progress_item_lyt, parent, false, "LayoutInflater.from(cont…ss_item_lyt,parent,false)"));
      } else {
         holder = viewType != 2 ? (viewType != 20 ? new MovieShimmerViewHolder(LayoutInflaterHelper.inflate(this.context, R.layout.movie_item_shimmer_lyt_vertical, parent, false, "LayoutInflater.from(cont…yt_vertical,parent,false)")) : new MovieViewHolder(LayoutInflaterHelper.inflate(this.context, R.layout.movie_item_layout_vertical, parent, false, "LayoutInflater.from(cont…ut_vertical,parent,false)"))) : new ItemViewHolder(LayoutInflaterHelper.inflate(this.context, R.layout.list_progress_item_lyt, parent, false, "LayoutInflater.from(cont…ss_item_lyt,parent,false)"));
      }

      return (RecyclerView.ViewHolder)holder;
   }

   /**
    * context and movies are null-checked but options is not, because onCreateViewHolder accepts a
    * null options.
    */
   public MovieListAdapter(Context context, AppOptions options, List<Object> movies) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(movies, "movies");
      this.context = context;
      this.options = options;
      this.movies = movies;
   }

   /**
    * Caches the image, both title views and the clickable root, so binding does not search the
    * view tree.
    */
   public final class MovieViewHolder extends RecyclerView.ViewHolder {
      public final ImageView imageView;
      public final CustomTextView persianTitleTv;
      public final CustomTextView latinTitleTv;
      public final ConstraintLayout parentLayout;

      public MovieViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.movie_img);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.movie_img)");
         this.imageView = (ImageView)view;
         view = itemView.findViewById(R.id.movie_persian_title);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.movie_persian_title)");
         this.persianTitleTv = (CustomTextView)view;
         view = itemView.findViewById(R.id.movie_latin_title);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.movie_latin_title)");
         this.latinTitleTv = (CustomTextView)view;
         view = itemView.findViewById(R.id.parent_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.parent_lyt)");
         this.parentLayout = (ConstraintLayout)view;
      }
   }

   /**
    * Keeps the ShimmerFrameLayout so onBindViewHolder can start its animation.
    */
   public final class MovieShimmerViewHolder extends RecyclerView.ViewHolder {
      public final ShimmerFrameLayout shimmerLayout;

      public MovieShimmerViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.shimmer_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.shimmer_lyt)");
         this.shimmerLayout = (ShimmerFrameLayout)view;
      }
   }
}
