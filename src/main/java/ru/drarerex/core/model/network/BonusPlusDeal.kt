/*
 * Holds one deal; image, end time and presence type may be null, with presence type defaulting to
 * null.
 */
package ru.drarerex.core.model.network

data class BonusPlusDeal(
    val id: Long,
    val name: String,
    val image: String?,
    val endAt: String?,
    val presenceTypeName: String? = null
)
