/*
 * Lists player options, either subtitle languages or film qualities, and shows a tick on the
 * single selected one. selectedPosition starts at 0, so the first option is ticked until a row is
 * clicked. Each bind attaches an OptionClickListener that carries that row's option and position.
 * A click reports the choice to the listener set through setOnOptionItemClicked, moves
 * selectedPosition, and redraws every row.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Film;
import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import taban.p.movies.android.R;
import app.util.LayoutInflaterHelper;

public final class OptionAdapter extends RecyclerView.Adapter {
   /**
    * Defaults to 0, so the first row starts ticked. OptionClickListener writes to it, and
    * onBindViewHolder compares every position against it.
    */
   public int selectedPosition;
   public OptionAdapter.OnOptionSelectedListener listener;
   public final Context context;
   public final List<Object> options;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The raw adapter type hands over a plain ViewHolder. The cast holds because
      // onCreateViewHolder only ever creates OptionViewHolder.
      OptionAdapter.OptionViewHolder holder = (OptionAdapter.OptionViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object option = options.get(position);
      // Only SubtitleLang and Film options set the label: a language shows its name and a film
      // shows its quality.
      if (option instanceof SubtitleLang) {
         holder.nameTv.setText((CharSequence)((SubtitleLang) option).getName());
      } else if (option instanceof Film) {
         holder.nameTv.setText((CharSequence)((Film) option).getQuality());
      }

      // Only the selected option shows its tick
      AppCompatImageView tickIcon = holder.tickIcon;
      if (position == this.selectedPosition) {
         tickIcon.setVisibility(View.VISIBLE);
      } else {
         tickIcon.setVisibility(View.GONE);
      }

      // A new listener is built on each bind, fixing the position as of this bind.
      holder.parentLayout.setOnClickListener(new OptionClickListener(this, option, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View v = LayoutInflaterHelper.inflate(context, R.layout.player_option_item_layout, parent, false,
              "LayoutInflater.from(cont…ut,\n        parent,false)");
      return new OptionViewHolder(v);
   }

   @Override
   public int getItemCount() {
      return options.size();
   }

   public OptionAdapter(Context context, List<? extends Object> optionList) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(optionList, "optionList");
      this.context = context;
      // The unchecked cast only lets the list be stored as List<Object>. It is held, not copied,
      // and this class only reads from it.
      this.options = (List<Object>) optionList;
   }

   public final class OptionViewHolder extends RecyclerView.ViewHolder {
      public final LinearLayout parentLayout;
      public final CustomTextView nameTv;
      public final AppCompatImageView tickIcon;

      public OptionViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.parent_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.parent_lyt)");
         this.parentLayout = (LinearLayout)view;
         view = itemView.findViewById(R.id.option_name);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.option_name)");
         this.nameTv = (CustomTextView)view;
         view = itemView.findViewById(R.id.tick_ic);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tick_ic)");
         this.tickIcon = (AppCompatImageView)view;
      }
   }

   /**
    * Replaces any earlier listener. Passing null makes clicks only move the tick.
    */
   public void setOnOptionItemClicked(OptionAdapter.OnOptionSelectedListener listener) {
      this.listener = listener;
   }

   /**
    * Called with the clicked option object and its adapter position.
    */
   public interface OnOptionSelectedListener {
      void onOptionSelected(Object option, int position);
   }
}
