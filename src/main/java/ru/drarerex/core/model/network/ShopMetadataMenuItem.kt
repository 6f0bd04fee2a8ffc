/*
 * Menu entry holder with a required numeric id; all other fields are nullable.
 */
package ru.drarerex.core.model.network

data class ShopMetadataMenuItem(
    val id: Long,
    val name: String?,
    val filters: List<Filter>?,
    val contentType: ShopMetadataMenuItemType?
)
