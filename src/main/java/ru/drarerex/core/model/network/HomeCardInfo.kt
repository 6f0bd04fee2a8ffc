/*
 * Holds a title paired with its value, both non-null strings.
 */
package ru.drarerex.core.model.network

data class HomeCardInfo(

    val title: String,

    val value: String
)
