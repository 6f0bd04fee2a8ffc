/*
 * Holds a station name and a nullable list of Line entries.
 */
package ru.drarerex.core.model.network

data class Station(
    val name: String?,
    val lines: List<Line>?,
)
