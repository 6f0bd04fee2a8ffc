/*
 * Holds a partner with a required Long id; name, images map and price are nullable.
 */
package ru.drarerex.core.model.network

data class ShopPartner(
    val id: Long,
    val name: String?,
    val images: Map<String, String>?,
    val price: ShopPartnerPrice?,
)
