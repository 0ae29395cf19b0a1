/*
 * Binds a list of Cast entries into cards, one row per entry, each showing a photo, a name and a
 * role label. onCreateViewHolder inflates the card layout, and CastViewHolder looks up its four
 * views once. onBindViewHolder fills those views and attaches a CastClickListener that holds this
 * adapter, the entry and its position. A tap reaches whatever OnCastClickListener is in the public
 * listener field at that moment, so the listener can be set or swapped after binding. A null list
 * is tolerated and shows as zero rows.
 */
package app.cinema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.Cast;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.List;

import taban.p.movies.android.R;

import app.date.ViewUtils;
import app.util.LayoutInflaterHelper;

public final class CastAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Cast> casts;
    /**
     * Read by CastClickListener only when a card is tapped. It may stay null, and then taps do
     * nothing.
     */
    public OnCastClickListener listener;

    public CastAdapter(Context context, List<Cast> casts) {
        this.context = context;
        this.casts = casts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflaterHelper.inflate(context, R.layout.cast_item_layout,
                parent, false, "LayoutInflater.from(cont…item_layout,parent,false)");
        return new CastViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CastViewHolder holder = (CastViewHolder) viewHolder;
        // cast stays null when the list is null, and every use below has a null branch: the role
        // falls back to the actor label, and the name and image get null.
        Cast cast = null;
        if (casts != null) {
            cast = casts.get(position);
        }
        // Only entries whose isDirector() is true get the director label. Every other entry,
        // including a null one, gets the actor label.
        holder.role.setText(cast != null && cast.isDirector() ? context.getString(R.string.director) : context.getString(R.string.actor));
        ViewUtils.loadImage(holder.image, context, cast != null ? cast.getImage() : null);
        holder.name.setText(cast != null ? cast.getName() : null);
        holder.container.setOnClickListener(new CastClickListener(this, cast, position));
    }

    @Override
    public int getItemCount() {
        return casts != null ? casts.size() : 0;
    }

    public final class CastViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CustomTextView name;
        public final CustomTextView role;
        public final CardView container;

        public CastViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.cast_img);
            this.image = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.cast_name);
            this.name = (CustomTextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.cast_role);
            this.role = (CustomTextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.parent_lyt);
            this.container = (CardView) findViewById4;
        }
    }

    public interface OnCastClickListener {
        void onItemClick(Cast cast, int pos);
    }
}
