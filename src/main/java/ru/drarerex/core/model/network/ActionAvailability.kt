package ru.drarerex.core.model.network

/**
 * Each flag is nullable, so an absent value stays distinct from false.
 */
data class ActionAvailability(
    val history: Boolean?,
    val change: Boolean?,
    val replenish: Boolean?
)
