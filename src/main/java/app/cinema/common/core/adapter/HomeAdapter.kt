/*
 * Backs the home list with a mixed list of HomeSetting and Ad items. getItemViewType picks the ad
 * layout for Ad items and the setting layout for everything else, and onBindViewHolder fills each
 * holder to match. A setting row shows its name and a nested RecyclerView driven by
 * MovieListAdapter over that setting's posts. Both click listeners are public fields set after
 * construction; while they are null, clicks do nothing.
 */
package app.cinema.common.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callback.PostListener
import app.cinema.adapter.MovieListAdapter
import app.cinema.adapter.home.HomeSettingListener
import app.date.loadImage
import ir.zendetro.studio.cinema.model.Ad
import ir.zendetro.studio.cinema.model.AppOptions
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.widget.CustomTextView
import taban.p.movies.android.R

/**
 * The home page's rows: one row of posts per home setting, with ads placed between the rows.
 */
class HomeAdapter(
    private val context: Context,
    private val options: AppOptions?,
    val items: MutableList<Any>,
    private val postListener: PostListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var settingClickListener: HomeSettingListener? = null

    @JvmField
    var adClickListener: AdClickListener? = null

    interface AdClickListener {
        fun onAdClicked(ad: Ad, position: Int)
    }

    /**
     * An item that is neither Ad nor HomeSetting gets the setting layout but is left unbound.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Ad) AD else SETTING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == AD) AdViewHolder(inflater.inflate(R.layout.home_ad_item_layout, parent, false))
        else SettingViewHolder(inflater.inflate(R.layout.home_setting_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is SettingViewHolder && item is HomeSetting) {
            holder.title.text = item.name
            // adapterPosition is read at click time, so it reflects moves since binding; it may be
            // NO_POSITION for a detached holder.
            holder.title.setOnClickListener { settingClickListener?.onSettingClick(item, holder.adapterPosition) }
            // A null post list is replaced by an empty one stored back on the setting, so the
            // setting and the nested adapter share one list.
            val posts = item.posts ?: mutableListOf<Any>().also { item.posts = it }
            // A new nested adapter is built on every bind and given the post click listener.
            holder.movies.adapter = MovieListAdapter(context, options, posts).also { it.listener = postListener }
        } else if (holder is AdViewHolder && item is Ad) {
            holder.image.loadImage(context, item.image.url)
            holder.image.setOnClickListener { adClickListener?.onAdClicked(item, holder.adapterPosition) }
        }
    }

    override fun getItemCount() = items.size

    class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: CustomTextView = view.findViewById(R.id.home_setting_title)
        val movies: RecyclerView = view.findViewById(R.id.home_setting_rv)
    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ad_img)
    }

    companion object {
        const val SETTING = 0
        const val AD = 1
    }
}
