/*
 * Renders one quest group card with its logo, title, quest count, experience line and quest rows.
 * The first quest rows go into a container that is always shown and the rest into a collapsible
 * layout. Tapping the show-more area toggles that layout and reports the holder's position to the
 * adapter, while an expansion listener cross-fades the show and hide labels. Each bind rebuilds
 * every quest row, so a reused holder never keeps rows from an earlier group.
 */
package com.miletra.gorod.ui.quests.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemQuestBinding
import com.miletra.gorod.databinding.ItemQuestGroupBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core_ui.utils.startFleeting

class QuestViewHolder private constructor(
    private val binding: ItemQuestGroupBinding,
    onClick: (Int) -> Unit,
    private val onItemClick: (GameQuest) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.showMoreLayout.setOnClickListener {
            binding.expandableLayout.toggle()
            // Passes the current adapter position so the adapter's stored flag follows the toggled
            // layout.
            onClick(bindingAdapterPosition)
        }
        binding.expandableLayout.setOnExpansionUpdateListener { expansionFraction, _ ->
            binding.hideMoreTextView.animate().alpha(expansionFraction).startFleeting()
            binding.showMoreTextView.animate().alpha(1f - expansionFraction).startFleeting()
        }
    }

    fun bind(gameQuestGroup: GameQuestGroup, isExpand: Boolean) {
        // The duration is set to zero first so a recycled row jumps to the stored state without
        // animating, and 500 then restores the animation for taps.
        binding.expandableLayout.setDuration(0)
        binding.expandableLayout.setExpanded(isExpand)
        binding.expandableLayout.setDuration(500)

        Glide
            .with(itemView)
            .load(gameQuestGroup.images?.logo)
            .into(binding.image)

        binding.groupTitleTextView.text = gameQuestGroup.name
        binding.taskTextView.text = gameQuestGroup.questsCount?.toString()

        binding.receiveTextView.text = itemView.resources.getString(
            R.string.quest_receive_holder,
            gameQuestGroup.experience?.current,
            gameQuestGroup.experience?.maximum
        )

        // The first two quests are always shown, the rest only when expanded
        binding.visibleQuestsContainer.removeAllViews()
        gameQuestGroup.quests?.take(2)?.forEach { quest ->
            binding.visibleQuestsContainer.addView(getBoundQuestView(binding.visibleQuestsContainer, quest))
        }

        binding.invisibleQuestsContainer.removeAllViews()
        gameQuestGroup.quests?.drop(2)?.forEach { quest ->
            binding.invisibleQuestsContainer.addView(getBoundQuestView(binding.invisibleQuestsContainer, quest))
        }

        // For example, 5 quests give 3 hidden ones, while 2 or fewer quests, or null quests
        // (giving -2), hide the show-more layout.
        val tasksMore = (gameQuestGroup.quests?.size ?: 0) - 2
        binding.showMoreTextView.text = binding.showMoreTextView.context.getString(R.string.quest_show_more, tasksMore)
        binding.showMoreLayout.isVisible = tasksMore > 0
    }

    /**
     * Inflates a new row for each quest without attaching it; the row's click passes the quest
     * itself rather than a position.
     */
    private fun getBoundQuestView(containerView: ViewGroup, quest: GameQuest): View {
        val context = itemView.context
        val inflater = LayoutInflater.from(context)
        val binding = ItemQuestBinding.inflate(inflater, containerView, false)

        binding.root.setOnClickListener {
            onItemClick(quest)
        }

        binding.questTitleTextView.text = quest.name
        binding.jettonTextView.text = quest.currentStage?.experience?.toString() ?: "0"

        binding.progressTextView.text = containerView.resources.getString(
            R.string.quest_progress_holder,
            quest.currentStage?.progress,
            quest.currentStage?.maximum
        )

        // Max is set before progress so the progress is not clamped against the previous max; a
        // missing stage gives 0 of 0.
        binding.progressBarItem.max = quest.currentStage?.maximum ?: 0
        binding.progressBarItem.progress = quest.currentStage?.progress ?: 0

        return binding.root
    }

    companion object {

        /**
         * Inflates without attaching, because RecyclerView adds the item view to the parent
         * itself.
         */
        fun create(parent: ViewGroup, onClick: (Int) -> Unit, onItemClick: (GameQuest) -> Unit): QuestViewHolder {
            val context = parent.context
            val layoutInflater = LayoutInflater.from(context)
            val binding = ItemQuestGroupBinding.inflate(layoutInflater, parent, false)

            return QuestViewHolder(binding, onClick, onItemClick)
        }
    }
}
