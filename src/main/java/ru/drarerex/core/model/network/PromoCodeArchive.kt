/*
 * One archived promo code: a required id plus nullable body, name, logo and activatedAt strings.
 */
package ru.drarerex.core.model.network

data class PromoCodeArchive(
    val id: Long,
    val body: String?,
    val name: String?,
    val logo: String?,
    val activatedAt: String?
)
