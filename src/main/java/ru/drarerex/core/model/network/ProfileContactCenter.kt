/*
 * Pairs a password with its channels, and the channel list may be null as well as empty.
 */
package ru.drarerex.core.model.network

data class ProfileContactCenter(
    val password: String,
    val channels: List<ContactCenterChannel>?,
)
