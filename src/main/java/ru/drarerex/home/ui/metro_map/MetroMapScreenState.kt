/*
 * Holds the metro map screen's UI state in one immutable value: the screen status, banners, the
 * raw SVG map text with its bounding box, the destination, the station search modal flag, the
 * chosen stations, the routes found and the selected page and route.
 */
package ru.drarerex.home.ui.metro_map

import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.MetroMapBoundingBox
import ru.drarerex.core.model.network.MetroMapRoute
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.home.model.StationDestination

/**
 * Every field except screenState has a default, so a state can be built from the status alone;
 * selectedPage starts at 0, and empty strings, empty lists and nulls stand for "nothing loaded or
 * chosen yet".
 */
data class MetroMapScreenState(
    val screenState: ScreenState,
    val bannerYandex: BannerYandex? = null,
    val banners: List<BannerResponse> = listOf(),
    val svgMapRaw: String = "",
    val boundingBox: MetroMapBoundingBox? = null,
    val destination: StationDestination? = null,
    val searchStationModalVisibility: Boolean = false,
    val stationFrom: MetroMapStation? = null,
    val stationTo: MetroMapStation? = null,
    val routes: List<MetroMapRoute> = listOf(),
    val selectedPage: Int = 0,
    val currentRoute: MetroMapRoute? = null,
)
