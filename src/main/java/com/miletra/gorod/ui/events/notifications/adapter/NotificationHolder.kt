/*
 * Renders one notification row in a RecyclerView, showing its title, brief, formatted creation
 * date and read or unread styling. Taps on the action button or the status icon pass the holder's
 * current adapter position to callbacks given at creation. Holders are built only through create.
 * bind runs again each time a recycled holder gets a new row, so both read branches set every
 * styled property.
 */
package com.miletra.gorod.ui.events.notifications.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.miletra.gorod.R
import com.miletra.gorod.databinding.ItemNotificationBinding

import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.format
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.parseDate
import ru.drarerex.core_ui.utils.visible

class NotificationHolder private constructor(
    private val binding: ItemNotificationBinding,
    private val onActionClick: (position: Int) -> Unit,
    private val onStatusClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the item layout with attachToRoot false, because RecyclerView attaches the row
         * view itself.
         */
        fun create(
            parent: ViewGroup,
            onActionClick: (position: Int) -> Unit,
            onStatusClick: (position: Int) -> Unit
        ): NotificationHolder {
            val binding = ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NotificationHolder(binding, onActionClick, onStatusClick)
        }
    }

    /**
     * Listeners are set once, but bindingAdapterPosition is read at click time, so a recycled
     * holder reports the row it shows now rather than the row it first bound.
     */
    init {
        binding.actionButton.setOnClickListener {
            onActionClick(bindingAdapterPosition)
        }
        binding.convert.setOnClickListener {
            onStatusClick(bindingAdapterPosition)
        }
    }

    fun bind(notification: NotificationResponse) {
        binding.title.text = notification.name
        binding.description.text = notification.brief
        // A null createdAt leaves the date text null, which a TextView shows as empty.
        binding.date.text = notification.createdAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_2)
        // Only an explicit true counts as read; null or false gets the unread styling.
        if (notification.readed == true) {
            binding.readMark.invisible()
            binding.mainContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_f9f9f9
                )
            )
            // The status icon set here is also the target of onStatusClick.
            binding.convert.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.message
                )
            )
            binding.title.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_7f7f7f
                )
            )
            // Passing a null typeface resets the family to the default. Without this, a holder
            // that last showed an unread row would keep its bold text.
            binding.description.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.readMark.visible()
            binding.mainContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.yellow_ffe249
                )
            )
            binding.convert.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.unread
                )
            )
            binding.title.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_de000000
                )
            )
            // Reuses the current typeface so only the style changes to bold and the font family
            // stays the same.
            binding.description.setTypeface(binding.description.typeface, Typeface.BOLD)
        }

        binding.actionButton.text = notification.linkText
        // GONE removes the button from layout when there is no link text; an empty string still
        // leaves it visible.
        binding.actionButton.visibility = if (notification.linkText == null) View.GONE else View.VISIBLE
    }
}
