/*
 * Holds a tooltip's id, body, message type, icon, optional creative and optional link.
 */
package ru.drarerex.core.model.network

data class HomeTooltip(
    val id: Long,
    val body: String,
    val messageType: MessageType,
    val icon: String,
    val ordCreative: OrdCreative?,
    val link: Link?
)
