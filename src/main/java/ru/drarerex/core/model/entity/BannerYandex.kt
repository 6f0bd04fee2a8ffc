/*
 * Pairs an ad identifier string with the ratio the banner uses.
 */
package ru.drarerex.core.model.entity

import ru.drarerex.core.model.network.BannerRatio

data class BannerYandex(
    val adId: String,
    val ratio: BannerRatio
)
