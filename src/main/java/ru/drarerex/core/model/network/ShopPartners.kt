/*
 * Holds a nullable list of ShopPartner elements and a nullable hasMore flag.
 */
package ru.drarerex.core.model.network

data class ShopPartners(
    val elements: List<ShopPartner>?,
    val hasMore: Boolean?,
)
