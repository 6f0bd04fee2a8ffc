/*
 * Pairs a button label with an optional link that may be null.
 */
package ru.drarerex.core.model.network

data class HomeWalletCardButton(
    val label: String,
    val link: Link?,
)
