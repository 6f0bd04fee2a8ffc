/*
 * Shows a travel-history date header. The stored date string is parsed with PATTERN_3 and written
 * to a month label, in one of two formats depending on whether it falls in the current year. It is
 * also written to a day-of-week label formatted with PATTERN_12, with its first letter
 * upper-cased. Instances come only from create, which inflates the row layout.
 */
package com.miletra.gorod.ui.travel_history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miletra.gorod.databinding.ItemTravelHistoryDateBinding
import java.util.Calendar
import java.util.Locale
import ru.drarerex.core.model.network.TravelDate
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.isSameValue
import ru.drarerex.core_ui.utils.parseDate

class DateViewHolder private constructor(private val binding: ItemTravelHistoryDateBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(travelDate: TravelDate) {
        // Cleared first so a recycled holder shows nothing, rather than the previous row's month,
        // when the date is null or fails to parse.
        binding.monthTextView.text = ""
        travelDate.date?.let {
            parseDate(it, DatePattern.PATTERN_3)?.let { date ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                val now = Calendar.getInstance()
                // Only the YEAR field of the parsed date and of the current time are compared: a
                // date in the current year gets PATTERN_2, a date in any other year gets
                // PATTERN_5.
                if (isSameValue(calendar, now, Calendar.YEAR)) {
                    binding.monthTextView.text = format(date, DatePattern.PATTERN_2)
                } else {
                    binding.monthTextView.text = format(date, DatePattern.PATTERN_5)
                }
            }
        }

        // The string is parsed a second time here, independently of the month branch, so a null or
        // unparseable date gives a null dayOfWeek.
        val dayOfWeek = travelDate.date?.let {
            parseDate(it, DatePattern.PATTERN_3)?.let { date ->
                format(date, DatePattern.PATTERN_12)
            }
        }
        // Capitalize the first letter of the day of week
        val dayOfWeekFirstUpper = dayOfWeek?.substring(0, 1)?.uppercase(Locale.getDefault())
        val dayOfWeekWithoutFirstLetter = dayOfWeek?.substring(1)
        // A null dayOfWeek leaves the label empty instead of showing the text "nullnull" from
        // concatenating two nulls.
        binding.dayOfWeekTextView.text =
            if (dayOfWeek == null) "" else dayOfWeekFirstUpper + dayOfWeekWithoutFirstLetter
    }

    companion object {
        fun create(parent: ViewGroup): DateViewHolder {
            val binding =
                ItemTravelHistoryDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DateViewHolder(binding)
        }
    }
}
