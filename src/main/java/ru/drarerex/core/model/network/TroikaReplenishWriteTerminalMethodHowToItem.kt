package ru.drarerex.core.model.network

/**
 * Both icon and body are nullable, so each may be missing independently.
 */
data class TroikaReplenishWriteTerminalMethodHowToItem(
    val icon: String?,
    val body: String?
)
