/*
 * Minimal partner card: a numeric id plus an optional name and logo string.
 */
package ru.drarerex.core.model.network

data class PartnerCardMicro(
    val id: Long,
    val name: String?,
    val logo: String?
)
