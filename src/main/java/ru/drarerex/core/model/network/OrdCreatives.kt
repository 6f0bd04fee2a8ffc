/*
 * Holds the nullable title, body, button label and link of a creative.
 */
package ru.drarerex.core.model.network

data class OrdCreatives(
    val title: String?,
    val body: String?,
    val btnLabel: String?,
    val advLink: AdvLink?,
)
