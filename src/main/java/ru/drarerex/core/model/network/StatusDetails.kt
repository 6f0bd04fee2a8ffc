/*
 * Holds a title, body and button label, all three declared non-null.
 */
package ru.drarerex.core.model.network

data class StatusDetails(
    val title: String,
    val body: String,
    val btnLabel: String,
)
