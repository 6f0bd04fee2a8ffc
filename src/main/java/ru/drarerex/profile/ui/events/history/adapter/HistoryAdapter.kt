/*
 * Backs the operations history list. getItemViewType maps each OperationItem to one of four row
 * kinds, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. items and
 * expands are parallel lists indexed by adapter position, and expands is read only for purchase
 * rows. setData swaps both lists and redraws every row, while updateItem redraws a single row.
 */
package ru.drarerex.profile.ui.events.history.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.HistoryItemType
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.profile.model.OperationItem

class HistoryAdapter(
    private val items: MutableList<OperationItem>,
    private var expands: MutableList<Boolean>,
    private val onExpand: (Int) -> Unit,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Only the ordinals are used, as view type ints; getItemViewType and onCreateViewHolder
         * both go through this enum, so the two stay consistent if entries are reordered.
         */
        private enum class ItemType {
            COMMON,
            PURCHASE,
            BANK,
            DATE,
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Cases are tried in order: a Date item is DATE; an Operation of TYPE_PURCHASE or
        // TYPE_GOROD_SHOP is PURCHASE (ordinal 1); TYPE_BANK is BANK (2); any other item falls to
        // COMMON (0).
        return when {
            item is OperationItem.Date -> ItemType.DATE.ordinal
            item is OperationItem.Operation
                    && (item.data.type == HistoryItemType.TYPE_PURCHASE || item.data.type == HistoryItemType.TYPE_GOROD_SHOP) -> ItemType.PURCHASE.ordinal
            item is OperationItem.Operation && item.data.type == HistoryItemType.TYPE_BANK -> ItemType.BANK.ordinal
            else -> ItemType.COMMON.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder and item pair matching no branch is left unbound; purchase rows read
        // expands[position], so expands needs an entry at every purchase position.
        when {
            holder is HistoryTypeDateViewHolder && item is OperationItem.Date -> holder.bind(item)
            holder is HistoryTypePurchaseViewHolder && item is OperationItem.Operation -> holder.bind(
                item,
                expands[position]
            )
            holder is HistoryTypeBankViewHolder && item is OperationItem.Operation -> holder.bind(item)
            holder is HistoryTypeQuestDrareRexViewHolder && item is OperationItem.Operation -> holder.bind(
                item
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ItemType.DATE.ordinal -> {
                HistoryTypeDateViewHolder.create(parent)
            }
            viewType == ItemType.BANK.ordinal -> {
                HistoryTypeBankViewHolder.create(parent, onItemClick)
            }
            viewType == ItemType.PURCHASE.ordinal -> {
                // The holder gets isExpand as a function rather than the list, so it always reads
                // the list the adapter currently holds, including one installed later by setData.
                HistoryTypePurchaseViewHolder.create(parent, this::isExpand, onExpand, onItemClick)
            }
            else -> {
                // COMMON, and any view type not matched above, gets this holder.
                HistoryTypeQuestDrareRexViewHolder.create(parent, onItemClick)
            }
        }
    }

    internal fun isExpand(position: Int): Boolean {
        return expands[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * items is refilled through replaceWith, while expands is kept by reference, so later changes
     * the caller makes to that list are what binding and isExpand see.
     */
    fun setData(operations: MutableList<OperationItem>, expands: MutableList<Boolean>) {
        items.replaceWith(operations)
        this.expands = expands
        notifyDataSetChanged()
    }

    /**
     * Rebinds just this row, so its holder re-reads the item and, for a purchase row, its expands
     * entry.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }
}
