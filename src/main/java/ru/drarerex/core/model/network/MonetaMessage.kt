/*
 * A styled message whose colors, title, body and link may each be absent.
 */
package ru.drarerex.core.model.network

data class MonetaMessage(
    val backgroundColor: String?,
    val textColor: String?,
    val title: String?,
    val body: String?,
    val link: Link?
)
