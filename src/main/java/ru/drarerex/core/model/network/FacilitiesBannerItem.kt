/*
 * Describes one banner with a link, creative data and an images map keyed by size strings such as
 * "343x267".
 */
package ru.drarerex.core.model.network

data class FacilitiesBannerItem(
    val id: Long,
    val link: Link?,
    val ordCreative: OrdCreative?,
    val images: Map<String, String>?,
) {

    /**
     * Returns the "343x267" image, or an empty string when the map or key is missing;
     * isLargeBanner checks the same key.
     */
    val largeBanner: String
        get() = images?.get("343x267") ?: ""

    val smallBanner: String
        get() = images?.get("168x172") ?: ""

    val isLargeBanner: Boolean
        get() = images?.keys?.contains("343x267") == true

    val isSmallBanner: Boolean
        get() = images?.keys?.contains("168x172") == true

}
