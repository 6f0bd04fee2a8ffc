/*
 * Chat message list that turns ChatMessage objects into adapter rows. toItems maps one message to
 * an optional date title followed by a text row and/or an attachment row, and the add and set
 * methods pass it the time of the last row so titles appear only where the day changes. The list
 * uses MessagesAdapter and a LinearLayoutManager stacking from the end, so rows fill from the
 * bottom. Attachment and quote clicks come back from the adapter into this view, which resolves
 * them against the adapter's items.
 */
package ru.drarerex.core_ui.widgets.custom_views.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import ru.drarerex.core.utils.isSameValue
import ru.drarerex.core_ui.databinding.ViewChatMessagesBinding
import ru.drarerex.core_ui.model.ChatMessage
import ru.drarerex.core_ui.model.ChatMessagesItem

class ChatMessagesView : ConstraintLayout {

    /**
     * Property initializers run before any constructor body, so binding, adapter and layoutManager
     * already exist when each constructor wires them together.
     */
    private val binding = ViewChatMessagesBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = MessagesAdapter(::processAttachmentClick, ::processQuoteClick)
    private val layoutManager = LinearLayoutManager(context)

    var onAttachmentClick: ((String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        layoutManager.stackFromEnd = true
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager.stackFromEnd = true
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutManager.stackFromEnd = true
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Each row type carries a time, so the last row of any kind tells which day the list ends on;
     * an empty list or another row type gives null, which forces a date title for the next
     * message.
     */
    private fun getLastCreatedAt(items: List<ChatMessagesItem>): Calendar? {
        val last = items.lastOrNull()
        return when (last) {
            is ChatMessagesItem.TextMessage -> last.createdAt
            is ChatMessagesItem.AttachmentMessage -> last.createdAt
            is ChatMessagesItem.DateTitle -> last.date
            else -> null
        }
    }

    private fun processAttachmentClick(position: Int) {
        // getOrNull turns an out-of-range position, such as NO_POSITION (-1) from a row being
        // removed, into null, so no callback is invoked.
        val item = adapter.getItems().getOrNull(position)
        if (item is ChatMessagesItem.TextMessage) onAttachmentClick?.invoke(item.id)
        else if (item is ChatMessagesItem.AttachmentMessage) onAttachmentClick?.invoke(item.id)
    }

    private fun processQuoteClick(msg: String) {
        // Matching is by text, so when several messages share a text the first one in the list is
        // scrolled to; -1 means no match and no scroll.
        val index = adapter.getItems().indexOfFirst { it is ChatMessagesItem.TextMessage && it.text == msg }
        index.takeIf { it != -1 }?.let { layoutManager.scrollToPosition(it) }
    }

    private fun toItems(message: ChatMessage, lastCreatedAt: Calendar?): List<ChatMessagesItem> {
        // Messages with no creation time, or with neither text nor attachment, produce no rows at
        // all.
        val createdAt = message.createdAt ?: return emptyList()
        if (message.text.isNullOrBlank() && message.attachmentUrl.isNullOrBlank()) return emptyList()
        val result = mutableListOf<ChatMessagesItem>()
        val calendar = Calendar.getInstance().also { it.time = createdAt }
        // A date title opens every new day
        if (lastCreatedAt == null
            || !calendar.isSameValue(lastCreatedAt, Calendar.YEAR)
            || !calendar.isSameValue(lastCreatedAt, Calendar.DAY_OF_YEAR)
        ) {
            // Both year and day of year are compared because day of year repeats every year; a
            // last row at 23:50 and a message at 00:05 the next day differ in day of year, so this
            // title is added.
            result.add(ChatMessagesItem.DateTitle(calendar))
        }
        if (!message.text.isNullOrBlank()) {
            result.add(
                ChatMessagesItem.TextMessage(
                    message.id,
                    message.myName,
                    message.employeeName,
                    message.isMy,
                    message.text,
                    calendar
                )
            )
        }
        // A message with both text and an attachment becomes two rows sharing the same id and
        // calendar, with the text row first.
        if (!message.attachmentUrl.isNullOrBlank()) {
            result.add(
                ChatMessagesItem.AttachmentMessage(
                    message.id,
                    message.myName,
                    message.employeeName,
                    message.isMy,
                    message.attachmentUrl,
                    calendar
                )
            )
        }
        return result
    }

    fun addMessage(message: ChatMessage) {
        val lastCreatedAt = getLastCreatedAt(adapter.getItems())
        val items = toItems(message, lastCreatedAt)
        adapter.addItems(items)
        // Scrolls with animation to the newest row once the new rows are appended.
        binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
    }

    fun addMessages(messages: List<ChatMessage>) {
        val items = mutableListOf<ChatMessagesItem>()
        messages.forEach {
            // Falls back to items already shown, so a batch on the same day adds no extra title.
            val lastCreatedAt = getLastCreatedAt(items) ?: getLastCreatedAt(adapter.getItems())
            items.addAll(toItems(it, lastCreatedAt))
        }
        adapter.addItems(items)
        binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
    }

    fun setMessages(messages: List<ChatMessage>) {
        val items = mutableListOf<ChatMessagesItem>()
        messages.forEach {
            // Only rows from this batch count here, since setItems replaces whatever was shown, so
            // the first message always gets a title.
            val lastCreatedAt = getLastCreatedAt(items)
            items.addAll(toItems(it, lastCreatedAt))
        }
        adapter.setItems(items)
        // Jumps without animation because the whole list has just been replaced.
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

}
