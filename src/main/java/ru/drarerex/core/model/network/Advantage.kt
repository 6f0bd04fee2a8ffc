/*
 * Titled group of AdvantageItem entries; both the title and the list may be null.
 */
package ru.drarerex.core.model.network

data class Advantage(
    val title: String?,
    val items: List<AdvantageItem>?,
)
