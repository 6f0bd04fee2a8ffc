/*
 * Partner entry with nullable display fields and a nullable nested CouponsProducts value.
 */
package ru.drarerex.core.model.network

data class CouponsPartner(
    val id: Long,
    val name: String?,
    val subtitle: String?,
    val logo: String?,
    val backgroundColor: String?,
    val coupons: CouponsProducts?,
)
