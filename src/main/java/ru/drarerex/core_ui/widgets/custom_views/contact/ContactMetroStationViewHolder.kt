/*
 * Binds one metro station row: it sets the station name and rebuilds a row of small dots, one for
 * each of the station's lines, tinted with that line's color. The dots are created in code inside
 * layoutContainer and positioned against each other with RelativeLayout rules that refer to view
 * ids.
 */
package ru.drarerex.core_ui.widgets.custom_views.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.MetroStation
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemContactMetroBinding
import ru.drarerex.core_ui.utils.overrideColor
import ru.drarerex.core_ui.utils.parseColor

class ContactMetroStationViewHolder private constructor(private val binding: ItemContactMetroBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) =
            ContactMetroStationViewHolder(
                ItemContactMetroBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    fun bind(metroStation: MetroStation) {
        binding.stationNameTextView.setText(metroStation.name)
        // Clears the dots of whatever station this recycled holder showed before, and a null lines
        // list leaves the container empty.
        binding.layoutContainer.removeAllViews()

        metroStation.lines?.forEachIndexed { index, line ->

            val viewDot = ImageView(itemView.context)

            // A generated id lets the next dot refer to this one in its END_OF rule.
            viewDot.id = View.generateViewId()
            viewDot.setBackgroundResource(R.drawable.oval_blue2)

            val myLayoutParams = RelativeLayout.LayoutParams(
                itemView.resources.getDimension(R.dimen.size_12).toInt(),
                itemView.resources.getDimension(R.dimen.size_12).toInt()
            )

            // Later dots go on the end side of the last added child with a negative size_5 left
            // margin, so neighbouring 12-size dots overlap, while the first is pinned to the
            // parent's end.
            if (index > 0) {
                myLayoutParams.addRule(
                    RelativeLayout.END_OF,
                    binding.layoutContainer.getChildAt(binding.layoutContainer.childCount - 1).id
                )
                myLayoutParams.setMargins(
                    -itemView.resources.getDimension(R.dimen.size_5).toInt(), 0, 0, 0
                )
            } else {
                myLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }

            viewDot.layoutParams = myLayoutParams

            viewDot.background.overrideColor(line.color.parseColor(itemView.context, R.color.black_000000))

            binding.layoutContainer.addView(viewDot)
        }
    }
}
