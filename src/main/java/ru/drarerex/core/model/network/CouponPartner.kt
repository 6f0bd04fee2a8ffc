/*
 * Holds a partner's required id; every other field may be null.
 */
package ru.drarerex.core.model.network

data class CouponPartner(
    val id: Long,
    val name: String?,
    val logo: String?,
    val subtitle: String?,
    val available: Boolean?,
)
