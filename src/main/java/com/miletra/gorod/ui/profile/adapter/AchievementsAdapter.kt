/*
 * Shows a list of achievement logos in a RecyclerView and reports taps by position. The list lives
 * in `data`; assigning a new list redraws every row, and each row is bound by
 * `AchievementsViewHolder`.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GameAchievement

class AchievementsAdapter(
    data: List<GameAchievement>,
    private val onItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<AchievementsViewHolder>() {

    /**
     * Replacing the list redraws every row, because nothing compares the old and new items. The
     * caller maps the position passed to `onItemClick` back to an item through this list.
     */
    var data: List<GameAchievement> = data
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementsViewHolder {
        return AchievementsViewHolder.create(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: AchievementsViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
