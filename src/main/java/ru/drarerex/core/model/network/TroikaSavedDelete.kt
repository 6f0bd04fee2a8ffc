/*
 * Pairs an optional button with an optional list of saved cards.
 */
package ru.drarerex.core.model.network

data class TroikaSavedDelete(
    val button: TroikaSavedButton?,
    val elements: List<TroikaSavedCard>?
)
