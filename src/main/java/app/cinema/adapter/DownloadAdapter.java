/*
 * Lists downloadable items of two kinds in a single row layout. Film entries are shown by quality
 * with a download icon, and SubtitleLang entries are shown by name with no icon. Each bind
 * attaches a click handler that picks the link for the item's kind, getLink() for a film and
 * getSubLink() for a subtitle. The handler passes that link to the OnDownloadClickListener held in
 * the listener field. The list is held by reference and its size is the row count, so the caller's
 * changes show once the adapter is notified.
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

import taban.p.movies.android.R;

import app.util.LayoutInflaterHelper;

public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Object> downloads;
    public OnDownloadClickListener listener;

    public void setOnDownloadClickListener(OnDownloadClickListener listener) {
        this.listener = listener;
    }

    public DownloadAdapter(android.content.Context context, List<? extends Object> downloadList) {
        this.context = context;
        // The unchecked cast lets one adapter take a list of films, of subtitles or of both. Items
        // are only ever read, and each is tested with instanceof before use.
        this.downloads = (List<Object>) downloadList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadAdapter.DownloadViewHolder(LayoutInflaterHelper.inflate(context, R.layout.download_list_item_layout,
                parent, false, "LayoutInflater.from(cont…item_layout,parent,false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadAdapter.DownloadViewHolder) {
            // item is captured by the click handler below. The handler therefore acts on the item
            // bound to this row, not on whatever later sits at this position.
            Object item = this.downloads.get(position);

            // A Film row sets the download icon and a SubtitleLang row clears it, so a recycled
            // holder never keeps an icon from its last bind.
            if (item instanceof Film) {
                ((DownloadAdapter.DownloadViewHolder) holder).icon.setImageResource(R.drawable.ic_baseline_download_24);
                ((DownloadAdapter.DownloadViewHolder) holder).name.setText(((Film) item).getQuality());
            } else if (item instanceof SubtitleLang) {
                ((DownloadAdapter.DownloadViewHolder) holder).icon.setImageDrawable(null);
                ((DownloadAdapter.DownloadViewHolder) holder).name.setText(((SubtitleLang) item).getName());
            }

            ((DownloadAdapter.DownloadViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is read at click time rather than bind time, so
                    // setOnDownloadClickListener can be called after rows are shown. An item of
                    // any other kind produces no callback.
                    String link;
                    if (item instanceof Film) {
                        OnDownloadClickListener listener = DownloadAdapter.this.listener;
                        if (listener != null) {
                            link = ((Film) item).getLink();
                            listener.onDownloadClick(link);
                        }
                    } else if (item instanceof SubtitleLang) {
                        OnDownloadClickListener listener = DownloadAdapter.this.listener;
                        if (listener != null) {
                            link = ((SubtitleLang) item).getSubLink();
                            listener.onDownloadClick(link);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.downloads.size();
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final AppCompatImageView icon;
        public final CustomTextView name;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.dl_ic);
            this.icon = (AppCompatImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.dl_name);
            this.name = (CustomTextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.parent_lyt);
            this.container = (LinearLayout) findViewById3;
        }
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(String link);
    }
}
