/*
 * Shows a date header row. The item's date string is parsed with PATTERN_DEFAULT and shown with
 * PATTERN_2 when isSameValue reports the same calendar YEAR as now, otherwise with PATTERN_5. The
 * row has no click handling and is built only through create.
 */
package ru.drarerex.profile.ui.events.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.isSameValue
import ru.drarerex.core.utils.parseDate
import ru.drarerex.profile.databinding.ItemProfileOperationsDateBinding
import ru.drarerex.profile.model.OperationItem

class HistoryTypeDateViewHolder private constructor(private val binding: ItemProfileOperationsDateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OperationItem.Date) {
        // If data is null or parseDate yields null, nothing is assigned, so the TextView keeps the
        // text it already had.
        item.data?.parseDate(DatePattern.PATTERN_DEFAULT)?.also { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            binding.date.text = if (calendar.isSameValue(Calendar.getInstance(), Calendar.YEAR)) {
                date.format(DatePattern.PATTERN_2)
            } else {
                date.format(DatePattern.PATTERN_5)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): HistoryTypeDateViewHolder {
            // Inflated with attachToParent false, because RecyclerView attaches the item view
            // itself.
            return HistoryTypeDateViewHolder(
                ItemProfileOperationsDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
