/*
 * One chat entry: sender side, optional image, text and action.
 */
package ru.drarerex.onboarding.model

data class ChatMessage(
    val type: ChatMessageType,
    val image: String?,
    val text: String?,
    val action: String? = null
)
