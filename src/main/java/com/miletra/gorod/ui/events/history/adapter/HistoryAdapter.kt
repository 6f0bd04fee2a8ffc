/*
 * Feeds a RecyclerView with an operation history in which date header items sit between operation
 * items. Each position's view type comes from the item itself: date items by their type, and other
 * items by casting to OperationResponse and matching type_2 against the HistoryItemType string
 * types. The type's ordinal then picks one of three view holders. Expand state is kept in a
 * separate list indexed by position alongside items. Purchase holders read it through isExpand,
 * and setData replaces it together with the items.
 */
package com.miletra.gorod.ui.events.history.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.HistoryItemType
import ru.drarerex.core.model.OperationType
import ru.drarerex.core.model.network.OperationDate
import ru.drarerex.core.model.network.OperationItem
import ru.drarerex.core.model.network.OperationResponse
import ru.drarerex.core_ui.utils.replaceWith

class HistoryAdapter(
    private val items: MutableList<OperationItem>,
    private var expands: List<Boolean>,
    private val onExpand: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HistoryItemType.TYPE_DATE.ordinal -> HistoryTypeDateViewHolder.create(parent)
            HistoryItemType.TYPE_GOROD.ordinal,
            HistoryItemType.TYPE_QUEST.ordinal,
            HistoryItemType.TYPE_TROIKA.ordinal,
            HistoryItemType.TYPE_GOROD_SHOP.ordinal -> HistoryTypeQuestDrareRexViewHolder.create(parent)
            else -> HistoryTypePurchaseViewHolder.create(parent, ::isExpand, onExpand)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // A -1 view type matches no branch here, so such a holder is left unbound.
        when (getItemViewType(position)) {
            HistoryItemType.TYPE_GOROD.ordinal,
            HistoryItemType.TYPE_QUEST.ordinal,
            HistoryItemType.TYPE_TROIKA.ordinal,
            HistoryItemType.TYPE_GOROD_SHOP.ordinal -> {
                val vh = holder as HistoryTypeQuestDrareRexViewHolder
                vh.bind(item as OperationResponse)
            }
            HistoryItemType.TYPE_PURCHASE.ordinal -> {
                val vh = holder as HistoryTypePurchaseViewHolder
                vh.bind(item as OperationResponse, expands[position])
            }
            HistoryItemType.TYPE_DATE.ordinal -> {
                val vh = holder as HistoryTypeDateViewHolder
                vh.bind(item as OperationDate)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item whose type isn't OperationType.TYPE_DATE must be an OperationResponse, or the
        // cast throws ClassCastException.
        return when {
            items[position].type == OperationType.TYPE_DATE -> HistoryItemType.TYPE_DATE.ordinal
            (items[position] as OperationResponse).type_2 == HistoryItemType.TYPE_GOROD.stringType -> HistoryItemType.TYPE_GOROD.ordinal
            (items[position] as OperationResponse).type_2 == HistoryItemType.TYPE_QUEST.stringType -> HistoryItemType.TYPE_QUEST.ordinal
            (items[position] as OperationResponse).type_2 == HistoryItemType.TYPE_TROIKA.stringType -> HistoryItemType.TYPE_TROIKA.ordinal
            (items[position] as OperationResponse).type_2 == HistoryItemType.TYPE_GOROD_SHOP.stringType -> HistoryItemType.TYPE_GOROD_SHOP.ordinal
            (items[position] as OperationResponse).type_2 == HistoryItemType.TYPE_PURCHASE.stringType -> HistoryItemType.TYPE_PURCHASE.ordinal
            else -> -1
        }
    }

    private fun isExpand(position: Int): Boolean {
        return expands[position]
    }

    /**
     * Only re-binds the row; the expand flag it shows comes from expands, which this method
     * doesn't change.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    fun setData(operations: List<OperationItem>, expands: List<Boolean>) {
        items.replaceWith(operations)
        this.expands = expands
        notifyDataSetChanged()
    }

}
