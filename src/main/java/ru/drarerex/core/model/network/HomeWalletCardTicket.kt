/*
 * Holds a ticket's name and value text; progress may be null.
 */
package ru.drarerex.core.model.network

data class HomeWalletCardTicket(
    val name: String,
    val value: String,
    val progress: Int?,
)
