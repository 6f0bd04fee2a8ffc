package ecom.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of an [EcomAdapter]: it says which items it shows, makes their holders and binds
 * them. Items are the same row when [areItemsTheSame], and need no rebind when [areContentsTheSame].
 */
interface AdapterDelegate {

    fun isForItem(item: Any): Boolean

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun bind(holder: RecyclerView.ViewHolder, items: List<Any>, position: Int)

    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun onViewAttached(holder: RecyclerView.ViewHolder) = Unit

    fun onViewDetached(holder: RecyclerView.ViewHolder) = Unit

    fun onViewRecycled(holder: RecyclerView.ViewHolder) = Unit
}
