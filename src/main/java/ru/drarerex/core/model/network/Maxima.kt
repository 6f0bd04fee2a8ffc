/*
 * Collects a title and the card, agreement, message, advantages, how-to and FAQ sections, each of
 * them nullable.
 */
package ru.drarerex.core.model.network

data class Maxima(
    val title: String?,
    val card: MaximaCard?,
    val agreement: Agreement?,
    val message: Message?,
    val advantages: Advantage?,
    val howTo: MaximaHowTo?,
    val faq: MaximaFaq?,
)
