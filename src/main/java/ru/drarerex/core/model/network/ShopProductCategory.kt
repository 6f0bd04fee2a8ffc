/*
 * Holds one product category with a nullable Long id and a nullable name.
 */
package ru.drarerex.core.model.network

data class ShopProductCategory(
    val id: Long?,
    val name: String?,
)
