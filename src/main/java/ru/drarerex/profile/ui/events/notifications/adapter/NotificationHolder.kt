/*
 * Renders one notification row in a RecyclerView and reports taps on its action text, envelope
 * icon and ad area to the adapter as item positions. create() inflates the row and wires the three
 * callbacks once. bind() then runs for each notification the holder shows, and it resets every
 * view it touches because the same holder is reused for different rows.
 */
package ru.drarerex.profile.ui.events.notifications.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.profile.R
import ru.drarerex.profile.databinding.ItemProfileNotificationBinding

class NotificationHolder private constructor(
    private val binding: ItemProfileNotificationBinding,
    private val onActionClick: (index: Int) -> Unit,
    private val onEnvelopeClick: (index: Int) -> Unit,
    private val onAdLabelClick: (index: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once per holder and read bindingAdapterPosition at click time, so the
     * index matches the row bound now. It can be RecyclerView.NO_POSITION (-1) when the holder is
     * not bound to the adapter.
     */
    init {
        with(binding) {
            actionTextView.setOnClickListener {
                onActionClick(this@NotificationHolder.bindingAdapterPosition)
            }
            envelopeImageView.setOnClickListener {
                onEnvelopeClick(this@NotificationHolder.bindingAdapterPosition)
            }
            binding.adLayout.setOnClickListener {
                onAdLabelClick(this@NotificationHolder.bindingAdapterPosition)
            }
        }
    }

    fun bind(notification: NotificationResponse) {
        val ordCreative = notification.ordCreative
        // Both visibility branches run on every bind so a recycled holder doesn't keep the ad area
        // or marker of its previous row. The ad area depends only on a non-null id, the marker
        // line only on a non-null marker.
        if (ordCreative?.id != null) {
            binding.adLayout.visible()
        } else {
            binding.adLayout.gone()
        }
        if (ordCreative?.marker != null) {
            binding.apply {
                ordTextView.text = ordCreative.marker
                ordLayout.visible()
            }
        } else {
            binding.ordLayout.gone()
        }
        binding.apply {
            titleTextView.text = notification.name
            descriptionTextView.text = notification.brief
            // A null createdAt leaves the date text empty; otherwise it is reformatted from
            // PATTERN_DEFAULT to PATTERN_2.
            dateTextView.text = notification.createdAt
                ?.parseDate(DatePattern.PATTERN_DEFAULT)
                ?.format(DatePattern.PATTERN_2)
            actionTextView.text = notification.linkText
            // With no linkText the action text is GONE, so its click callback can't fire for that
            // row.
            actionTextView.visibility = if (notification.linkText != null) View.VISIBLE else View.GONE

            // Read and unread rows swap both the envelope drawable and the status background.
            if (notification.readed) {
                envelopeImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.pict_envelope_grey_secondary_24
                    )
                )
                backgroundStatusImageView.setBackgroundResource(R.drawable.rect_grey_b16)
            } else {
                envelopeImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.pict_envelope_black_trigger_24
                    )
                )
                backgroundStatusImageView.setBackgroundResource(R.drawable.rect_yellow_b16)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onActionClick: (index: Int) -> Unit,
            onEnvelopeClick: (index: Int) -> Unit,
            onAdLabelClick: (index: Int) -> Unit,
        ): NotificationHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemProfileNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NotificationHolder(
                binding,
                onActionClick,
                onEnvelopeClick,
                onAdLabelClick
            )
        }
    }

}
