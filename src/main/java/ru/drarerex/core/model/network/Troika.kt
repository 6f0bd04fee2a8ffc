/*
 * Bundles Troika text, card, button, saved entry, menu and unwritten-ticket data, and every field
 * may be null.
 */
package ru.drarerex.core.model.network

data class Troika(
    val title: String?,
    val note: String?,
    val bannerPlace: String?,
    val card: TroikaCard?,
    val button: TroikaButton?,
    val savedTroika: TroikaSaved?,
    val menu: List<TroikaMenu>?,
    val unwrittenTickets: TroikaReplenishWriteMethods?,
)
