/*
 * Pairs a key string with a Link inside the how-to content.
 */
package ru.drarerex.core.model.network

data class GoodsChequeHowToLink(
    val key: String?,
    val link: Link?,
)
