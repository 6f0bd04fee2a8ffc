/*
 * Wraps an optional list of LeClickPoint elements; the list itself may be null.
 */
package ru.drarerex.core.model.network

data class LeClickClusterData(
    val elements: List<LeClickPoint>?
)
