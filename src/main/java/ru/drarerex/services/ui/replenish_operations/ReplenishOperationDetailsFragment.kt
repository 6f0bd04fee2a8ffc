/*
 * Hosts the replenish operation details screen in a fragment. The operation id is stored in the
 * arguments Bundle and passed to a Koin-provided view model. That view model's state drives the
 * composable screen, and its side effects open the receipt in a browser. Taps on the screen go
 * back to the view model as view actions.
 */
package ru.drarerex.services.ui.replenish_operations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.startBrowserActivity

internal class ReplenishOperationDetailsFragment : ComposeFragment(), IMainSubscreen {
    companion object {
        fun newInstance(operationId: Long): ReplenishOperationDetailsFragment {
            return ReplenishOperationDetailsFragment().apply {
                arguments = Bundle().apply {
                    // The "id" key must match the one read in ComposeContent.
                    putLong("id", operationId)
                }
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // Only missing arguments stop rendering; a Bundle without the key gives getLong's default
        // of 0.
        val id = arguments?.getLong("id") ?: return
        // parametersOf hands the id to the view model's Koin definition.
        val model = koinViewModel<ReplenishOperationDetailsViewModel>(
            parameters = { parametersOf(id) }
        )
        val state by model.collectAsState()

        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is ReplenishOperationDetailsSideEffect.OpenReceiptUrl -> {
                    startBrowserActivity(sideEffect.url)
                }
            }
        }

        ReplenishOperationDetailsScreen(
            state = state,
            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onCloseClick = {
                model.process(ReplenishOperationDetailsViewAction.OnRetryClick)
            },
            onReceiptClick = {
                model.process(ReplenishOperationDetailsViewAction.OnReceiptClick(it))
            }
        )
    }
}
