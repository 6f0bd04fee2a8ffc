/*
 * Fills the summary row of the travel history from a TroikaVisitsMetadata. It shows three counts
 * as text, a note, a label and two icons loaded through Glide. The station count's text color
 * shows whether stations are allowed.
 */
package com.miletra.gorod.ui.travel_history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemTravelHistoryMetadataBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.TroikaVisitsMetadata

class MetadataViewHolder private constructor(private val binding: ItemTravelHistoryMetadataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(troikaVisitsMetadata: TroikaVisitsMetadata) {
        binding.titleTextView.text = troikaVisitsMetadata.totalVisitsCount.toString()
        binding.monthCountTextView.text = troikaVisitsMetadata.currentMonthVisitsCount.toString()
        binding.countStationTextView.text = troikaVisitsMetadata.stationsCount.toString()
        binding.noteTextView.text = troikaVisitsMetadata.note
        binding.totalVisitsTextView.text = troikaVisitsMetadata.totalVisits?.name
        // Glide requests are tied to itemView, so a new load into the same image view of a reused
        // holder replaces the earlier request.
        Glide.with(itemView)
            .load(troikaVisitsMetadata.totalVisits?.icon)
            .into(binding.totalVisitsImageView)
        Glide.with(itemView)
            .load(troikaVisitsMetadata.stations?.icon)
            .into(binding.metroLogoImageView)
        // The `== true` check sends a null stations object or a null allowed flag to the grey
        // branch. Both branches set a color, so a recycled row never keeps the previous row's
        // color.
        if (troikaVisitsMetadata.stations?.allowed == true) {
            binding.countStationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        } else {
            binding.countStationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_9ba3b9))
        }
    }

    companion object {
        fun create(parent: ViewGroup): MetadataViewHolder {
            val binding =
                ItemTravelHistoryMetadataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MetadataViewHolder(binding)
        }
    }
}
