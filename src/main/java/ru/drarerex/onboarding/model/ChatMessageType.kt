/*
 * The two sides a ChatMessage can come from: MY and SOMEONE.
 */
package ru.drarerex.onboarding.model

enum class ChatMessageType {
    MY,
    SOMEONE
}
