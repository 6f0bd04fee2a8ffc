/*
 * Holds title, description and value strings, all nullable, with no validation or formatting.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishPhone(
    val title: String?,

    val description: String?,

    val value: String?
)
