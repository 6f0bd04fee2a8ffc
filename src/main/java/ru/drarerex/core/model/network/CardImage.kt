/*
 * Holds two optional image strings, bar and qr, for a card.
 */
package ru.drarerex.core.model.network

data class CardImage(
    val bar: String?,
    val qr: String?
)
