/*
 * Renders one visited-station row: an icon, a name, the station name and an entry time reformatted
 * from PATTERN_DEFAULT to PATTERN_4. After these comes a row of colored circles, one per line of
 * the station. The circles are rebuilt as fresh ImageViews inside a RelativeLayout on every bind,
 * and each is positioned relative to the one added before it.
 */
package com.miletra.gorod.ui.travel_history.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemTravelHistoryMetroBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.VisitStations
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.parseColor
import ru.drarerex.core_ui.utils.parseDate

class StationViewHolder private constructor(private val binding: ItemTravelHistoryMetroBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(visitStations: VisitStations) {
        Glide.with(itemView).load(visitStations.icon).into(binding.iconImageView)
        binding.subTitleTextView.text = visitStations.name
        binding.stationNameTextView.text = visitStations.station?.name
        // Null when entryAt is missing or does not parse, which leaves the time label empty.
        binding.timeTextView.text = visitStations.entryAt?.let {
            parseDate(it, DatePattern.PATTERN_DEFAULT)?.let { date ->
                format(date, DatePattern.PATTERN_4)
            }
        }
        // Holders are reused, so the circles from the previous bind are removed first; without
        // this they would pile up on each rebind.
        binding.layoutContainer.removeAllViews()
        // One colored circle per metro line, laid out right to left with a slight overlap
        visitStations.station?.lines?.forEachIndexed { index, line ->
            val image = ImageView(itemView.context)
            // A generated id lets the next circle anchor itself to this one with START_OF.
            image.id = View.generateViewId()
            image.setBackgroundResource(R.drawable.oval_blue2)
            val size = itemView.resources.getDimension(R.dimen.size_16).toInt()
            val layoutParams = RelativeLayout.LayoutParams(size, size)
            // For three lines, circle 0 aligns to the parent's end, circle 1 sits at the start of
            // circle 0, and circle 2 sits at the start of circle 1. The negative end margin of
            // size_5 pulls each later circle over its neighbour.
            if (index > 0) {
                layoutParams.addRule(
                    RelativeLayout.START_OF,
                    binding.layoutContainer.getChildAt(binding.layoutContainer.childCount - 1).id
                )
                layoutParams.setMargins(0, 0, -itemView.resources.getDimension(R.dimen.size_5).toInt(), 0)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            image.layoutParams = layoutParams
            // R.color.grey_de000000 is passed to parseColor as the fallback color.
            val color = parseColor(line.color, itemView.context, R.color.grey_de000000)
            // The tint is applied according to the background drawable's actual class; a
            // background of any other type keeps the resource's own color.
            when (val bg = image.background) {
                is ShapeDrawable -> bg.paint.color = color
                is GradientDrawable -> bg.setColor(color)
                is ColorDrawable -> bg.color = color
            }
            binding.layoutContainer.addView(image)
        }
    }

    companion object {
        fun create(parent: ViewGroup): StationViewHolder {
            val binding =
                ItemTravelHistoryMetroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StationViewHolder(binding)
        }
    }
}
