/*
 * Feeds a RecyclerView with a mixed list of history entries, turning each date entry into a header
 * row and every other entry into a clickable operation row. The view type is the ordinal of a
 * private enum, so getItemViewType and onCreateViewHolder must agree on that encoding.
 */
package ru.drarerex.bank.ui.main_screens.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.bank.model.HistoryItem

class HistoryAdapter(
    private var data: List<HistoryItem>,
    private val onOperationClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private enum class ItemType {DATE, OPERATION}

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // Any entry that is not a DateItem counts as an operation, so every other HistoryItem
        // subtype gets the operation row.
        return when (item) {
            is HistoryItem.DateItem -> {
                ItemType.DATE
            }
            else -> {
                ItemType.OPERATION
            }
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // Binding needs both the holder and the item to match; a mismatched pair leaves the holder
        // showing its previous content.
        if (holder is HistoryDateHolder && item is HistoryItem.DateItem) {
            holder.bind(item)
        } else if (holder is HistoryOperationHolder && item is HistoryItem.OperationItem) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.DATE.ordinal -> {
                HistoryDateHolder.create(parent)
            }
            else -> {
                HistoryOperationHolder.create(parent, onOperationClick)
            }
        }
    }

    fun setData(data: List<HistoryItem>) {
        // The list reference is replaced, not copied, and notifyDataSetChanged rebinds every
        // visible row.
        this.data = data
        notifyDataSetChanged()
    }

}
