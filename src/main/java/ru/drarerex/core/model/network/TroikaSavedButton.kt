package ru.drarerex.core.model.network

/**
 * alert is nullable, so the button may carry no alert at all.
 */
data class TroikaSavedButton(
    val label: String?,
    val alert: TroikaSavedButtonAlert?
)
