/*
 * Combines id, type, chosen and owned flags, image, and optional productId and price.
 */
package ru.drarerex.core.model.network

data class AvatarItem(
    val id: Long,
    val type: AvatarItemType,
    val name: String?,
    val chosen: Boolean,
    val owned: Boolean,
    val productId: Long?,
    val image: AvatarImage,
    val model: String?,
    val price: AvatarPrice?
)
