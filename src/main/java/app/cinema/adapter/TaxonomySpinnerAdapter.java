/*
 * Supplies a spinner with taxonomy terms and puts the title in front of them as the first entry.
 * The constructor builds displayItems from a title entry followed by every given item, and
 * getCount, getItem, getItemId and getView all index into that list. For example, 3 items give a
 * count of 4, with position 1 holding the first item.
 */
package app.cinema.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.zendetro.studio.cinema.model.Taxonomy;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import taban.p.movies.android.R;

public final class TaxonomySpinnerAdapter extends BaseAdapter {
   public final String title;
   public final List<Taxonomy> items;
   /**
    * Filled once in the constructor and never changed afterwards, so later changes to the caller's
    * list do not reach the spinner.
    */
   public final List<Taxonomy> displayItems = new ArrayList();
   public final Context context;

   @Override
   public int getCount() {
      return this.displayItems.size();
   }

   @Override
   public Object getItem(int position) {
      return this.displayItems.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Uses the term id as the row id, so the title entry reports whatever term id the
      // constructor gave it.
      return (long)((Taxonomy)this.displayItems.get(position)).getTermId();
   }

   @Override
   @SuppressLint({"ViewHolder"})
   public View getView(int position, View convertView, ViewGroup parent) {
      // A fresh row is inflated on each call and convertView is ignored; the lint suppression
      // above covers this.
      View view = LayoutInflater.from(this.context).inflate(R.layout.simple_selector_spinner_item_layout, parent, false);
      TextView itemNameTv = (CustomTextView)view.findViewById(R.id.item_name);
      Intrinsics.checkNotNullExpressionValue(itemNameTv, "itemNameTv");
      itemNameTv.setText((CharSequence)((Taxonomy)this.displayItems.get(position)).getName());
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return view;
   }

   public TaxonomySpinnerAdapter(Context context, List<? extends Taxonomy> items, String title) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(title, "title");
      this.context = context;
      this.items = (List<Taxonomy>) items;
      this.title = title;
      // The title is shown as the first entry of the spinner
      this.displayItems.add(0, new Taxonomy(0, null, null, title, 0, null, "", 0, 0, 0));
      this.displayItems.addAll(this.items);
   }
}
