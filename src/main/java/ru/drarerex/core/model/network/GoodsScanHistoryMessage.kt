/*
 * Holds a nullable color string and a nullable text string.
 */
package ru.drarerex.core.model.network

data class GoodsScanHistoryMessage(
    val color: String?,
    val text: String?
)
