/*
 * Renders a mini card for a quest group: its title, a pluralised quest count, and the first
 * quest's current stage as experience, a progress counter and a progress bar. create inflates the
 * layout and sets an optional click listener that passes the adapter position. bind copes with any
 * missing part of the group by leaving texts null and the bar at zero.
 */
package ru.drarerex.profile.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileQuestGroupMiniBinding

class QuestViewHolder private constructor(
    private val binding: ItemProfileQuestGroupMiniBinding,
    onClick: ((Int) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener { onClick?.invoke(bindingAdapterPosition) }
    }

    fun bind(group: GameQuestGroup) {
        binding.groupTitleTextView.text = group.name
        // A null questsCount leaves the text null. A count of 3 picks the plural form for 3 and
        // formats 3 into it.
        binding.questCountTextView.text = group.questsCount?.let { count ->
            itemView.resources.getQuantityString(R.plurals.task, count, count)
        }

        val quest = group.quests?.firstOrNull()
        binding.questNameTextView.text = quest?.name

        val stage = quest?.currentStage
        binding.jettonValue.text = stage?.experience?.toString()
        // A null progress or maximum is passed into the format as null, and a missing unit becomes
        // an empty string.
        binding.progressCountTextView.text = itemView.resources?.getString(
            R.string.profile_quests_counter_params,
            stage?.progress,
            stage?.maximum,
            quest?.unit ?: ""
        )
        // max is set before progress so progress isn't clamped by an old max; maximum 10 and
        // progress 4 show 4 of 10, and without a stage both are 0.
        binding.progressBar.max = stage?.maximum ?: 0
        binding.progressBar.progress = stage?.progress ?: 0
    }

    companion object {
        fun create(parent: ViewGroup, onClick: ((Int) -> Unit)?): QuestViewHolder {
            val binding = ItemProfileQuestGroupMiniBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return QuestViewHolder(binding, onClick)
        }
    }

}
