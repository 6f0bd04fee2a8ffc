package ru.drarerex.core.model.network

/** A way to reach the contact centre: its label, kind, whether it is highlighted, and its address or number. */
data class ContactCenterChannel(
    val name: String,
    val type: ContactCenterChannelType,
    val important: Boolean,
    val value: String,
)
