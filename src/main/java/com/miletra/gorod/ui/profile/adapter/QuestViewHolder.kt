/*
 * Renders one quest group row with its title, a plural quest count, and the name, experience and
 * stage progress of the group's first quest. Rows are built only through create, which inflates
 * the layout without attaching it to the parent.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemQuestGroupMiniBinding
import ru.drarerex.core.model.network.GameQuestGroup

class QuestViewHolder private constructor(
    private val binding: ItemQuestGroupMiniBinding,
    onItemQuestClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read at tap time, so it follows later moves, and it can be
            // RecyclerView.NO_POSITION for a row not bound to an adapter.
            onItemQuestClick?.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: GameQuestGroup) {
        binding.groupTitleTextView.text = item.name
        // The converted count picks the plural form and also fills the format argument; a null
        // count leaves the text empty.
        binding.questCountTextView.text = item.questsCount?.toInt()?.let {
            itemView.resources.getQuantityString(R.plurals.task, it, it)
        }
        binding.questNameTextView.text = item.quests?.firstOrNull()?.name
        binding.jettonValue.text = item.quests?.firstOrNull()?.currentStage?.experience?.toString()
        binding.progressCountTextView.text = itemView?.resources?.getString(
            R.string.quest_counter_progress,
            item.quests?.firstOrNull()?.currentStage?.progress,
            item.quests?.firstOrNull()?.currentStage?.maximum,
            item.quests?.firstOrNull()?.unit ?: ""
        )
        // A missing stage gives 0 for both max and progress, showing an empty bar.
        binding.progressBar.max = item.quests?.firstOrNull()?.currentStage?.maximum ?: 0
        binding.progressBar.progress = item.quests?.firstOrNull()?.currentStage?.progress ?: 0
    }

    companion object {

        fun create(parent: ViewGroup, onItemQuestClick: ((Int) -> Unit)?): QuestViewHolder {
            val binding = ItemQuestGroupMiniBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return QuestViewHolder(binding, onItemQuestClick)
        }
    }

}
