/*
 * Sealed entries of a chat list: text and attachment messages with non-null content and timestamp,
 * plus date headings.
 */
package ru.drarerex.core_ui.model

import java.util.Calendar

sealed class ChatMessagesItem {
    data class TextMessage(
        val id: String,
        val myName: String?,
        val employeeName: String?,
        val isMy: Boolean,
        val text: String,
        val createdAt: Calendar,
    ) : ChatMessagesItem()

    data class AttachmentMessage(
        val id: String,
        val myName: String?,
        val employeeName: String?,
        val isMy: Boolean,
        val url: String,
        val createdAt: Calendar,
    ) : ChatMessagesItem()

    /**
     * Heading entry that carries only a date and no message data.
     */
    data class DateTitle(
        val date: Calendar,
    ) : ChatMessagesItem()
}
