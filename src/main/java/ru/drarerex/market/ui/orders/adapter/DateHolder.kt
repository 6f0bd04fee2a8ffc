/*
 * Renders a date header row in the orders list. The bound Calendar is shown as the localized
 * "today" string when it falls on the current day, and is otherwise formatted with
 * DatePattern.PATTERN_11. A null date leaves the text empty. Rows come from create, which inflates
 * the layout without attaching it so that RecyclerView can add it itself.
 */
package ru.drarerex.market.ui.orders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.isSameValue
import ru.drarerex.core_ui.R
import ru.drarerex.market.databinding.ItemMarketOrdersDateBinding
import ru.drarerex.market.model.OrdersItem

class DateHolder(private val binding: ItemMarketOrdersDateBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the clock on every bind, so a recycled row checks "today" against the current date and
     * not the date when the holder was created.
     */
    fun bind(item: OrdersItem.Date) {
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }
        with(binding.root) {
            text = when {
                item.item == null -> {
                    ""
                }
                // Same year and same day of year means the date is today
                item.item.isSameValue(today, Calendar.YEAR) &&
                    item.item.isSameValue(today, Calendar.DAY_OF_YEAR) -> itemView.resources.getString(R.string.today)
                else -> {
                    item.item.format(DatePattern.PATTERN_11)
                }
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup): DateHolder {
            val binding = ItemMarketOrdersDateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DateHolder(binding)
        }
    }
}
