/*
 * Drives the station search screen through an Orbit MVI container. On creation it loads the
 * stations already used for the chosen direction, starts watching the query, and then asks the
 * search field to take focus. Each keystroke updates the field state at once and pushes the text
 * into a query flow. After 500 ms without a new value, the latest text starts a repository search,
 * and its results replace the station list.
 */
package ru.drarerex.home.ui.metro_map.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IMetroMapRepository
import ru.drarerex.home.model.StationDestination

class SearchStationViewModel(
    private val destination: StationDestination,
    private val metroMapRepository: IMetroMapRepository,
    private val analyticsManager: IAnalyticsManager
) : ViewModel(), ContainerHost<SearchStationScreenState, SearchStationSideEffect> {

    /**
     * Holds the latest query text. Being a StateFlow, it emits nothing when the same text is set
     * again, so an unchanged query never restarts the debounced search.
     */
    private val searchQueryFlow = MutableStateFlow("")

    /**
     * Keeps the most recent search intent so that a newer query can cancel it before starting its
     * own.
     */
    private var searchJob: Job? = null

    override val container =
        container<SearchStationScreenState, SearchStationSideEffect>(
            initialState = SearchStationScreenState(
                screenState = ScreenState.Loading()
            )
        ) {
            loadData()
            observeSearchQuery()

            delay(100)
            reduce {
                state.copy(
                    search = state.search.copy(
                        requestFocus = true
                    )
                )
            }
        }

    private fun loadData() = intent {
        try {
            val usedStationsDestination =
                if (destination == StationDestination.FROM) "origin" else "destination"
            val usedStations = metroMapRepository
                .getUsedStations(usedStationsDestination)
                .await()
            reduce {
                state.copy(
                    usedStations = usedStations.elements
                )
            }
        } catch (e: Throwable) {
            // Failures are ignored, the current state stays as is
        }
    }

    private fun observeSearchQuery() = intent {
        searchQueryFlow
            .debounce(500L)
            .collectLatest { searchJob?.cancel(); searchJob = search() }
    }

    private fun processSearch(input: InputTextFieldState) {
        // The blocking intent applies the new text to the state before the query flow changes.
        blockingIntent {
            reduce {
                state.copy(
                    search = state.search.updateText(input.value)
                )
            }
        }
        searchQueryFlow.value = input.value.text
    }

    private fun processSearchClear() = intent {
        blockingIntent {
            reduce {
                state.copy(
                    search = state.search.clearInput()
                )
            }
        }
        searchQueryFlow.value = ""
        // Searches immediately, without the 500 ms wait, even when the flow already held an empty
        // value and so emits nothing.
        search()
    }

    private fun search() = intent {
        try {
            val stations = metroMapRepository
                .searchStations(state.search.value.text)
                .await()
            reduce {
                state.copy(
                    stations = stations.elements
                )
            }
        } catch (e: Throwable) {
            // Failures are ignored, the current state stays as is
        }
    }

    fun log() {
        analyticsManager.logEvent("open", "modal", "station_search")
    }

    /**
     * Single entry point for UI actions, routing each one to its handler.
     */
    fun process(action: SearchStationViewAction) {
        when (action) {
            is SearchStationViewAction.OnSearch -> processSearch(action.input)
            is SearchStationViewAction.OnSearchClearClick -> processSearchClear()
        }
    }
}
