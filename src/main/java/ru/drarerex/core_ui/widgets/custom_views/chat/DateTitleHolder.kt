/*
 * Binds a day-divider row, labelling its date as today, yesterday, a same-year format or a full
 * format, judged against the clock at the moment of binding, so a row bound before midnight keeps
 * its label until it is bound again.
 */
package ru.drarerex.core_ui.widgets.custom_views.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.isSameValue
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemChatDateTitleBinding
import ru.drarerex.core_ui.model.ChatMessagesItem

class DateTitleHolder private constructor(
    private val binding: ItemChatDateTitleBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatMessagesItem.DateTitle) {
        val today = Calendar.getInstance()
        // Calendar.add rolls over the year, so on the first day of a year yesterday falls in the
        // previous year, which is why year and day of year are both checked.
        val yesterday = Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, -1) }
        binding.textView.text = if (item.date.isSameValue(today, Calendar.YEAR)
            && item.date.isSameValue(today, Calendar.DAY_OF_YEAR)) {
            itemView.resources.getString(R.string.today)
        } else if (item.date.isSameValue(yesterday, Calendar.YEAR)
            && item.date.isSameValue(yesterday, Calendar.DAY_OF_YEAR)) {
            itemView.resources.getString(R.string.yesterday)
        } else if (item.date.isSameValue(today, Calendar.YEAR)) {
            item.date.format(DatePattern.PATTERN_2)
        } else {
            item.date.format(DatePattern.PATTERN_5)
        }
    }

    companion object {

        fun create(parent: ViewGroup): DateTitleHolder {
            return DateTitleHolder(
                ItemChatDateTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

}
