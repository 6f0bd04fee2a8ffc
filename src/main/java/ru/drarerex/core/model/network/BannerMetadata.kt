/*
 * Settings for one banner place: an enabled flag, plus an optional source, id and ratio.
 */
package ru.drarerex.core.model.network

data class BannerMetadata(
    val place: String,
    val enabled: Boolean,
    val source: BannerSource?,
    val yandexPlaceId: String?,
    val ratio: BannerRatio?
)
