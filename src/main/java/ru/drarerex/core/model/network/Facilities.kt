/*
 * Combines a required title with optional banners and a banner place string.
 */
package ru.drarerex.core.model.network

data class Facilities(
    val title: String,
    val banners: FacilitiesBanners?,
    val bannerPlace: String?,
)
