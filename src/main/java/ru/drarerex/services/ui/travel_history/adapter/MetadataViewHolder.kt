/*
 * Fills the summary row at the top of the list from item.data. It shows three counts, a note and a
 * visits label, loads two icons with Glide, and colors the station count by whether stations are
 * allowed. Every view is set on each bind, so a recycled row keeps nothing from its last item.
 */
package ru.drarerex.services.ui.travel_history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.services.R
import ru.drarerex.services.databinding.ItemServicesTravelHistoryMetadataBinding
import ru.drarerex.services.model.TravelHistoryItem

class MetadataViewHolder private constructor(private val binding: ItemServicesTravelHistoryMetadataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): MetadataViewHolder {
            val binding = ItemServicesTravelHistoryMetadataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MetadataViewHolder(binding)
        }
    }

    fun bind(item: TravelHistoryItem.Metadata) {
        // The counts are turned into strings first, because setting text from an Int would treat
        // the value as a string resource id.
        binding.titleTextView.text = item.data.totalVisitsCount.toString()
        binding.monthCountTextView.text = item.data.currentMonthVisitsCount.toString()
        binding.countStationTextView.text = item.data.stationsCount.toString()
        binding.noteTextView.text = item.data.note

        // When totalVisits is null the text is set to null, which a TextView shows as empty.
        binding.totalVisitsTextView.text = item.data.totalVisits?.name
        // Glide requests are tied to itemView. Loading into the same ImageView on a rebind
        // replaces the earlier request for this recycled row.
        Glide.with(itemView)
            .load(item.data.totalVisits?.icon)
            .into(binding.totalVisitsImageView)

        Glide.with(itemView)
            .load(item.data.stations?.icon)
            .into(binding.metroLogoImageView)

        // The check is `!= true`, so stations being null, allowed being null, or allowed being
        // false all give grey. Only an explicit true gives black, and both branches set a color so
        // a reused row never keeps the old one.
        if (item.data.stations?.allowed != true) {
            binding.countStationTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_9ba3b9
                )
            )
        } else {
            binding.countStationTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    android.R.color.black
                )
            )
        }
    }
}
