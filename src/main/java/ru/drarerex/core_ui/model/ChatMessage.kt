/*
 * Raw chat message; its text, attachment link, names and timestamp may all be null.
 */
package ru.drarerex.core_ui.model

import java.util.Date

data class ChatMessage(
    val id: String,
    val myName: String?,
    val employeeName: String?,
    val isMy: Boolean,
    val text: String?,
    val attachmentUrl: String?,
    val createdAt: Date?,
)
