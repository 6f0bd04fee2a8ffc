package ru.drarerex.core.model.network

/**
 * Any of these fields may be null; callers check each separately.
 */
data class TroikaSavedAddMetadata(
    val title: String?,
    val icon: TroikaSavedIcon?,
    val nameNote: String?,
    val btnLabel: String?
)
