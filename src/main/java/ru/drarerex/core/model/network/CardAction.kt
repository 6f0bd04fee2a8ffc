/*
 * Groups a name, Link, icon string and CardActionStatus, each of which may be null.
 */
package ru.drarerex.core.model.network

data class CardAction(
    val name: String?,
    val link: Link?,
    val icon: String?,
    val status: CardActionStatus?
)
