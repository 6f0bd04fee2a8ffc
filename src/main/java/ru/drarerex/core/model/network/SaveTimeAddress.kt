/*
 * Holds one address with its latitude and longitude kept as strings.
 */
package ru.drarerex.core.model.network

data class SaveTimeAddress(
    val address: String?,
    val latitude: String?,
    val longitude: String?,
)
