package ru.drarerex.core.model.network

/**
 * title, body and btnLabel are all nullable; handle each one missing.
 */
data class TroikaSavedButtonAlert(
    val title: String?,
    val body: String?,
    val btnLabel: String?
)
