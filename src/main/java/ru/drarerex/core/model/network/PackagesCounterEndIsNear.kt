/*
 * Holds the near-expiry note, a button label and the package id it refers to.
 */
package ru.drarerex.core.model.network

data class PackagesCounterEndIsNear(
    val note: String?,
    val btnLabel: String?,
    val packageId: Long?,
)
