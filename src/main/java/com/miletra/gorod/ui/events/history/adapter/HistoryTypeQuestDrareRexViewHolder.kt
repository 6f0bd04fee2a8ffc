/*
 * Fills one row of the operation history list from an OperationResponse. It picks the row's icon,
 * counter picture, counter label and counter text by matching type_2 against HistoryItemType
 * string values. The counter text comes from checkPositiveNumber in IHistoryTypeViewHolder, asked
 * for either bonuses or experience. visibleDuoValue switches between one counter and a pair,
 * anchoring the main counter under either the time or the title view.
 */
package com.miletra.gorod.ui.events.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemOperationQuestDrareRexBinding
import com.bumptech.glide.Glide
import ru.drarerex.core.model.HistoryItemType
import ru.drarerex.core.model.network.OperationResponse
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible

/**
 * The constructor is private so holders come only from create; the binding lives as long as the
 * holder and is reused each time RecyclerView rebinds it.
 */
class HistoryTypeQuestDrareRexViewHolder private constructor(private val binding: ItemOperationQuestDrareRexBinding) :
        RecyclerView.ViewHolder(binding.root), IHistoryTypeViewHolder {

    /**
     * A holder is reused for different operations, so each branch sets again every view it relies
     * on; outside the branches only title, description text, time and the single-counter layout
     * are reset.
     */
    fun bind(operation: OperationResponse) {
        binding.title.text = operation.name
        binding.description.text = operation.subtitle

        // The time view gets null, and so shows no text, when createdAt is null or parseDate
        // yields null; otherwise the date is rewritten from PATTERN_DEFAULT to PATTERN_4.
        binding.time.text = operation.createdAt?.let { originDate ->
            originDate.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_4)
        }

        // Starts from the single-counter layout; only the Gorod case with both bonuses and
        // experience above zero turns the second counter back on.
        visibleDuoValue(false)

        when {
            // Shop and Troika rows show bonuses with the bonus picture, while quest rows show
            // experience with the jetton picture; the three differ otherwise only in icon.
            operation.type_2 == HistoryItemType.TYPE_GOROD_SHOP.stringType -> {
                binding.description.visible()
                Glide.with(itemView.context)
                        .load(R.drawable.ic_operation_gorod)
                        .into(binding.img)

                Glide.with(itemView.context)
                        .load(R.drawable.pict_bonus)
                        .into(binding.mainCounterImage)

                // isBonus true reads operation.bonuses, so bonuses 5.0 fill the plus placeholder
                // with 5.0 in short form, while 0.0 or null gives "0".
                binding.mainCounterValue.text = checkPositiveNumber(
                        operation,
                        true, itemView.resources.getString(R.string.history_operations_plus_place_holder)
                )

                binding.mainCounterImageText
                        .text = itemView.resources.getString(R.string.history_operations_bonuses)
            }
            operation.type_2 == HistoryItemType.TYPE_QUEST.stringType -> {
                binding.description.visible()
                Glide.with(itemView.context)
                        .load(R.drawable.ic_operation_gorod)
                        .into(binding.img)

                Glide.with(itemView.context)
                        .load(ContextCompat.getDrawable(itemView.context, R.drawable.pict_jeton))
                        .into(binding.mainCounterImage)

                // isBonus false reads operation.experience instead, labelled as jettons.
                binding.mainCounterValue.text = checkPositiveNumber(
                        operation,
                        false, itemView.resources.getString(R.string.history_operations_plus_place_holder)
                )
                binding.mainCounterImageText
                        .text = itemView.resources.getString(R.string.history_operations_jettons)
            }
            operation.type_2 == HistoryItemType.TYPE_TROIKA.stringType -> {
                binding.description.visible()
                Glide.with(itemView.context)
                        .load(R.drawable.ic_operation_troika)
                        .into(binding.img)

                Glide.with(itemView.context)
                        .load(R.drawable.pict_bonus)
                        .into(binding.mainCounterImage)

                binding.mainCounterValue.text = checkPositiveNumber(
                        operation,
                        true, itemView.resources.getString(R.string.history_operations_plus_place_holder)
                )
                binding.mainCounterImageText
                        .text = itemView.resources.getString(R.string.history_operations_bonuses)
            }
            // The description is hidden and Glide clears the icon, so a recycled holder does not
            // keep an image loaded by another branch.
            operation.type_2 == HistoryItemType.TYPE_GOROD.stringType -> {
                binding.description.gone()
                Glide.with(itemView.context).clear(binding.img)

                // A null bonuses or experience counts as 0.0: experience alone shows jettons,
                // bonuses alone or neither show bonuses, and both show two counters.
                when {
                    (operation.bonuses ?: 0.0) == 0.0
                            && (operation.experience ?: 0.0) > 0.0 -> {

                        binding.mainCounterValue.text = checkPositiveNumber(
                                operation,
                                false, itemView.resources.getString(R.string.history_operations_plus_place_holder)
                        )

                        binding.mainCounterImage.setImageDrawable(
                                ContextCompat
                                        .getDrawable(itemView.context, R.drawable.pict_jeton)
                        )
                        binding.mainCounterImageText
                                .text = itemView.resources.getString(R.string.history_operations_jettons)
                    }
                    (operation.bonuses
                            ?: 0.0) >= 0.0 && (operation
                            .experience ?: 0.0) == 0.0 -> {

                        binding.mainCounterValue.text = checkPositiveNumber(
                                operation,
                                true, itemView.resources.getString(R.string.history_operations_plus_place_holder)
                        )

                        binding.mainCounterImage
                                .setImageDrawable(
                                        ContextCompat.getDrawable(itemView.context, R.drawable.pict_bonus)
                                )
                        binding.mainCounterImageText
                                .text = itemView.resources.getString(R.string.history_operations_bonuses)
                    }
                    (operation.bonuses ?: 0.0) > 0.0 && (operation.experience
                            ?: 0.0) > 0.0 -> {

                        // Only this case shows both counters: the second carries bonuses, the main
                        // carries experience with the jetton label, and the main counter is
                        // anchored under the title.
                        visibleDuoValue(true)

                        binding.secondCounterValue.text = checkPositiveNumber(
                                operation,
                                true, itemView.resources.getString(R.string.history_operations_plus_place_holder)
                        )

                        binding.mainCounterValue.text = checkPositiveNumber(
                                operation,
                                false, itemView.resources.getString(R.string.history_operations_plus_place_holder)
                        )

                        binding.mainCounterImage.setImageDrawable(
                                ContextCompat
                                        .getDrawable(itemView.context, R.drawable.pict_jeton)
                        )

                        binding.mainCounterImageText
                                .text = itemView.resources.getString(R.string.history_operations_jettons)
                    }
    
                }
            }
        }
    }

    /**
     * addRule with BELOW replaces any earlier BELOW anchor, so repeated binds switch between
     * R.id.time and R.id.title without piling up rules; reassigning the params at the end makes
     * the view lay out again with them.
     */
    private fun visibleDuoValue(isVisible: Boolean) {
        val lp = binding.mainCounterContainer.layoutParams as RelativeLayout.LayoutParams
        if (!isVisible) {
            binding.secondCounterContainer.visibility = View.GONE
            binding.secondCounterImageText.visibility = View.GONE
            lp.addRule(RelativeLayout.BELOW, R.id.time)
        } else {
            binding.secondCounterContainer.visibility = View.VISIBLE
            binding.secondCounterImageText.visibility = View.VISIBLE
            lp.addRule(RelativeLayout.BELOW, R.id.title)
        }
        binding.mainCounterContainer.layoutParams = lp
    }

    companion object {

        /**
         * attachToRoot is false because RecyclerView attaches the item view itself; parent
         * supplies the layout params and the inflater's context.
         */
        fun create(parent: ViewGroup): HistoryTypeQuestDrareRexViewHolder {
            return HistoryTypeQuestDrareRexViewHolder(
                    ItemOperationQuestDrareRexBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )
        }
    }
}
