package ru.drarerex.core.model.network

/**
 * A null howTo is possible; callers must treat it apart from an empty list.
 */
data class TroikaReplenishWriteTerminalMethod(
    val title: String?,
    val name: String?,
    val howTo: List<TroikaReplenishWriteTerminalMethodHowToItem>?,
    val btnLabel: String?
)
