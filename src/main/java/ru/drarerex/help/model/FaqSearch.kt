/*
 * Holds a list of AboutItem results and an optional search identifier.
 */
package ru.drarerex.help.model

data class FaqSearch(
    val items: List<AboutItem>,
    val searchId: Long?
)
