/*
 * Groups the cards of one wallet under a single wallet type.
 */
package ru.drarerex.core.model.network

data class HomeWallet(
    val type: HomeWalletType,
    val cards: List<HomeWalletCard>,
)
