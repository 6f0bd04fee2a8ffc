/*
 * Holds the last route's map, default bounding box, search id and banner metadata, none of them
 * nullable.
 */
package ru.drarerex.core.model.network

data class MetroMapLastRoute(
    val map: MetroMapData,
    val defaultBoundingBox: MetroMapBoundingBox,
    val searchId: Long,
    val bannerMetadata: List<BannerMetadata>,
)
