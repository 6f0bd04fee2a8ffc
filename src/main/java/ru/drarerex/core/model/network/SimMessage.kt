/*
 * Message with a title, a body, colours held as strings and a link, all nullable.
 */
package ru.drarerex.core.model.network

data class SimMessage(
    val title: String?,
    val body: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val link: Link?,
)
