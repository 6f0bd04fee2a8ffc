/*
 * Shows the metro map screen in a fragment that builds its view model from launch arguments and
 * passes UI events back to it. newInstance stores an optional search id and two stations in the
 * arguments bundle, and ComposeContent reads them back to create MetroMapViewModel through Koin.
 * ComposeStateContent logs once, resets the banner tracker, renders MetroMapScreen and the station
 * search modal from the collected state, and turns UI callbacks into MetroMapViewAction calls to
 * process. Navigation side effects are forwarded to the main navigation found for this fragment.
 */
package ru.drarerex.home.ui.metro_map

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.home.ui.metro_map.search.SearchStationModal

class MetroMapFragment : ComposeFragment(), IMainSubscreen {

    companion object {
        /**
         * The bundle keys used here must match the ones read in ComposeContent. Both stations are
         * stored even when null, so only search_id can be absent.
         */
        fun newInstance(
            searchId: Long?,
            stationFrom: MetroMapStation?,
            stationTo: MetroMapStation?,
        ) = MetroMapFragment().apply {
            arguments = Bundle().apply {
                // search_id is left out when null, and the view model then gets null.
                searchId?.let { putLong("search_id", searchId) }
                putParcelable("station_from", stationFrom)
                putParcelable("station_to", stationTo)
            }
        }
    }

    /**
     * The suppression covers the untyped getParcelable call used below API 33.
     */
    @Suppress("DEPRECATION")
    @Composable
    override fun ComposeContent() {
        // Koin passes these parameters by position (search id, from station, to station), so their
        // order must match the view model definition. The stations are read back as plain
        // Parcelable, not MetroMapStation.
        val model = koinViewModel<MetroMapViewModel> {
            parametersOf(
                arguments?.takeIf { it.containsKey("search_id") }?.getLong("search_id"),
                // The typed getParcelable overload is only available from API 33
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("station_from", Parcelable::class.java)
                    } else {
                        it.getParcelable<Parcelable>("station_from")
                    }
                },
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("station_to", Parcelable::class.java)
                    } else {
                        it.getParcelable<Parcelable>("station_to")
                    }
                },
            )
        }

        ComposeStateContent(model = model)
    }

    @Composable
    private fun ComposeStateContent(
        model: MetroMapViewModel,
    ) {
        // With Unit as the key, each effect runs once when this content enters composition and not
        // again on recomposition.
        LaunchedEffect(key1 = Unit) {
            model.log()
        }

        LaunchedEffect(key1 = Unit) {
            model.process(MetroMapViewAction.ResetBannersTracker)
        }

        // Delegating through by makes each read of screenState track the view model state, so a
        // new state recomposes this content.
        val screenState by model.collectAsState()

        // If getMainNavigation returns null, the navigation action is dropped.
        model.collectSideEffect { effect ->
            when (effect) {
                is MetroMapSideEffect.OnNavigationAction ->
                    getMainNavigation(this@MetroMapFragment)?.onNavigationAction(effect.action)
            }
        }

        // Each callback only forwards an action to model.process. A null link from onLinkClick
        // sends nothing, and onHideBanner is mapped to OnAdClick.
        MetroMapScreen(
            state = screenState,
            onBackClick = { model.process(MetroMapViewAction.OnBackButtonClick) },
            onDoneClick = { model.process(MetroMapViewAction.OnReadyClick) },
            onRetryClick = { model.process(MetroMapViewAction.OnRetryClick) },
            onLinkClick = { link -> link?.let { model.process(MetroMapViewAction.OnErrorActionClick(it)) } },
            onFromStationClick = { model.process(MetroMapViewAction.OnStationFieldClick(it)) },
            onSwapClick = { model.process(MetroMapViewAction.OnStationSwapClick) },
            onRouteChanged = { model.process(MetroMapViewAction.OnRouteChanged(it)) },
            onCloseRouteClick = { model.process(MetroMapViewAction.OnResetClick) },
            onDetailsClick = { model.process(MetroMapViewAction.OnDetailClick) },
            onDetailsOpened = { model.process(MetroMapViewAction.OnDetailsOpened) },
            onBannerClick = { model.process(MetroMapViewAction.OnBannerClick(it)) },
            onHideBanner = { model.process(MetroMapViewAction.OnAdClick(it)) },
            onBannerShown = { banner, isVisible, visibleText ->
                model.process(
                    MetroMapViewAction.OnBannerVisibilityChange(
                        banner,
                        isVisible,
                        visibleText,
                    )
                )
            },
        )

        if (screenState.searchStationModalVisibility) {
            // The modal is drawn only when the visibility flag is set and a destination exists.
            // Returning here ends the composable early, which skips just the modal because it is
            // the last content.
            val destination = screenState.destination ?: return
            // The lambda's destination parameter shadows the outer value, so OnStationChanged
            // receives the destination that the modal reports.
            SearchStationModal(
                destination = destination,
                onDismiss = { model.process(MetroMapViewAction.OnSearchStationDismiss) },
                onStationSelect = { destination, station ->
                    model.process(MetroMapViewAction.OnStationChanged(destination, station))
                },
            )
        }
    }
}
