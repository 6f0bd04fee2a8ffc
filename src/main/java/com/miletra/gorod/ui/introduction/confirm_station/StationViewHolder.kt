/*
 * Row view for one suggested station: it inflates the item layout, shows the station name and
 * reports taps as the row's adapter position.
 */
package com.miletra.gorod.ui.introduction.confirm_station

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miletra.gorod.databinding.ItemStantionBinding

import ru.drarerex.core.model.entity.Station

class StationViewHolder private constructor(
    private val binding: ItemStantionBinding,
    private val onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) once the row is no
            // longer bound, so the callback may receive -1.
            onClick(bindingAdapterPosition)
        }
    }

    fun bind(data: Station) {
        with(binding) {
            stantionName.text = data.stationName
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): StationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the row itself.
            val binding = ItemStantionBinding.inflate(inflater, parent, false)
            return StationViewHolder(binding, onClick)
        }
    }
}
