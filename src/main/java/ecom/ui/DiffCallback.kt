package ecom.ui

import adapter.DelegationManager
import androidx.recyclerview.widget.DiffUtil

/** Diffs two item lists of an [EcomAdapter], asking the delegate that shows the new item. */
internal class DiffCallback(
    private val old: DelegationManager,
    private val new: DelegationManager,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.items.size

    override fun getNewListSize(): Int = new.items.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldItemPosition, newItemPosition) { delegate, oldItem, newItem -> delegate.areItemsTheSame(oldItem, newItem) }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldItemPosition, newItemPosition) { delegate, oldItem, newItem -> delegate.areContentsTheSame(oldItem, newItem) }

    /** Items that different delegates show are never the same row. */
    private inline fun compare(oldPosition: Int, newPosition: Int, same: (AdapterDelegate, Any, Any) -> Boolean): Boolean {
        val oldItem = old.items[oldPosition]
        val newItem = new.items[newPosition]
        val delegate = new.delegates.firstOrNull { it.isForItem(newItem) } ?: return false
        return delegate.isForItem(oldItem) && same(delegate, oldItem, newItem)
    }
}
