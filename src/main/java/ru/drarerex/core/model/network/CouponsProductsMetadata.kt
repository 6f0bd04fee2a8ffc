/*
 * Carries the optional category attached to a coupon products page.
 */
package ru.drarerex.core.model.network

data class CouponsProductsMetadata(
    val category: CategoryResponse?
)
