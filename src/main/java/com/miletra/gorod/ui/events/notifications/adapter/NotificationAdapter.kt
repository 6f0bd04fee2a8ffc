package com.miletra.gorod.ui.events.notifications.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core_ui.utils.DatePattern
import ru.drarerex.core_ui.utils.parseDate

/**
 * Callback positions index into getData() in its sorted order, not into the list given to setData.
 */
class NotificationAdapter(
    private val onActionClick: (position: Int) -> Unit,
    private val onChangeReadStatus: (position: Int) -> Unit
) : RecyclerView.Adapter<NotificationHolder>() {

    private val data = mutableListOf<NotificationResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHolder {
        return NotificationHolder.create(parent, onActionClick, onChangeReadStatus)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: NotificationHolder, position: Int) {
        holder.bind(data[position])
    }

    fun setData(data: List<NotificationResponse>) {
        this.data.clear()
        this.data.addAll(data)
        this.data.sortWith { n1, n2 -> compareNotifications(n1, n2) }
        notifyDataSetChanged()
    }

    fun getData() = data

    fun updateNotificationStatus(notificationId: Long, readStatus: Boolean) {
        // The index is taken before re-sorting so that a move can be reported as a remove plus an
        // insert. An unknown id changes nothing.
        var oldIndex = data.indexOfFirst { it.id == notificationId }.takeIf { it != -1 } ?: return
        data[oldIndex].readed = readStatus
        data.sortWith { n1, n2 -> compareNotifications(n1, n2) }
        val newIndex = data.indexOfFirst { it.id == notificationId }.takeIf { it != -1 } ?: return
        if (oldIndex != newIndex) {
            notifyItemRemoved(oldIndex)
            notifyItemInserted(newIndex)
        }
        // Runs even after a move so the holder rebinds with the new read styling.
        notifyItemChanged(newIndex)
    }

    /**
     * Unread items come before read ones, and within the same status newer items come first. If
     * either date is missing or fails to parse, the pair counts as equal and keeps its prior
     * order, since the sort is stable.
     */
    private fun compareNotifications(n1: NotificationResponse, n2: NotificationResponse): Int {
        return if (n1.readed == n2.readed) {
            val time1 = n1.createdAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.time
            val time2 = n2.createdAt?.parseDate(DatePattern.PATTERN_DEFAULT)?.time
            if (time1 != null && time2 != null) {
                time2.compareTo(time1)
            } else 0
        } else if (n1.readed == true) {
            1
        } else -1
    }
}
