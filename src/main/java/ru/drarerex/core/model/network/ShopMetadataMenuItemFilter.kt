/*
 * One filter given as a nullable key and value pair of strings.
 */
package ru.drarerex.core.model.network

data class ShopMetadataMenuItemFilter(
    val key: String?,
    val value: String?,
)
