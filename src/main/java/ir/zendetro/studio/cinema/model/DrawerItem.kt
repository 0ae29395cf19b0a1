package ir.zendetro.studio.cinema.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cinema.adapter.DrawerAdapter

/**
 * One row of the side menu: it makes and binds its own view holder and keeps its checked state.
 */
abstract class DrawerItem<T : DrawerAdapter.DrawerViewHolder> {
    /**
     * The checked state is kept on the item, not on the view holder, so it outlives row views that
     * the list recycles.
     */
    private var checked = false

    abstract fun createViewHolder(parent: ViewGroup?): T

    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder)

    fun isChecked() = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    open fun isSelectable() = true
}
