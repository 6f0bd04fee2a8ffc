/*
 * Wraps the list of banners, which may be null and must be checked.
 */
package ru.drarerex.core.model.network

data class BannersResponse(val elements: List<BannerResponse>?)
