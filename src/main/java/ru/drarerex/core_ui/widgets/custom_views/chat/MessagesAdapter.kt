/*
 * Feeds a chat RecyclerView from one list of ChatMessagesItem entries: each entry's subtype picks
 * a view type, onCreateViewHolder builds the matching holder with its click callback, and
 * onBindViewHolder binds it along with whether the item above is the user's own message. setItems
 * and addItems change the list and notify the view.
 */
package ru.drarerex.core_ui.widgets.custom_views.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.model.ChatMessagesItem
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.core_ui.utils.replaceWith

class MessagesAdapter(
    private val onAttachmentClick: (attachmentIndex: Int) -> Unit,
    private val onQuoteClick: (text: String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ChatMessagesItem>()

    companion object {
        private enum class ItemType {
            TEXT_MESSAGE,
            ATTACHMENT_MESSAGE,
            DATE_TITLE,
        }
    }

    override fun getItemCount() = items.size

    /**
     * View types are the enum ordinals, so text is 0, attachment 1 and date title 2, and
     * onCreateViewHolder compares against the same ordinals.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ChatMessagesItem.TextMessage -> ItemType.TEXT_MESSAGE
        is ChatMessagesItem.AttachmentMessage -> ItemType.ATTACHMENT_MESSAGE
        is ChatMessagesItem.DateTitle -> ItemType.DATE_TITLE
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when {
            // Both holder and item types are checked, so a mismatched pair is left unbound instead
            // of throwing a cast error.
            holder is TextMessageHolder && item is ChatMessagesItem.TextMessage -> {
                holder.bind(item, isMyMessageAbove(position))
            }

            holder is AttachmentMessageHolder && item is ChatMessagesItem.AttachmentMessage -> {
                holder.bind(item, isMyMessageAbove(position))
            }

            holder is DateTitleHolder && item is ChatMessagesItem.DateTitle -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ItemType.TEXT_MESSAGE.ordinal -> {
            TextMessageHolder.create(parent, onQuoteClick)
        }
        ItemType.ATTACHMENT_MESSAGE.ordinal -> {
            AttachmentMessageHolder.create(parent, onAttachmentClick)
        }
        ItemType.DATE_TITLE.ordinal -> {
            DateTitleHolder.create(parent)
        }
        else -> {
            EmptyHolder.create(parent)
        }
    }

    /**
     * Returns the backing list itself, so later setItems or addItems calls show through it.
     */
    fun getItems(): List<ChatMessagesItem> = items

    fun setItems(items: List<ChatMessagesItem>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<ChatMessagesItem>) {
        this.items.addAll(items)
        // The start index is the old size, so adding 3 items to 10 notifies positions 10 to 12.
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }

    /**
     * Gives null at position 0 or when the item above is a date title, so the holder treats both
     * like a change of sender.
     */
    private fun isMyMessageAbove(position: Int): Boolean? = items.getOrNull(position - 1)?.let {
        when (it) {
            is ChatMessagesItem.TextMessage -> it.isMy
            is ChatMessagesItem.AttachmentMessage -> it.isMy
            else -> null
        }
    }

}
