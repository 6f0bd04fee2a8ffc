/*
 * RecyclerView adapter that keeps its items inside a DelegationManager and routes view-type
 * lookup, holder creation, binding, and the attach, detach and recycle callbacks to the delegate
 * registered for each view type.
 */
package ecom.ui

import adapter.DelegationManager
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@Suppress("LeakingThis")
open class EcomAdapter(vararg adapters: AdapterDelegate) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected open var delegate = DelegationManager(adapters.toList())

    open fun submitData(data: List<Any>) {
        // Diffs the current manager against a copy holding the new items, then swaps before
        // dispatching, because the dispatched notifications make RecyclerView read getItemCount
        // and bind from the new list.
        val newDelegate = delegate.copy(items = data)
        val diffCallback = DiffCallback(delegate, newDelegate)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        delegate = newDelegate
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = delegate.items.size

    override fun getItemViewType(itemPosition: Int): Int = delegate.getItemViewType(itemPosition)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the current items rather than read from the holder.
        delegate.getAdapterDelegate(getItemViewType(position)).bind(holder, delegate.items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegate.getAdapterDelegate(viewType)
            .createViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegate.getAdapterDelegate(holder.itemViewType).onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegate.getAdapterDelegate(holder.itemViewType).onViewDetached(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegate.getAdapterDelegate(holder.itemViewType).onViewRecycled(holder)
    }
}
