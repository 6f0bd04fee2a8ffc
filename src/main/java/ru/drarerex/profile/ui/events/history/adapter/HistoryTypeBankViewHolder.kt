/*
 * Shows a bank operation row with the operation name, its createdAt time converted from
 * PATTERN_DEFAULT to PATTERN_4, and a counter value from checkPositiveNumber with a plus
 * placeholder string. Clicks report the holder's adapter position through onItemClick.
 */
package ru.drarerex.profile.ui.events.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileOperationBankBinding
import ru.drarerex.profile.model.OperationItem

class HistoryTypeBankViewHolder private constructor(
    private val binding: ItemProfileOperationBankBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), IHistoryTypeViewHolder {

    init {
        // Set once per holder and read at click time, so it reports the row currently bound;
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no bound
        // position, and that value is passed on as is.
        itemView.setOnClickListener {
            onItemClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: OperationItem.Operation) {
        binding.title.text = item.data.name

        // If createdAt is null or parseDate yields null, the whole chain is null and the TextView
        // shows no text instead of a recycled value.
        binding.time.text =
            item.data.createdAt
                ?.parseDate(DatePattern.PATTERN_DEFAULT)
                ?.format(DatePattern.PATTERN_4)

        binding.mainCounterValue.text = checkPositiveNumber(
            item.data,
            true,
            itemView.resources.getString(R.string.profile_history_operations_plus_place_holder)
        )
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (Int) -> Unit): HistoryTypeBankViewHolder {
            // Inflated with attachToParent false, because RecyclerView adds the item view to the
            // parent itself.
            return HistoryTypeBankViewHolder(
                ItemProfileOperationBankBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onItemClick
            )
        }
    }
}
