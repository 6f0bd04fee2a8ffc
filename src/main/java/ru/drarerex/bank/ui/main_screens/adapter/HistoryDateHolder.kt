/*
 * Renders a history section header from a date string. It shows the today or yesterday resource
 * when the day matches, and otherwise a formatted date whose pattern depends on whether the year
 * is the current one.
 */
package ru.drarerex.bank.ui.main_screens.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ItemBankHistoryDateBinding
import ru.drarerex.bank.model.HistoryItem
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDateUtc

class HistoryDateHolder(private val binding: ItemBankHistoryDateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): HistoryDateHolder {
            val binding = ItemBankHistoryDateBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            return HistoryDateHolder(binding)
        }

    }

    fun bind(item: HistoryItem.DateItem) {
        // The stored date is parsed as UTC, while today and yesterday come from the local
        // Calendar. All three are compared as PATTERN_16 strings, and a failed parse leaves
        // operationDate null.
        val operationDate = parseDateUtc(item.date, DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_16)
        val today = Calendar.getInstance().format(DatePattern.PATTERN_16)
        // Adding -1 to DAY_OF_MONTH rolls across month and year, so on the 1st of a month
        // yesterday is the last day of the previous month.
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -1)
        }.format(DatePattern.PATTERN_16)

        when (operationDate) {
            today -> {
                binding.root.text =
                    itemView.resources.getString(R.string.bank_history_operation_today)
            }
            yesterday -> {
                binding.root.text =
                    itemView.resources.getString(R.string.bank_history_operation_yesterday)
            }
            else -> {
                // The PATTERN_18 text is compared with the current year as a string. On a match
                // the header uses PATTERN_2; otherwise it uses the PATTERN_16 text built above.
                // The date is parsed again for each format.
                if (Calendar.getInstance().get(Calendar.YEAR).toString() == parseDateUtc(item.date, DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_18)) {
                    binding.root.text = parseDateUtc(item.date, DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_2)
                } else {
                    binding.root.text = operationDate
                }
            }
        }
    }
}
