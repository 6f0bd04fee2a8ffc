/*
 * Two message kinds for chat: MY versus SOMEONE, no data.
 */
package ru.drarerex.core.model

enum class ChatMessageType {
    MY, SOMEONE;
}
