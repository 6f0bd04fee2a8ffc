/*
 * Holds the number of completed achievements alongside the list of achievement entries.
 */
package ru.drarerex.core.model.network

data class Achievements(
    val totalCompleted: Int,
    val elements: List<Achievement>,
)
