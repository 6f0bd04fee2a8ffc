/*
 * Shows metro stations, one ContactMetroStationViewHolder per station, from the list given at
 * construction or later to setData. setData swaps the reference without copying it and redraws
 * every row.
 */
package ru.drarerex.core_ui.widgets.custom_views.contact

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.MetroStation

class ContactMetroStationAdapter(
    private var metroStation: List<MetroStation>
) : RecyclerView.Adapter<ContactMetroStationViewHolder>() {

    override fun getItemCount() = metroStation.size

    fun setData(metroStation: List<MetroStation>) {
        this.metroStation = metroStation
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ContactMetroStationViewHolder, position: Int) {
        holder.bind(metroStation[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactMetroStationViewHolder {
        return ContactMetroStationViewHolder.create(parent)
    }

}
