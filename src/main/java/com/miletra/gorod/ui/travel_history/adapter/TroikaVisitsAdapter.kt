/*
 * Feeds a RecyclerView with a mixed travel-history list, using each item's TravelHistoryType
 * ordinal as the view type. getItemViewType derives the type from the item, and onCreateViewHolder
 * builds the matching metadata, station or date holder. onBindViewHolder casts both holder and
 * item back to that pair, so an item's type must agree with its class. The list is replaced with
 * add or extended with addMore.
 */
package com.miletra.gorod.ui.travel_history.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.TravelHistoryType
import ru.drarerex.core.model.network.TravelDate
import ru.drarerex.core.model.network.TravelHistoryItem
import ru.drarerex.core.model.network.TroikaVisitsMetadata
import ru.drarerex.core.model.network.VisitStations

class TroikaVisitsAdapter(private var data: MutableList<TravelHistoryItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TravelHistoryType.METADATA.ordinal -> {
                MetadataViewHolder.create(parent)
            }
            TravelHistoryType.STATION.ordinal -> {
                StationViewHolder.create(parent)
            }
            else -> {
                // Any view type other than METADATA or STATION gets a date holder; since
                // getItemViewType returns only three ordinals, that is DATE.
                DateViewHolder.create(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        when (getItemViewType(position)) {
            TravelHistoryType.METADATA.ordinal -> {
                (holder as MetadataViewHolder).bind(item as TroikaVisitsMetadata)
            }
            TravelHistoryType.STATION.ordinal -> {
                (holder as StationViewHolder).bind(item as VisitStations)
            }
            TravelHistoryType.DATE.ordinal -> {
                (holder as DateViewHolder).bind(item as TravelDate)
            }
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return when (data[position].type) {
            TravelHistoryType.METADATA -> TravelHistoryType.METADATA.ordinal
            TravelHistoryType.STATION -> TravelHistoryType.STATION.ordinal
            TravelHistoryType.DATE -> TravelHistoryType.DATE.ordinal
        }
    }

    fun add(items: MutableList<TravelHistoryItem>) {
        // The adapter keeps the passed list itself, not a copy, so a later addMore appends into
        // the caller's list; every row is then rebound.
        this.data = items
        notifyDataSetChanged()
    }

    fun addMore(items: List<TravelHistoryItem>) {
        // The old size is read before appending: with 10 rows and 5 new items, positions 10 to 14
        // are reported as inserted, and an empty list reports a range of zero.
        val positionStart = this.data.size
        this.data.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }
}
