/*
 * Backs a slider of banner items taken from a Slider. Each row loads its image, and the row and
 * its play button each get a SliderItemListener. The play area appears only when the item's video
 * has stream links, and the title bar appears only when the name is non-empty. The item list is
 * fetched from the slider on every bind and count, so it reflects the slider's current contents.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.model.Slider;
import ir.zendetro.studio.cinema.model.SliderItem;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.Collection;
import java.util.List;

import app.date.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import taban.p.movies.android.R;
import app.util.LayoutInflaterHelper;
import unnamed.SliderItemListener;

public final class SliderAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final Slider slider;
   /**
    * This class never reads it; the adapter itself is passed into every SliderItemListener.
    */
   public SliderAdapter.OnSliderItemClickListener listener;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View v = LayoutInflaterHelper.inflate(this.context, R.layout.slider_item_layout, parent, false, "LayoutInflater.from(cont…rent, false\n            )");
      return new SliderAdapter.SliderViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SliderAdapter.SliderViewHolder holder = (SliderAdapter.SliderViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      final List<SliderItem> list = this.slider.getSliders();
      ViewUtils.loadImage(holder.imageView, this.context, list.get(position).getImage().getUrl());
      // The row and the play button get separate listeners that differ only in the first argument,
      // 0 here and 1 below.
      holder.parentLayout.setOnClickListener(new SliderItemListener(0, position, this, list));
      Post video = list.get(position).getVideo();
      Collection links = null;
      // For example, a null video or null links hides the play area, an empty link list hides it,
      // and one or more links shows it.
      List streamLinks = video != null ? video.getOnlineStreamLinks() : null;
      // The play button only shows when the item's video has stream links
      if (streamLinks != null) {
         Post currentVideo = list.get(position).getVideo();
         if (currentVideo != null) {
            links = currentVideo.getOnlineStreamLinks();
         }

         // The links are read a second time. checkNotNull throws if that second read returns null.
         Intrinsics.checkNotNull(links);
         if (!links.isEmpty()) {
            holder.playLayout.setVisibility(View.VISIBLE);
         } else {
            holder.playLayout.setVisibility(View.GONE);
         }
      } else {
         holder.playLayout.setVisibility(View.GONE);
      }

      holder.playButton.setOnClickListener(new SliderItemListener(1, position, this, list));
      // An empty name hides the whole title bar instead of showing a blank one.
      if (list.get(position).getName().length() > 0) {
         holder.titleLayout.setVisibility(View.VISIBLE);
         holder.titleTv.setText((CharSequence)list.get(position).getName());
      } else {
         holder.titleLayout.setVisibility(View.GONE);
      }

   }

   @Override
   public int getItemCount() {
      return this.slider.getSliders().size();
   }

   public SliderAdapter(Context context, Slider slider) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(slider, "slider");
      this.context = context;
      this.slider = slider;
   }

   public final class SliderViewHolder extends RecyclerView.ViewHolder {
      public final ImageView imageView;
      public final RelativeLayout parentLayout;
      public final ImageButton playButton;
      public final LinearLayout playLayout;
      public final LinearLayout titleLayout;
      public final CustomTextView titleTv;

      public SliderViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.slider_image_view);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.slider_image_view)");
         this.imageView = (ImageView)view;
         view = itemView.findViewById(R.id.parent_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.parent_lyt)");
         this.parentLayout = (RelativeLayout)view;
         view = itemView.findViewById(R.id.btn_play);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.btn_play)");
         this.playButton = (ImageButton)view;
         view = itemView.findViewById(R.id.play_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.play_lyt)");
         this.playLayout = (LinearLayout)view;
         view = itemView.findViewById(R.id.title_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.title_lyt)");
         this.titleLayout = (LinearLayout)view;
         view = itemView.findViewById(R.id.title_tv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.title_tv)");
         this.titleTv = (CustomTextView)view;
      }
   }

   public interface OnSliderItemClickListener {
      void onSliderItemClick(SliderItem item, int position);

      void onSliderPlayClick(SliderItem item, int position);
   }
}
