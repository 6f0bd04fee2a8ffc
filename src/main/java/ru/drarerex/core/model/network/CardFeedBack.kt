/*
 * Holds an optional description and an optional button label for a card feedback block.
 */
package ru.drarerex.core.model.network

data class CardFeedBack(
    val description: String?,
    val btnLabel: String?
)
