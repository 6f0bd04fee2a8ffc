/*
 * Pairs a title with an optional link that may be null.
 */
package ru.drarerex.core.model.network

data class HomeWallerMore(
    val title: String,
    val link: Link?,
)
