package ru.drarerex.core.model.network

/**
 * Every part may be null, including the link and both colours; colours are kept as plain strings.
 */
data class Message(
    val title: String?,
    val body: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val link: Link?,
    // The system status' messages (maintenance, updates) name their dialog and its button.
    val name: String? = null,
    val btnLabel: String? = null,
)
