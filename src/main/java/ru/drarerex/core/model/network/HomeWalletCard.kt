/*
 * Every field is nullable, so readers must handle a missing title, info, status, tickets list or
 * button.
 */
package ru.drarerex.core.model.network

data class HomeWalletCard(
    val title: String?,
    val subtitle: String?,
    val info: HomeCardInfo?,
    val more: HomeWallerMore?,
    val status: HomeWalletStatus?,
    val tickets: List<HomeWalletCardTicket>?,
    val button: HomeWalletCardButton?,
)
