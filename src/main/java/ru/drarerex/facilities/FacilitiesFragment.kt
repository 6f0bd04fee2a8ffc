/*
 * Hosts the facilities list screen inside a Compose-based fragment. It gets the view model from
 * Koin, wraps every user event in a FacilitiesViewAction for it, and renders FacilitiesScreen from
 * the collected state. Navigation side effects go to the main navigation host. The filters modal
 * is drawn on top only while the state marks it visible.
 */
package ru.drarerex.facilities

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.network.FacilitiesHeading
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.facilities.model.FacilitiesBanner
import ru.drarerex.core_ui.ui.main.mainNavigation

class FacilitiesFragment : ComposeFragment(), IMainSubscreen {

    @Composable
    override fun ComposeContent() {
        koinViewModel<FacilitiesViewModel>().also {
            ComposeStateContent(it)
        }
    }

    @Composable
    private fun ComposeStateContent(model: FacilitiesViewModel) {
        // Keyed on Unit, so the init action is sent once when this composable enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            model.process(FacilitiesViewAction.OnScreenInit)
        }

        // Each new FacilitiesScreenState triggers recomposition of everything below that reads
        // value.
        val screenStateHolder = model.collectAsState()

        model.collectSideEffect {
            when (it) {
                is FacilitiesSideEffect.OnNavigationAction -> {
                    // If no main navigation host is present, the safe call drops the navigation
                    // action.
                    mainNavigation?.onNavigationAction(it.action)
                }
            }
        }

        // Each callback only wraps its event in an action and passes it to process, so all
        // handling lives in the view model.
        val onRetryClick = { model.process(FacilitiesViewAction.OnRetryClick) }
        val onFiltersClick = { model.process(FacilitiesViewAction.OnFiltersClick) }
        val onSearch = { query: String -> model.process(FacilitiesViewAction.OnSearch(query)) }
        val onSearchClick = { model.process(FacilitiesViewAction.OnSearchClick) }
        val onSearchCloseClick = { model.process(FacilitiesViewAction.OnSearchCloseClick) }
        val onLoadMore = { model.process(FacilitiesViewAction.LoadMore) }
        val onRefreshEvent = { model.process(FacilitiesViewAction.OnRefreshEvent) }
        val onBannerClick = { it: FacilitiesBanner -> model.process(FacilitiesViewAction.OnBannerClick(it)) }
        val onAdClick = { it: Long? -> model.process(FacilitiesViewAction.OnAdClick(it)) }

        FacilitiesScreen(
            screenStateHolder.value,
            onRetryClick,
            onFiltersClick,
            onSearch,
            onSearchClick,
            onSearchCloseClick,
            onLoadMore,
            onRefreshEvent,
            onBannerClick,
            onAdClick,
        )

        // Clearing focus takes it from a focused search field while the modal is open. This runs
        // on each recomposition while the flag stays true.
        if (screenStateHolder.value.filtersModalVisibility) {
            LocalFocusManager.current.clearFocus()

            val headings = screenStateHolder.value.headings
            val selectedHeadings = screenStateHolder.value.selectedHeadings
            val onFiltersDismiss = { model.process(FacilitiesViewAction.OnFiltersDismiss) }
            // This parameter shadows the outer selectedHeadings. The list forwarded here is the
            // one the modal passes when it is confirmed.
            val onFiltersDoneClick = { selectedHeadings: List<FacilitiesHeading> ->
                model.process(FacilitiesViewAction.OnFiltersDoneClick(selectedHeadings))
            }

            TroikaFiltersModal(
                headings,
                selectedHeadings,
                onFiltersDismiss,
                onFiltersDoneClick,
            )
        }
    }

    companion object {
        /**
         * The empty Bundle ensures arguments is never null for this fragment.
         */
        fun newInstance() = FacilitiesFragment().apply { arguments = Bundle() }
    }
}
