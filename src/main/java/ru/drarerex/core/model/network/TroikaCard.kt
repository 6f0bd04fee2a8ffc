/*
 * Holds a card's status, number, tickets and button; all fields are nullable.
 */
package ru.drarerex.core.model.network

data class TroikaCard(
    val statusName: String?,
    val number: String?,
    val tickets: List<TroikaTickets>?,
    val button: TroikaButton?,
    val canBeReplaced: Boolean?,
)
