/*
 * Holds an optional title, value and name, plus a nullable disabled flag.
 */
package ru.drarerex.core.model.network

data class TroikaTickets(
    val title: String?,
    val value: String?,
    val name: String?,
    val disabled: Boolean?
)
