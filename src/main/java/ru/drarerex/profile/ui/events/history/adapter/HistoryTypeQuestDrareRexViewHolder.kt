/*
 * Shows a quest, Troika or other reward entry in the operations history list with one or two
 * counters. bind sets the title, subtitle and date, resets to a single counter, then picks the
 * image and counter by item type. For other types it decides from bonuses and experience whether
 * to show jettons, bonuses or both. visibleDuoValue shows or hides the second counter and moves
 * the main counter to suit, and a tap only passes the position to onItemClick.
 */
package ru.drarerex.profile.ui.events.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.HistoryItemType
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileOperationQuestDrareRexBinding
import ru.drarerex.profile.model.OperationItem

class HistoryTypeQuestDrareRexViewHolder private constructor(
    private val binding: ItemProfileOperationQuestDrareRexBinding,
    onItemClick: ((Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root), IHistoryTypeViewHolder {

    init {
        itemView.setOnClickListener { onItemClick(bindingAdapterPosition) }
    }

    /**
     * With two counters the main counter is placed below the title, and with one it goes below the
     * time. addRule with BELOW replaces the earlier anchor for that verb, and reassigning
     * layoutParams makes the change take effect.
     */
    private fun visibleDuoValue(isVisible: Boolean){
        val params = binding.mainCounterContainer.layoutParams as RelativeLayout.LayoutParams
        if(isVisible){
            binding.secondCounterContainer.visibility = View.VISIBLE
            binding.secondCounterImageText.visibility = View.VISIBLE
            params.addRule(RelativeLayout.BELOW, R.id.title)
        }else{
            binding.secondCounterContainer.visibility = View.GONE
            binding.secondCounterImageText.visibility = View.GONE
            params.addRule(RelativeLayout.BELOW, R.id.time)
        }
        binding.mainCounterContainer.layoutParams = params
    }

    fun bind(item: OperationItem.Operation) {
        binding.title.text = item.data.name
        binding.description.text = item.data.subtitle
        binding.time.text = item.data.createdAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_4)

        // Reset first so a holder reused from a two-counter row does not keep the second counter
        // or its anchor.
        visibleDuoValue(false)

        // Quest entries show jettons, using flag false and the jetton icon; Troika entries show
        // bonuses, using flag true and the bonus icon. Both show the subtitle.
        when (item.data.type) {
            HistoryItemType.TYPE_QUEST -> {
                binding.description.visible()
                Glide.with(itemView.context).load(R.drawable.img_operation_gorod).into(binding.img)
                Glide.with(itemView.context).load(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.pict_jetton_fill_black_16
                    )
                ).into(
                    binding.mainCounterImage
                )
                binding.mainCounterValue.text = checkPositiveNumber(
                    item.data,
                    false,
                    itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
                )
                binding.mainCounterImageText.text =
                    itemView.resources.getString(R.string.profile_history_operations_jettons)
            }
            HistoryItemType.TYPE_TROIKA -> {
                binding.description.visible()
                Glide.with(itemView.context).load(R.drawable.img_operation_troika).into(binding.img)
                Glide.with(itemView.context).load(R.drawable.pict_bonus_fill_black_16).into(
                    binding.mainCounterImage
                )
                binding.mainCounterValue.text = checkPositiveNumber(
                    item.data,
                    true,
                    itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
                )
                binding.mainCounterImageText.text =
                    itemView.resources.getString(R.string.profile_history_operations_bonuses)
            }
            else -> {
                // Other types show no subtitle and no picture; clear drops any image left from a
                // Quest or Troika row.
                binding.description.gone()
                Glide.with(itemView.context).clear(binding.img)

                // A null bonuses or experience counts as 0.0: jettons alone show jettons, bonuses
                // alone or neither show bonuses, and both show two counters.
                if ((item.data.bonuses ?: 0.0) == 0.0 && (item.data.experience ?: 0.0) > 0.0) {
                    binding.mainCounterValue.text = checkPositiveNumber(
                        item.data,
                        false,
                        itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
                    )
                    binding.mainCounterImage.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.pict_jetton_fill_black_16)
                    )
                    binding.mainCounterImageText.text =
                        itemView.resources.getString(R.string.profile_history_operations_jettons)
                } else if ((item.data.bonuses ?: 0.0) >= 0.0 && (item.data.experience ?: 0.0) == 0.0) {
                    binding.mainCounterValue.text = checkPositiveNumber(
                        item.data,
                        true,
                        itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
                    )
                    binding.mainCounterImage.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.pict_bonus_fill_black_16)
                    )
                    binding.mainCounterImageText.text =
                        itemView.resources.getString(R.string.profile_history_operations_bonuses)
                } else if ((item.data.bonuses ?: 0.0) > 0.0 && (item.data.experience ?: 0.0) > 0.0) {
                    // The second counter holds the bonuses (flag true) and the main counter holds
                    // the jettons (flag false). The main counter is moved below the title to make
                    // room.
                    visibleDuoValue(true)
                    binding.secondCounterValue.text = checkPositiveNumber(
                        item.data,
                        true,
                        itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
                    )
                    binding.mainCounterValue.text = checkPositiveNumber(
                        item.data,
                        false,
                        itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
                    )
                    binding.mainCounterImage.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.pict_jetton_fill_black_16)
                    )
                    binding.mainCounterImageText.text =
                        itemView.resources.getString(R.string.profile_history_operations_jettons)
                }
            }
        }
    }

    companion object {

        /**
         * The constructor is private, so holders are made only here. The binding is inflated
         * against the parent for layout params but not attached, because the RecyclerView adds the
         * view itself.
         */
        fun create(
            parent: ViewGroup,
            onItemClick: ((Int) -> Unit)
        ): HistoryTypeQuestDrareRexViewHolder {
            return HistoryTypeQuestDrareRexViewHolder(
                ItemProfileOperationQuestDrareRexBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ),
                onItemClick
            )
        }
    }

}
