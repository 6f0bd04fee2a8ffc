/*
 * Shows a date header row by parsing the item's date string, then writing it with a shorter
 * pattern when it falls in the current year and a longer one otherwise.
 */
package com.miletra.gorod.ui.events.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.databinding.ItemOperationsDateBinding
import java.util.Calendar
import ru.drarerex.core.model.network.OperationDate
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.isSameValue
import ru.drarerex.core_ui.utils.parseDate

class HistoryTypeDateViewHolder private constructor(
    private val binding: ItemOperationsDateBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(operation: OperationDate) {
        // When date is null or fails to parse with PATTERN_3, binding.date keeps whatever text a
        // previous bind left in this recycled holder.
        operation.date?.let {
            it.parseDate(DatePattern.PATTERN_3)?.let {
                // The parsed Date is wrapped in a Calendar so its YEAR field can be compared with
                // the current one.
                val date = Calendar.getInstance().apply {
                    timeInMillis = it.time
                }
                val now = Calendar.getInstance()

                // Dates from the current year use a shorter pattern
                when {
                    date.isSameValue(now, Calendar.YEAR) ->
                        binding.date.text = it.format(DatePattern.PATTERN_2)
                    else ->
                        binding.date.text = it.format(DatePattern.PATTERN_5)
                }
            }

        }
    }

    companion object {
        fun create(parent: ViewGroup): HistoryTypeDateViewHolder {
            val binding: ItemOperationsDateBinding =
                ItemOperationsDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoryTypeDateViewHolder(binding)
        }
    }
}
