/*
 * Shows quest groups in a RecyclerView, one row per group, building rows with
 * QuestViewHolder.create and filling each with bind.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GameQuestGroup

class QuestAdapter(
    var data: List<GameQuestGroup>,
    private val onItemQuestClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<QuestViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestViewHolder {
        return QuestViewHolder.create(parent, onItemQuestClick)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: QuestViewHolder, position: Int) {
        holder.bind(data[position])
    }

}
