/*
 * Hosts the search screen inside a Compose-based fragment. It gets a SearchViewModel from Koin,
 * collects its state to drive SearchScreen, and turns each user callback into a SearchViewAction
 * passed to process. Navigation side effects from the model are forwarded to the main navigation
 * host.
 */
package ru.drarerex.search

import android.os.Bundle

import androidx.compose.runtime.Composable

import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation

class SearchFragment : ComposeFragment(), IMainSubscreen {

    @Composable
    override fun ComposeContent() {
        val model = koinViewModel<SearchViewModel>()

        ComposeStateContent(model)
    }

    @Composable
    private fun ComposeStateContent(model: SearchViewModel) {
        // Reading state.value below ties the screen to this state, so each new state from the
        // model recomposes SearchScreen.
        val state = model.collectAsState()

        model.collectSideEffect {
            when (it) {
                is SearchSideEffect.OnNavigationAction -> {
                    // If mainNavigation is null, the navigation action is dropped.
                    mainNavigation?.onNavigationAction(it.action)
                }
            }
        }

        SearchScreen(
            state = state.value,
            onRetry = { model.process(SearchViewAction.OnRetryClick) },
            onSearchChange = { model.process(SearchViewAction.OnSearch(it)) },
            onClearSearch = { model.process(SearchViewAction.OnSearchClearClick) },
            onHintClick = { model.process(SearchViewAction.OnChipClick(it)) },
            onCouponClick = { model.process(SearchViewAction.OnCouponClick(it)) },
            onDealClick = { model.process(SearchViewAction.OnDealClick(it)) },
            onPartnerClick = { model.process(SearchViewAction.OnPartnerClick(it)) },
            onFaqClick = { model.process(SearchViewAction.OnFaqClick(it)) },
        )
    }

    companion object {
        /**
         * Gives the fragment an empty Bundle as its arguments rather than leaving them unset.
         */
        fun newInstance() = SearchFragment().apply { arguments = Bundle() }
    }
}
