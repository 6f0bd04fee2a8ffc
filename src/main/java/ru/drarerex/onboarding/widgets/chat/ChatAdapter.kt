/*
 * Keeps an append-only list of chat messages and shows each one with one of two holder kinds: one
 * for MY messages and one for every other type. addItem and addItems append to the list and also
 * refresh the message just before the new ones, so its grouping look (avatar or spacing) matches
 * its new neighbour. The isWriting flag and messageLogo are read while binding non-MY rows; a
 * change to isWriting rebinds only the last row, while a change to the logo rebinds every row.
 */
package ru.drarerex.onboarding.widgets.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.onboarding.model.ChatMessage
import ru.drarerex.onboarding.model.ChatMessageType

class ChatAdapter(
    private val onActionClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = ArrayList<ChatMessage>()

    /**
     * A read-only view of the same list, produced by a cast rather than a copy, so it reflects
     * later additions.
     */
    val data get() = dataList as List<ChatMessage>

    var isWriting = false
        set(value) {
            // The old value is captured before assignment so the last row is only rebound on a
            // real change; only that row can show the typing indicator.
            val isWriting = field
            field = value
            if (value != isWriting) {
                notifyItemChanged(itemCount - 1)
            }
        }

    var messageLogo: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addItem(rv: RecyclerView, item: ChatMessage) {
        dataList.add(item)

        if (item.type == ChatMessageType.SOMEONE) {
            // After the add, itemCount - 2 is the message right before the new one; getOrNull
            // gives null when the new item is the first.
            val prev = dataList.getOrNull(itemCount - 2)
            if (prev?.type == ChatMessageType.SOMEONE) {
                // A previous SOMEONE row only needs its avatar hidden, so its visible holder is
                // updated in place; if it is off screen, a later full bind works isLast out from
                // the data.
                val prevHolder = rv.findViewHolderForAdapterPosition(itemCount - 2)
                (prevHolder as? SomeoneMessageHolder)?.bind(isLast = false)
            } else if (prev?.type == ChatMessageType.MY) {
                // A previous MY row needs a full rebind because its bottom padding depends on the
                // type of the row below it.
                notifyItemChanged(itemCount - 2)
            }
        }

        notifyItemInserted(itemCount - 1)
    }

    fun addItems(rv: RecyclerView, items: List<ChatMessage>) {
        dataList.addAll(items)

        // Only the type of the batch's first item decides whether the preceding row is refreshed.
        if (items.firstOrNull()?.type == ChatMessageType.SOMEONE) {
            // This is the index of the last message before the batch, e.g. 2 existing plus 3 added
            // gives 5 - 3 - 1 = 1.
            val prev = dataList.getOrNull(itemCount - items.size - 1)
            if (prev?.type == ChatMessageType.SOMEONE) {
                val prevHolder = rv.findViewHolderForAdapterPosition(itemCount - items.size - 1)
                (prevHolder as? SomeoneMessageHolder)?.bind(isLast = false)
            } else if (prev?.type == ChatMessageType.MY) {
                notifyItemChanged(itemCount - items.size - 1)
            }
        }

        // The start index equals the old size, e.g. 5 - 3 = 2.
        notifyItemRangeInserted(itemCount - items.size, items.size)
    }

    override fun getItemCount() = dataList.size

    /**
     * The enum ordinal is the view type; onCreateViewHolder maps the MY ordinal to MyMessageHolder
     * and any other ordinal to SomeoneMessageHolder.
     */
    override fun getItemViewType(position: Int) = dataList[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]

        if (holder is MyMessageHolder) {
            // Each flag is true only when the neighbour exists and has a different type; the list
            // edges count as the same type.
            val isOtherTypeAbove = position > 0 && item.type != dataList[position - 1].type
            val isOtherTypeBelow =
                position < itemCount - 1 && item.type != dataList[position + 1].type
            holder.bind(
                item = item,
                isOtherTypeAbove = isOtherTypeAbove,
                isOtherTypeBelow = isOtherTypeBelow
            )
        } else if (holder is SomeoneMessageHolder) {
            // The avatar shows once per run of messages of the same type, on the run's final
            // message.
            val isLast = position == itemCount - 1 || item.type != dataList[position + 1].type
            val isWriting = position == itemCount - 1 && isWriting
            // An exception thrown during binding is caught here, and the row keeps whatever state
            // it already had.
            try {
                holder.bind(
                    item = item,
                    messageLogo = messageLogo,
                    isLast = isLast,
                    isWriting = isWriting
                )
            } catch (e: Exception) {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ChatMessageType.MY.ordinal) {
            MyMessageHolder.create(parent = parent)
        } else {
            SomeoneMessageHolder.create(parent = parent, onActionClick = onActionClick)
        }
    }
}
