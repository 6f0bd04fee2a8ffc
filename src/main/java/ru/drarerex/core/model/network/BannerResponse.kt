/*
 * One banner, where the id, creative data, string-to-string images map and link are all optional.
 */
package ru.drarerex.core.model.network

data class BannerResponse(
    val id: Long?,
    val ordCreative: OrdCreative?,
    val images: Map<String, String>?,
    val link: Link?
)
