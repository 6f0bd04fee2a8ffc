/*
 * Holds a title and a list of string items, and either may be null.
 */
package ru.drarerex.core.model.network

data class MaximaHowTo(
    val title: String?,
    val items: List<String>?,
)
