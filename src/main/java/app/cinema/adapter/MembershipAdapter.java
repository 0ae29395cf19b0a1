/*
 * Backs a RecyclerView of membership rows, and shows three shimmer placeholder rows while the list
 * is empty. getItemCount and getItemViewType both look only at whether the list is empty, so every
 * position gets the same type: 10 for placeholders or 20 for real rows. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills in only the real rows, setting name,
 * formatted expiry and a coloured status label. The list passed to the constructor is held and
 * read on every call, so whoever changes it must notify the adapter.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.zendetro.studio.cinema.model.Membership;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import taban.p.movies.android.R;
import app.util.LayoutInflaterHelper;

/**
 * Two row kinds share one adapter, so holders are typed only as RecyclerView.ViewHolder and are
 * told apart by instanceof when bound.
 */
public final class MembershipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   /**
    * The caller's list is held as given, not copied, so its current size and contents decide the
    * rows.
    */
   public final List<Membership> memberships;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The Kotlin check throws at once if parent is null, before any layout is inflated.
      Intrinsics.checkNotNullParameter(parent, "parent");
      // 20 is a loaded membership row, anything else a shimmer placeholder
      RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)(viewType == 20 ? (RecyclerView.ViewHolder)(new MembershipAdapter.MembershipViewHolder(LayoutInflaterHelper.inflate(this.context, R.layout.membership_item_layout, parent, false, "LayoutInflater.from(cont…item_layout,parent,false)"))) : (RecyclerView.ViewHolder)(new MembershipAdapter.ShimmerViewHolder(LayoutInflaterHelper.inflate(this.context, R.layout.sub_plan_shimmer_lyt, parent, false, "LayoutInflater.from(cont…shimmer_lyt,parent,false)"))));
      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Placeholder holders fail this test and are left exactly as inflated.
      if (holder instanceof MembershipAdapter.MembershipViewHolder) {
         // Indexing directly is valid because membership rows only exist when the list is
         // non-empty, and then the item count equals the list size.
         Membership membership = (Membership)this.memberships.get(position);
         ((MembershipAdapter.MembershipViewHolder)holder).nameTv.setText(membership.getName());
         ((MembershipAdapter.MembershipViewHolder)holder).expireTv.setText((CharSequence)this.context.getString(R.string.membership_expire_format, new Object[]{membership.getExpire()}));
         // Status strings map to a label and colour: active is green, expired and canceled are
         // red, and pending is yellow.
         CustomTextView statusTv = ((MembershipAdapter.MembershipViewHolder)holder).statusTv;
         String status = membership.getStatus();
         String statusText;
         // areEqual is null-safe, so a null status falls through to the empty label rather than
         // throwing.
         if (Intrinsics.areEqual(status, "active")) {
            statusText = this.context.getString(R.string.active);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.active)");
            statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.green_A700));
         } else if (Intrinsics.areEqual(status, "expired")) {
            statusText = this.context.getString(R.string.expired);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.expired)");
            statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.red_A700));
         } else if (Intrinsics.areEqual(status, "pending")) {
            statusText = this.context.getString(R.string.pending);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.pending)");
            statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.yellow_A700));
         } else if (Intrinsics.areEqual(status, "canceled")) {
            statusText = this.context.getString(R.string.canceled);
            Intrinsics.checkNotNullExpressionValue(statusText, "context.getString(R.string.canceled)");
            statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.red_A700));
         } else {
            // An unknown status gets an empty label, and the text colour is not set on this path.
            statusText = "";
         }

         statusTv.setText(statusText);
      }

   }

   @Override
   public int getItemCount() {
      // Three shimmer placeholders while nothing is loaded
      return this.memberships.isEmpty() ? 3 : this.memberships.size();
   }

   @Override
   public int getItemViewType(int position) {
      // For example, with an empty list positions 0 to 2 all return 10, and with 5 memberships
      // positions 0 to 4 all return 20.
      return this.memberships.isEmpty() ? 10 : 20;
   }

   /**
    * The parameter named plans becomes the memberships list that every other method reads.
    */
   public MembershipAdapter(Context context, List<Membership> plans) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(plans, "plans");
      this.context = context;
      this.memberships = plans;
   }

   /**
    * Looks up the three text views once per holder, so binding only sets text and colour without
    * searching the view tree.
    */
   public final class MembershipViewHolder extends RecyclerView.ViewHolder {
      public final CustomTextView nameTv;
      public final CustomTextView statusTv;
      public final CustomTextView expireTv;

      public MembershipViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.plan_name_tv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.plan_name_tv)");
         this.nameTv = (CustomTextView)view;
         view = itemView.findViewById(R.id.plan_status_tv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.plan_status_tv)");
         this.statusTv = (CustomTextView)view;
         view = itemView.findViewById(R.id.plan_expire_tv);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.plan_expire_tv)");
         this.expireTv = (CustomTextView)view;
      }
   }

   /**
    * Only confirms that the inflated layout has a ShimmerFrameLayout under shimmer_lyt; the
    * reference is not kept, so binding never touches it.
    */
   public final class ShimmerViewHolder extends RecyclerView.ViewHolder {

      public ShimmerViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.shimmer_lyt);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.shimmer_lyt)");
         ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)view;
      }
   }
}
