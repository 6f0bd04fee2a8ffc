/*
 * Binds a non-MY message row in one of three modes: a typing indicator, an image, or
 * HTML-formatted text with an optional action button. An avatar is loaded with Glide from
 * messageLogo, with a placeholder, and is shown only on the last message of a run. The
 * single-argument bind lets the adapter toggle just the avatar of a row already on screen. Action
 * clicks report the holder's adapter position back through onActionClick.
 */
package ru.drarerex.onboarding.widgets.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.onboarding.R
import ru.drarerex.onboarding.databinding.ItemOnboardingChatMessageSomeoneBinding
import ru.drarerex.onboarding.model.ChatMessage

class SomeoneMessageHolder private constructor(
    private val binding: ItemOnboardingChatMessageSomeoneBinding,
    private val onActionClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ChatMessage,
        messageLogo: String?,
        isLast: Boolean,
        isWriting: Boolean,
    ) {
        bind(isLast = isLast)
        Glide.with(itemView)
            .load(messageLogo)
            .placeholder(R.drawable.img_logo_small)
            .into(binding.avatarImageView)

        // Typing mode keeps the text bubble but hides its text, the action button and the image,
        // showing only the writing layout.
        if (isWriting) {
            binding.messageTextLayout.visible()
            binding.messageTextView.gone()
            binding.actionButton.gone()
            binding.messageImageView.gone()
            binding.writingLayout.visible()
        } else {
            // A message with an image shows only the image, so its text and action are not
            // displayed.
            if (item.image != null) {
                binding.messageTextLayout.gone()
                binding.messageImageView.visible()
                binding.writingLayout.gone()
                Glide.with(itemView)
                    .load(item.image)
                    .into(binding.messageImageView)
            } else {
                binding.messageTextLayout.visible()
                binding.messageTextView.visible()
                // The action button appears only when the message has an action.
                binding.actionButton.isVisible = item.action != null
                binding.messageImageView.gone()
                binding.writingLayout.gone()
                binding.messageTextView.text = fromHtml(itemView.context, item.text)
            }
        }

        // The position is read at click time, so it stays correct after inserts; a holder that is
        // no longer bound reports a position that ChatView's getOrNull lookup ignores.
        binding.actionButton.setOnClickListener { onActionClick(bindingAdapterPosition) }
    }

    fun bind(isLast: Boolean) {
        // INVISIBLE rather than GONE keeps the avatar's space, so bubbles in a run stay aligned.
        binding.avatarImageView.visibility = if (isLast) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun create(parent: ViewGroup, onActionClick: (Int) -> Unit): SomeoneMessageHolder {
            val binding = ItemOnboardingChatMessageSomeoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SomeoneMessageHolder(
                binding = binding,
                onActionClick = onActionClick
            )
        }
    }
}
