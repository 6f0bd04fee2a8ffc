/*
 * Wraps an optional list of stations in one data class.
 */
package ru.drarerex.core.model.network

data class TroikaStations(
    val elements: List<TroikaStation>?
)
