/*
 * Feeds a list of achievements to AchievementHolder rows and forwards every row tap to one shared
 * callback as a position.
 */
package com.miletra.gorod.ui.achievements.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GameAchievement

class AchievementsAdapter(private val onItemClick: (position: Int) -> Unit) :
    RecyclerView.Adapter<AchievementHolder>() {

    private val _data = ArrayList<GameAchievement>()
    /**
     * Read-only view of the same backing list, so it reflects each later setData call.
     */
    val data: List<GameAchievement> = _data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AchievementHolder.create(parent, onItemClick)

    override fun onBindViewHolder(holder: AchievementHolder, position: Int) {
        holder.bind(_data[position])
    }

    override fun getItemCount() = _data.size

    /**
     * Copies the given items into the internal list and redraws every row.
     */
    fun setData(data: List<GameAchievement>) {
        _data.clear()
        _data.addAll(data)
        notifyDataSetChanged()
    }
}
