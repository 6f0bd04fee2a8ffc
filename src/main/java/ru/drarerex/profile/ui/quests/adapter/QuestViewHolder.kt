/*
 * Renders one quest group row with its logo, title, quest count and experience. The first two
 * quests are always shown, and the rest sit inside an expandable layout. On a tap the holder
 * toggles that layout itself and reports the position back so the adapter can remember the state.
 * Each bind re-applies the state without animation whenever the row is reused. Each quest becomes
 * its own inflated child view that forwards taps to onItemClick.
 */
package ru.drarerex.profile.ui.quests.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileQuestBinding
import ru.drarerex.profile.databinding.ItemProfileQuestGroupBinding

class QuestViewHolder private constructor(
    private val binding: ItemProfileQuestGroupBinding,
    onExpandClick: (Int) -> Unit,
    private val onItemClick: (GameQuest) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            parent: ViewGroup,
            onExpandClick: (Int) -> Unit,
            onItemClick: (GameQuest) -> Unit,
        ): QuestViewHolder {
            val binding = ItemProfileQuestGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return QuestViewHolder(
                binding,
                onExpandClick,
                onItemClick
            )
        }
    }

    init {
        binding.apply {
            showMoreLayout.setOnClickListener {
                val position = bindingAdapterPosition
                // A holder with no adapter position has no flag to flip, so the tap is ignored
                // rather than toggling a view the adapter can't track.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                binding.expandableLayout.toggle()
                onExpandClick(position)
            }

            // Crossfades the two labels with the expansion progress. At fraction 0 the show-more
            // text is opaque and hide-more is invisible, at 0.5 both are half transparent, and at
            // 1 the reverse holds.
            expandableLayout.setOnExpansionUpdateListener { expansionFraction, state ->
                hideMoreTextView
                    .animate()
                    ?.alpha(expansionFraction)
                    ?.setDuration(0)
                    ?.start()

                showMoreTextView.animate()
                    ?.alpha(1f - expansionFraction)
                    ?.setDuration(0)
                    ?.start()
            }
        }
    }

    fun bind(group: GameQuestGroup, isExpand: Boolean) {
        binding.apply {
            // The duration is set to 0 so a reused holder snaps to the stored state instead of
            // animating, then restored to 500 for user taps.
            expandableLayout.setDuration(0)
            expandableLayout.setExpanded(isExpand)
            expandableLayout.setDuration(500)

            Glide.with(itemView)
                .load(group.images?.logo)
                .into(image)

            groupTitleTextView.text = group.name

            taskTextView.text = group.questsCount?.toString()

            receiveTextView.text = itemView.resources.getString(
                R.string.profile_quest_received_params,
                group.experience?.current,
                group.experience?.maximum
            )

            // Rows are reused, so both containers are cleared before quests are added; otherwise
            // children from the previous group would pile up.
            visibleQuestsContainer.removeAllViews()
            group.quests
                ?.take(2)
                ?.forEach { quest ->
                    visibleQuestsContainer.addView(
                        getBoundQuestView(
                            visibleQuestsContainer,
                            quest
                        )
                    )
                }

            invisibleQuestsContainer.removeAllViews()
            group.quests
                ?.drop(2)
                ?.forEach { quest ->
                    invisibleQuestsContainer.addView(
                        getBoundQuestView(
                            invisibleQuestsContainer,
                            quest
                        )
                    )
                }

            // Five quests give 3 hidden. One quest gives -1, and an empty or null list gives -2;
            // any value below 1 hides the show-more control.
            val hideCount = (group.quests?.size ?: 0) - 2
            showMoreTextView.text = showMoreTextView.context
                .getString(R.string.profile_quests_show_more, hideCount)

            showMoreLayout.isVisible = hideCount > 0
        }
    }

    private fun getBoundQuestView(
        group: ViewGroup,
        quest: GameQuest,
    ): View {
        // Inflated with attachToRoot false so the caller adds it; the return inside apply leaves
        // the function with root.
        ItemProfileQuestBinding.inflate(
            LayoutInflater.from(itemView.context),
            group,
            false
        ).apply {
            root.setOnClickListener {
                onItemClick(quest)
            }

            questTitleTextView.text = quest.name

            jettonTextView.text = (quest.currentStage?.experience
                ?: 0).toString()

            progressTextView.text = group.resources.getString(
                R.string.profile_quest_progress_params,
                quest.currentStage?.progress,
                quest.currentStage?.maximum
            )

            // A quest without a current stage shows 0 experience and an empty bar with max 0.
            progressBarItem.max = quest.currentStage?.maximum ?: 0
            progressBarItem.progress = quest.currentStage?.progress ?: 0

            return root
        }
    }
}
