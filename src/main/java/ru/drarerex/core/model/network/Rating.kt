/*
 * Wraps an optional RateApp, so callers must handle its absence.
 */
package ru.drarerex.core.model.network

data class Rating(
    val rateApp: RateApp?,
)
