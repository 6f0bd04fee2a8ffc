/*
 * Holds one chat entry of a given type, with an optional image, text and action.
 */
package ru.drarerex.core.model.entity

import ru.drarerex.core.model.ChatMessageType

data class ChatMessage(
    val type: ChatMessageType,
    val image: String?,
    val text: String?,
    val action: String? = null
)
