/*
 * Shows one row per quest group and keeps a list of expanded flags that onBindViewHolder reads by
 * the same position. Each holder gets expand as its click callback, so tapping a row's show-more
 * area flips the flag stored for that position.
 */
package com.miletra.gorod.ui.quests.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core_ui.utils.replaceWith

class QuestAdapter(
    private var groups: List<GameQuestGroup>,
    private var expands: MutableList<Boolean>,
    private var onItemClick: (GameQuest) -> Unit,
) : RecyclerView.Adapter<QuestViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuestViewHolder.create(parent, ::expand, onItemClick)

    override fun getItemCount() = groups.size

    override fun onBindViewHolder(holder: QuestViewHolder, position: Int) {
        holder.bind(
            gameQuestGroup = groups[position],
            isExpand = expands[position]
        )
    }

    fun setData(groups: List<GameQuestGroup>) {
        this.groups = groups
        // Called with false and the new group count so that expands can again be indexed like
        // groups before every row is redrawn.
        expands.replaceWith(false, groups.size)
        notifyDataSetChanged()
    }

    /**
     * Only the stored flag changes here, because the holder has already toggled its own layout, so
     * a later rebind of this position restores the same state.
     */
    private fun expand(position: Int) {
        expands[position] = !expands[position]
    }

    /**
     * Returns -1 when no group matches; a null groupId matches only a group whose id is null.
     */
    fun getPositionById(groupId: Long?): Int {
        return groups.indexOfFirst { it.id == groupId }
    }
}
