/*
 * Holds an optional title and subtitle, both nullable strings.
 */
package ru.drarerex.core.model.network

data class AuthOptionalFieldsStations(
    val title: String?,
    val subtitle: String?
)
