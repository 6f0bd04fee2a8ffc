/*
 * Lists quest groups in a RecyclerView. A parallel list of per-position expanded flags lets a
 * reused holder reopen in the state the user left it.
 */
package ru.drarerex.profile.ui.quests.adapter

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
    override fun onBindViewHolder(holder: QuestViewHolder, position: Int) {
        // Indexes expands by the same position as groups, so expands must hold at least one flag
        // per group.
        holder.bind(groups[position], expands[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestViewHolder {
        return QuestViewHolder.create(parent, this::expand, onItemClick)
    }

    private fun expand(pos: Int) {
        // Called by the holder after it has already toggled its layout, so flipping the flag here
        // keeps later rebinds consistent with what is on screen.
        expands[pos] = !expands[pos]
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    fun getPositionById(id: Long?): Int {
        // Returns -1 when id is null or no group matches.
        return groups.indexOfFirst { id != null && it.id == id }
    }

    fun setData(groups: List<GameQuestGroup>) {
        this.groups = groups

        // New data resets every group to collapsed.
        expands.replaceWith(false, groups.size)

        notifyDataSetChanged()
    }
}
