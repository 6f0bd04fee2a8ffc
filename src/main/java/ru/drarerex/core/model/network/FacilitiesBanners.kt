/*
 * Groups banner items with a hasMore flag, stub text and optional search id.
 */
package ru.drarerex.core.model.network

data class FacilitiesBanners(
    val elements: List<FacilitiesBannerItem>?,
    val hasMore: Boolean,
    val stub: String?,
    val searchId: Long?,
)
