/*
 * Describes one drawer menu row with an optional icon and a title. createViewHolder inflates the
 * row layout into a ViewHolder, and bindViewHolder fills that holder, tinting the icon by the
 * inherited checked state. The with… setters return the same instance so tints can be chained when
 * the item is built, and they must run before binding because binding reads them.
 */
package ir.zendetro.studio.cinema.model

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.adapter.DrawerAdapter
import taban.p.movies.android.R

@Suppress("MemberVisibilityCanBePrivate")
class DrawerSimpleItem(private val icon: Drawable?, private val title: String) : DrawerItem<DrawerAdapter.DrawerViewHolder>(){
    /**
     * Each tint is 0 until its matching with… setter runs.
     */
    private var selectedItemIconTint = 0
    private var normalItemIconTint = 0
    private var normalItemTextTint = 0
    private var selectedItemTextTint = 0

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself; the returned
     * holder is the nested ViewHolder type that bindViewHolder checks for.
     */
    override fun createViewHolder(parent: ViewGroup?): DrawerAdapter.DrawerViewHolder {
        return ViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.menu_drawer_item_layout, parent, false))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        holder.let {
            // A holder of any other type is left untouched rather than failing.
            if (it is DrawerSimpleItem.ViewHolder){
                it.title.text = title
                it.icon.setImageDrawable(icon)
                it.icon.setColorFilter(if (isChecked()) selectedItemIconTint else normalItemIconTint)

            }
        }
    }

    fun withIconTint(normalItemIconTint: Int): DrawerSimpleItem {
        this.normalItemIconTint = normalItemIconTint
        return this
    }

    fun withSelectedIconTint(selectedItemIconTint: Int): DrawerSimpleItem {
        this.selectedItemIconTint = selectedItemIconTint
        return this
    }

    fun withSelectedTextTint(selectedItemTextTint: Int): DrawerSimpleItem {
        this.selectedItemTextTint = selectedItemTextTint
        return this
    }

    fun withTextTint(normalItemTextTint: Int): DrawerSimpleItem {
        this.normalItemTextTint = normalItemTextTint
        return this
    }

    class ViewHolder(itemView: View): DrawerAdapter.DrawerViewHolder(itemView) {
        /**
         * Both views are cast without a null check, so the layout must contain these ids with
         * these view types or construction throws.
         */
        val icon: ImageView = itemView.findViewById<View>(R.id.drawer_item_icon) as ImageView
        val title: TextView = itemView.findViewById<View>(R.id.drawer_item_txt) as TextView
    }
}
