/*
 * Finds the metro_map entry in the banner metadata and, when it is enabled, either loads internal
 * banners or stores a Yandex banner in the screen state.
 */
package ru.drarerex.home.ui.metro_map

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.network.BannerMetadata
import ru.drarerex.core.model.network.BannerSource

private suspend fun MetroMapViewModel.loadBanners(
    bannerMetadata: List<BannerMetadata>,
    scope: Syntax<MetroMapScreenState, MetroMapSideEffect>
) {
    // find keeps the first match, so any later metro_map entries are ignored.
    val metroMapBannerMetadata = bannerMetadata.find { it.place == "metro_map" }
    if (metroMapBannerMetadata != null && metroMapBannerMetadata.enabled) {
        when (metroMapBannerMetadata.source) {
            BannerSource.INTERNAL -> loadMetroMapBanners()
            BannerSource.YANDEX -> {
                scope.reduce { context ->
                    context.state.copy(yandexBanner = BannerYandex(metroMapBannerMetadata.yandexPlaceId, metroMapBannerMetadata.ratio))
                }
            }
            // With no source set, nothing is loaded and the state stays unchanged.
            null -> {}
        }
    }
}
