/*
 * Base list adapter that binds each item into its view holder and forwards taps on a row to the
 * optional click callback, passing the item bound to that row.
 */
package app.payment

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ClickableListAdapter(
    val onItemClick: ((Any?) -> Unit)?,
    diffUtilCallback: ItemCallback
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffUtilCallback) {

    companion object {
        @JvmStatic
        fun dispatchClick(
            adapter: ClickableListAdapter,
            item: Any,
            view: View
        ) {
            adapter.onItemClick?.invoke(item)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Subclasses must create only ItemViewHolder instances; any other holder type throws
        // ClassCastException here.
        val holder = holder as ItemViewHolder
        bindItem(holder, position)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is replaced on every bind, so a recycled row reports the item it was last
        // bound to; a null callback makes taps do nothing.
        holder.itemView.setOnClickListener { view ->
            dispatchClick(this, item, view)
        }
    }

}
