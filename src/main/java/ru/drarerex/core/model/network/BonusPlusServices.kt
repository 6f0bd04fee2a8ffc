/*
 * Wraps a possibly null list of bonus service entries.
 */
package ru.drarerex.core.model.network

data class BonusPlusServices(
    val elements: List<BonusPlusService>?
)
