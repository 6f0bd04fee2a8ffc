package adapter

import ecom.ui.AdapterDelegate

/**
 * The delegates of an adapter and the items it shows. An item's view type is the index of the
 * first delegate that shows it.
 */
data class DelegationManager(
    val delegates: List<AdapterDelegate>,
    val items: List<Any> = emptyList(),
) {
    fun getItemViewType(position: Int): Int {
        val item = items[position]
        return delegates.indexOfFirst { it.isForItem(item) }
    }

    fun getAdapterDelegate(viewType: Int): AdapterDelegate = delegates[viewType]
}
