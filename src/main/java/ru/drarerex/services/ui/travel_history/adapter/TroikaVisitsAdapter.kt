/*
 * Drives a RecyclerView from a list of TravelHistoryItem using three holder kinds. getItemViewType
 * returns an ItemType ordinal, onCreateViewHolder maps that ordinal back to a holder, and
 * onBindViewHolder binds only when the holder and the item types agree.
 */
package ru.drarerex.services.ui.travel_history.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.services.model.TravelHistoryItem

class TroikaVisitsAdapter(
    private var data: List<TravelHistoryItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The ordinals serve as view type ints. Both mappings read the same enum, so they stay
         * consistent if the entries are reordered.
         */
        private enum class ItemType {
            METADATA, DATE, STATION
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither Metadata nor Date gets STATION, matching the else branch in
        // onCreateViewHolder.
        return when (data[position]) {
            is TravelHistoryItem.Metadata -> ItemType.METADATA.ordinal
            is TravelHistoryItem.Date -> ItemType.DATE.ordinal
            else -> ItemType.STATION.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // If an item falls into STATION but is not a Station, no branch matches and nothing is
        // bound to the holder.
        when {
            holder is MetadataViewHolder && item is TravelHistoryItem.Metadata -> {
                holder.bind(item)
            }
            holder is DateViewHolder && item is TravelHistoryItem.Date -> {
                holder.bind(item)
            }
            holder is StationViewHolder && item is TravelHistoryItem.Station -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.METADATA.ordinal -> MetadataViewHolder.create(parent)
            ItemType.DATE.ordinal -> DateViewHolder.create(parent)
            else -> StationViewHolder.create(parent)
        }
    }

    fun setData(data: List<TravelHistoryItem>) {
        this.data = data
        // The list is replaced by reference and every row is rebound, with no item-level change
        // animations.
        notifyDataSetChanged()
    }
}
