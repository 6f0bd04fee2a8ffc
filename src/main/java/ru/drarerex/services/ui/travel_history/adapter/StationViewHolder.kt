/*
 * Renders one station visit row: an icon, two names, the entry time, and a strip of colored dots
 * with one dot per line of the station. The dots are rebuilt in code on every bind inside
 * layoutContainer. Because their params are RelativeLayout.LayoutParams, that container has to be
 * a RelativeLayout.
 */
package ru.drarerex.services.ui.travel_history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.overrideColor
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.services.R
import ru.drarerex.services.databinding.ItemServicesTravelHistoryMetroBinding
import ru.drarerex.services.model.TravelHistoryItem

class StationViewHolder private constructor(private val binding: ItemServicesTravelHistoryMetroBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): StationViewHolder {
            val binding = ItemServicesTravelHistoryMetroBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return StationViewHolder(binding)
        }
    }

    fun bind(item: TravelHistoryItem.Station) {
        Glide.with(itemView)
            .load(item.station.icon)
            .into(binding.iconImageView)
        binding.subTitleTextView.text = item.station.name
        binding.stationNameTextView.text = item.station.station?.name
        // This is null when entryAt is missing or does not parse with the default pattern, which
        // leaves the time empty.
        binding.timeTextView.text =
            item.station.entryAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_4)

        // The holder is reused, so the old dots are removed first. Without this, dots from earlier
        // rows would pile up.
        binding.layoutContainer.removeAllViews()
        item.station.station?.lines?.forEachIndexed { index, line ->
            val view = ImageView(itemView.context)
            // Each dot gets a generated id because the next dot's START_OF rule points at it.
            view.setId(View.generateViewId())
            view.setBackgroundResource(R.drawable.oval_blue2)
            val dimension = itemView.resources.getDimension(R.dimen.size_16).toInt()
            val layoutParams = RelativeLayout.LayoutParams(dimension, dimension)
            // Example with three lines: dot 0 aligns to the parent end, dot 1 sits at the start of
            // dot 0, and dot 2 at the start of dot 1. The dots run from the end toward the start
            // in list order. childCount - 1 is always the last dot added, because the container
            // was just emptied.
            if (index > 0) {
                layoutParams.addRule(RelativeLayout.START_OF, binding.layoutContainer.getChildAt(binding.layoutContainer.childCount - 1).id)
                // The negative end margin of size_5 pulls each dot over its neighbour so the dots
                // overlap.
                layoutParams.setMargins(0, 0, -itemView.resources.getDimension(R.dimen.size_5).toInt(), 0)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            view.layoutParams = layoutParams
            // The line's color string is parsed with black_000000 as the fallback and applied to
            // the oval background.
            val color = line.color.parseColor(itemView.context, R.color.black_000000)
            view.background.overrideColor(color)
            binding.layoutContainer.addView(view)
        }
    }
}
