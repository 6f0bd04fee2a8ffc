/*
 * Derives a string key for each banner in a lazy grid, prefixed by its kind.
 */
@file:JvmName("FacilitiesBannerKt")

package ru.drarerex.facilities.model

/**
 * A null id is printed as "null", giving for example "large_null".
 */
fun FacilitiesBanner.lazyGridKey(): String = when (this) {
    is FacilitiesBanner.LargeBanner -> "large_${id}"
    is FacilitiesBanner.SmallBanner -> "small_${id}"
    is FacilitiesBanner.Stub -> "stub_${image}"
}
