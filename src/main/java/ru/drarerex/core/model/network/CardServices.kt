/*
 * Groups a titled list of cards with an optional tooltip and brief.
 */
package ru.drarerex.core.model.network

data class CardServices(
    val tooltip: CardTooltip?,
    val elements: List<Card>?,
    val title: String?,
    val brief: String?
)
