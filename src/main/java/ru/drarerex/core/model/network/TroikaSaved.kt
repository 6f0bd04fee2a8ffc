package ru.drarerex.core.model.network

/**
 * A null elements list and an empty one are distinct states to handle.
 */
data class TroikaSaved(
    val title: String?,
    val subtitle: String?,
    val button: TroikaSavedButton?,
    val elements: List<TroikaSavedCard>?,
    val expander: TroikaSavedExpander?
)
