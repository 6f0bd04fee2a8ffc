/*
 * Shows a MY message's text and sets the row's top and bottom padding from whether the
 * neighbouring messages are of another type, giving a larger gap where the sender changes and a
 * small one inside a run.
 */
package ru.drarerex.onboarding.widgets.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.onboarding.R
import ru.drarerex.onboarding.databinding.ItemOnboardingChatMessageMyBinding
import ru.drarerex.onboarding.model.ChatMessage

class MyMessageHolder private constructor(
    private val binding: ItemOnboardingChatMessageMyBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ChatMessage,
        isOtherTypeAbove: Boolean,
        isOtherTypeBelow: Boolean,
    ) {
        binding.messageTextView.text = item.text
        // size_20 is used next to a message of another type, and size_4 between messages of the
        // same type.
        val dimenTop = if (isOtherTypeAbove) R.dimen.size_20 else R.dimen.size_4
        val top = itemView.resources.getDimension(dimenTop)
        val dimenBottom = if (isOtherTypeBelow) R.dimen.size_20 else R.dimen.size_4
        val bottom = itemView.resources.getDimension(dimenBottom)
        // getDimension returns pixels as a float, which is truncated here; horizontal padding is
        // always zero.
        itemView.setPadding(0, top.toInt(), 0, bottom.toInt())
    }

    companion object {
        fun create(parent: ViewGroup): MyMessageHolder {
            // The view is not attached here because RecyclerView attaches holder views itself.
            val binding = ItemOnboardingChatMessageMyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyMessageHolder(
                binding = binding
            )
        }
    }
}
