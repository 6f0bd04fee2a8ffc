/*
 * Groups an optional phone card, title, description and partners.
 */
package ru.drarerex.core.model.network

data class CardInfo(
    val card: PhoneCard?,
    val title: String?,
    val description: String?,
    val partners: Partners?
)
