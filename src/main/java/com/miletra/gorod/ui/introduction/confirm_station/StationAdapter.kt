/*
 * RecyclerView adapter for the suggestion list. It keeps its own copy of the stations and redraws
 * the whole list on every change, and a tap passes the row's position to the supplied callback.
 */
package com.miletra.gorod.ui.introduction.confirm_station

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.entity.Station

class StationAdapter(
    private val onStationClick: (Int) -> Unit,
) : RecyclerView.Adapter<StationViewHolder>() {

    private val dataList = mutableListOf<Station>()

    /**
     * Returns the live internal list, so a tapped position can be looked up in it; its contents
     * change on the next setData.
     */
    fun getData(): List<Station> {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        return StationViewHolder.create(parent, onStationClick)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(data: List<Station>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun clearData() {
        setData(emptyList())
        notifyDataSetChanged()
    }
}
