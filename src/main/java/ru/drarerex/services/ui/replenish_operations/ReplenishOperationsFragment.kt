/*
 * Hosts the replenish operations Compose screen inside a fragment. The view model comes from Koin
 * and its Orbit state drives the screen. Every UI callback except back is forwarded to the view
 * model as a view action through process. Navigation side effects coming back from the view model
 * are passed on to the main navigation.
 */
package ru.drarerex.services.ui.replenish_operations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen

internal class ReplenishOperationsFragment : ComposeFragment(), IMainSubscreen {

    @Composable
    override fun ComposeContent() {
        val model = koinViewModel<ReplenishOperationsViewModel>()

        // Keyed on Unit, so log runs once when this composable enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            model.log()
        }

        val state by model.collectAsState()

        // The main navigation is looked up when each side effect arrives. If getMainNavigation
        // returns null, the action is silently dropped.
        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is ReplenishOperationsSideEffect.OnNavigationAction -> {
                    getMainNavigation(this)?.onNavigationAction(sideEffect.action)
                }
            }
        }

        ReplenishOperationsScreen(
            state = state,
            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onRetryClick = { model.process(ReplenishOperationsViewAction.OnRetryClick) },
            onLoadMore = { model.process(ReplenishOperationsViewAction.OnLoadMore) },
            onOperationClick = { operationId ->
                model.process(ReplenishOperationsViewAction.OnOperationClick(operationId))
            },
            onPeriodFilterClick = { model.process(ReplenishOperationsViewAction.OnPeriodChipClick) },
            onWeekFilterClick = { model.process(ReplenishOperationsViewAction.OnWeekChipClick) },
            onClearFilterClick = { model.process(ReplenishOperationsViewAction.OnClearFilterClick) },
            onPeriodPickerDismiss = { model.process(ReplenishOperationsViewAction.OnPeriodPickerDismiss) },
            onPeriodSelect = { fromDate, toDate ->
                model.process(ReplenishOperationsViewAction.OnPeriodSelected(fromDate, toDate))
            },
        )
    }

    companion object {
        fun newInstance(): ReplenishOperationsFragment {
            return ReplenishOperationsFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
