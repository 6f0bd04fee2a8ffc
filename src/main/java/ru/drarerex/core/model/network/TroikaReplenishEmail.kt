/*
 * Holds the optional title, description and value strings for the replenish email entry.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishEmail(
    val title: String?,

    val description: String?,

    val value: String?
)
