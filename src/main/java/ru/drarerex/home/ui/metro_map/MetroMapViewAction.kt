/*
 * Defines the closed set of user and lifecycle events for the metro map screen as one sealed
 * class, so a `when` over it can be checked for exhaustiveness. Payload-free events are singleton
 * data objects. Events that need context carry it as data class fields, such as a banner, route
 * index, link or station.
 */
package ru.drarerex.home.ui.metro_map

import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.home.model.StationDestination

internal sealed class MetroMapViewAction {
    data class OnBannerClick(
        val banner: BannerResponse,
    ) : MetroMapViewAction()

    /**
     * Carries the banner together with a visibility flag and a place string, so a single action
     * type reports both showing and hiding.
     */
    data class OnBannerVisibilityChange(
        val banner: BannerResponse,
        val isVisible: Boolean,
        val place: String,
    ) : MetroMapViewAction()

    data object OnReadyClick : MetroMapViewAction()

    data object OnSearchStationDismiss : MetroMapViewAction()

    data object OnDetailsOpened : MetroMapViewAction()

    data object OnResetClick : MetroMapViewAction()

    /**
     * The index is not range-checked here, so whoever handles the action must check it against the
     * available routes.
     */
    data class OnRouteChanged(
        val index: Int,
    ) : MetroMapViewAction()

    data object OnDetailClick : MetroMapViewAction()

    data class OnErrorActionClick(
        val link: Link,
    ) : MetroMapViewAction()

    data object OnBackButtonClick : MetroMapViewAction()

    data object OnStationSwapClick : MetroMapViewAction()

    data object OnRetryClick : MetroMapViewAction()

    /**
     * Unlike `OnStationFieldClick`, the destination here is nullable, so a station change can
     * arrive without saying which field it fills.
     */
    data class OnStationChanged(
        val destination: StationDestination?,
        val station: MetroMapStation,
    ) : MetroMapViewAction()

    data class OnStationFieldClick(
        val destination: StationDestination,
    ) : MetroMapViewAction()

    data object ResetBannersTracker : MetroMapViewAction()

    data class OnAdClick(
        val id: Long?,
    ) : MetroMapViewAction()
}
