/*
 * Binds one chat text message into its layout: own messages sit at the end side on a purple shape
 * and others at the start side on a white one, with spacing taken from this message's sender and
 * the one above. A text of the form "> quote", newline, body, newline is split into a tappable
 * quote block and the message body. The holder is built only through create, which supplies the
 * quote click callback.
 */
package ru.drarerex.core_ui.widgets.custom_views.chat

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.databinding.ItemChatTextMessageBinding
import ru.drarerex.core_ui.model.ChatMessagesItem
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class TextMessageHolder private constructor(
    private val binding: ItemChatTextMessageBinding,
    private val onQuoteClick: (text: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatMessagesItem.TextMessage, isMyMessageAbove: Boolean?) {
        // Own messages get a wide left and narrow right inset, others the reverse. The top is
        // size_4 only when the message above has the same isMy value, so a null from the adapter
        // (first item, or a date title above) gives size_8.
        binding.root.setPadding(
            /* left = */
            itemView.resources
                .getDimension(if (item.isMy) R.dimen.size_64 else R.dimen.size_16)
                .toInt(),

            /* top = */
            itemView.resources
                .getDimension(if (item.isMy == isMyMessageAbove) R.dimen.size_4 else R.dimen.size_8)
                .toInt(),

            /* right = */
            itemView.resources
                .getDimension(if (item.isMy) R.dimen.size_16 else R.dimen.size_64)
                .toInt(),

            /* bottom = */
            itemView.resources.getDimension(R.dimen.size_4).toInt(),
        )

        // New params are set on every bind because a holder is reused for messages from both
        // sides.
        binding.messageLayout.layoutParams = FrameLayout.LayoutParams(
            /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT,
            /* gravity = */ if (item.isMy) Gravity.END else Gravity.START,
        )
        binding.backgroundImageView.setImageResource(
            if (item.isMy) R.drawable.rect_purple_t16_lb16 else R.drawable.rect_white_t16_rb16
        )
        binding.messageTextView.text = item.text

        bindMessage(item)

        binding.timeTextView.text = item.createdAt.format(DatePattern.PATTERN_4)
    }

    private fun bindMessage(item: ChatMessagesItem.TextMessage) {
        // Example: "> hello\nworld\n" has its first newline at index 7, so the quote is "hello"
        // and the body starts at 5 + 3 = 8, past the "> " and the newline, which gives "world\n".
        if (item.text.startsWith("> ") && item.text.endsWith("\n")) {
            val quoteText = item.text.substring(2, item.text.indexOf("\n"))
            val messageText = item.text.substring(quoteText.length + 3)

            binding.quoteLayout.setOnClickListener {
                onQuoteClick.invoke(quoteText)
            }
            binding.quoteSlashImageView.visible()
            binding.quoteLayout.visible()
            binding.quoteNameTextView.setText(item.myName)
            binding.quoteMessageTextView.text = quoteText
            binding.messageTextView.text = messageText
        } else {
            // Hiding the quote views here matters because a recycled holder may still show a quote
            // from an earlier message.
            binding.quoteSlashImageView.gone()
            binding.quoteLayout.gone()
            binding.messageTextView.text = item.text
        }
    }

    companion object {

        /**
         * The binding is inflated with attachToParent false because the RecyclerView attaches the
         * item view itself.
         */
        fun create(
            parent: ViewGroup,
            onQuoteClick: (text: String) -> Unit,
        ): TextMessageHolder {
            return TextMessageHolder(
                binding = ItemChatTextMessageBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false,
                ),
                onQuoteClick = onQuoteClick,
            )
        }

    }

}
