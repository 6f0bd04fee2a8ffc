/*
 * How-to content for cheques, with text, an optional button and a list of links.
 */
package ru.drarerex.core.model.network

data class GoodsChequeHowTo(
    val title: String?,
    val body: String?,
    val button: GoodsChequeHowToButton?,
    val links: List<GoodsChequeHowToLink>?,
)
