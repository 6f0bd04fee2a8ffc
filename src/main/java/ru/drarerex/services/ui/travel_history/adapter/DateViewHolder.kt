/*
 * Shows a date header row of the travel history list by parsing the item's date string with the
 * default pattern and writing a month label and a capitalized day-of-week label. The adapter gets
 * instances through create and calls bind each time the row is reused.
 */
package ru.drarerex.services.ui.travel_history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.isSameValue
import ru.drarerex.core.utils.parseDate
import ru.drarerex.services.databinding.ItemServicesTravelHistoryDateBinding
import ru.drarerex.services.model.TravelHistoryItem

class DateViewHolder private constructor(private val binding: ItemServicesTravelHistoryDateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): DateViewHolder {
            // The view is inflated against the parent for its layout params but not attached,
            // because RecyclerView adds the returned view itself.
            val binding = ItemServicesTravelHistoryDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DateViewHolder(binding)
        }
    }

    fun bind(item: TravelHistoryItem.Date) {
        // If item.date is null or parseDate returns null, both text views are left empty rather
        // than keeping a recycled row's text.
        val date = item.date?.parseDate(DatePattern.PATTERN_DEFAULT)
        binding.monthTextView.text = ""
        binding.dayOfWeekTextView.text = ""
        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            val currentCalendar = Calendar.getInstance()
            // A date in the current calendar year is formatted with PATTERN_2, and a date in any
            // other year with PATTERN_5.
            binding.monthTextView.text = if (calendar.isSameValue(currentCalendar, Calendar.YEAR)) {
                it.format(DatePattern.PATTERN_2)
            } else {
                it.format(DatePattern.PATTERN_5)
            }

            val dayOfWeek = it.format(DatePattern.PATTERN_12)
            // Only the first character is uppercased, so "monday" becomes "Monday". An empty
            // result is passed through unchanged because dayOfWeek[0] would throw on it.
            binding.dayOfWeekTextView.text =
                if (dayOfWeek.isNotEmpty()) {
                    "${dayOfWeek[0].uppercaseChar()}${dayOfWeek.substring(1)}"
                } else {
                    dayOfWeek
                }
        }
    }
}
