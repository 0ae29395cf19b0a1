/*
 * Backs a list of series seasons, each an expandable row holding its own nested RecyclerView of
 * episodes. Every bind builds a fresh EpisodeAdapter for that season, resets the row to collapsed,
 * and attaches a SeasonToggleListener that expands or collapses it. The listener field is handed
 * to each EpisodeAdapter at bind time.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Season;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import app.callback.EpisodeListener;
import kotlin.jvm.internal.Intrinsics;
import taban.p.movies.android.R;
import app.util.LayoutInflaterHelper;

public final class SeasonAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final List<Season> seasons;
   /**
    * Passed into each EpisodeAdapter when its row is bound, so only rows bound after it is set
    * carry it.
    */
   public EpisodeListener listener;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View v = LayoutInflaterHelper.inflate(context, R.layout.series_season_item_layout, parent, false,
              "LayoutInflater.from(cont…ut,\n        parent,false)");
      return new SeasonViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Each row's title and episode list come from the season at this position.
      Season season = seasons.get(position);
      ((SeasonAdapter.SeasonViewHolder)holder).titleTv.setText((CharSequence)season.getName());
      // A new EpisodeAdapter is made on every bind, so a recycled row never shows another season's
      // episodes.
      EpisodeAdapter adapter =  new EpisodeAdapter(context, season, listener);
      ((SeasonAdapter.SeasonViewHolder)holder).episodesList.setAdapter(adapter);
      ((SeasonAdapter.SeasonViewHolder)holder).parentLayout.setOnClickListener(new SeasonToggleListener(this, (SeasonAdapter.SeasonViewHolder)holder));
      // A recycled row starts collapsed, whichever season it showed and opened before.
      SeasonAdapter.SeasonViewHolder row = (SeasonAdapter.SeasonViewHolder)holder;
      // Cancelling any running rotation first stops an unfinished animation from overwriting the
      // reset angle below.
      row.toggleIcon.animate().cancel();
      // Rotation 0 is the collapsed marker that SeasonToggleListener checks, so this reset keeps
      // the icon and the hidden layout in step.
      row.toggleIcon.setRotation(0.0F);
      row.titleTv.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));
      row.toggleIcon.getDrawable().setTint(ContextCompat.getColor(context, R.color.white));
      // clearAnimation stops an expand animation that is still running, so it cannot show the
      // layout again after it is set to GONE.
      row.expandableLayout.clearAnimation();
      row.expandableLayout.setVisibility(View.GONE);
   }

   @Override
   public int getItemCount() {
      return seasons.size();
   }

   public SeasonAdapter(Context context, List<Season> seasons) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(seasons, "seasons");
      this.context = context;
      this.seasons = seasons;
   }

   public final class SeasonViewHolder extends RecyclerView.ViewHolder {
      public final CustomTextView titleTv;
      public final RelativeLayout parentLayout;
      public final LinearLayout expandableLayout;
      public final ImageView toggleIcon;
      public final RecyclerView episodesList;

      public SeasonViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.season_title_tv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.season_title_tv)");
         this.titleTv = (CustomTextView)view;
         view = itemView.findViewById(R.id.parent_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.parent_lyt)");
         this.parentLayout = (RelativeLayout)view;
         view = itemView.findViewById(R.id.expandable_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.expandable_lyt)");
         this.expandableLayout = (LinearLayout)view;
         view = itemView.findViewById(R.id.item_toggle_ic);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.item_toggle_ic)");
         this.toggleIcon = (ImageView)view;
         view = itemView.findViewById(R.id.episodes_rv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.episodes_rv)");
         this.episodesList = (RecyclerView)view;
      }
   }
}
