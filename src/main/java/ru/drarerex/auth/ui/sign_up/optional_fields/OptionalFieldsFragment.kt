/*
 * Hosts the optional sign-up fields screen as a Compose fragment. It gets the view model from
 * Koin, collects its state to render UserScreen, and turns each UI callback into a view action
 * passed to process. Side effects come back the other way: navigation actions go to the parent
 * sign-up navigation, and a region list opens a dialog whose chosen index returns as another
 * action. Toasts show the given message text.
 */
package ru.drarerex.auth.ui.sign_up.optional_fields

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.utils.toast

class OptionalFieldsFragment: ComposeFragment(), ISignUpSubscreen {

    companion object {
        /**
         * An empty Bundle is attached as arguments, and the factory takes no parameters.
         */
        fun newInstance() = OptionalFieldsFragment().apply {
            arguments = Bundle()
        }
    }

    @Composable
    override fun ComposeContent() {
        // koinViewModel ties the view model to the current ViewModelStoreOwner, so the same
        // instance and state are kept across recompositions.
        val viewModel = koinViewModel<OptionalFieldsViewModel>()
        ComposeStateContent(viewModel)
    }

    @Composable
    private fun ComposeStateContent(viewModel: OptionalFieldsViewModel) {
        val viewState by viewModel.collectAsState()

        val context = LocalContext.current

        viewModel.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is OptionalFieldsSideEffect.OnNavigationAction -> {
                    // If no sign-up navigation is found for this fragment, the safe call yields
                    // null and the action is dropped.
                    getSignUpNavigation(this@OptionalFieldsFragment)?.onNavigationAction(sideEffect.action)
                }
                is OptionalFieldsSideEffect.ShowRegionsSelector -> {
                    showRegionSelector(viewModel, sideEffect.regions)
                }
                is OptionalFieldsSideEffect.ShowToast -> {
                    // A null text falls back to the shared connection-error string from core_ui.
                    context.toast(sideEffect.text ?: context.getString(R.string.toast_connection_error))
                }
            }
        }

        UserScreen(
            state = viewState,
            onBackClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onSkipButtonClick = {
                viewModel.process(OptionalFieldsViewAction.OnRetryClick)
            },
            onTroikaNumberChange = {
                viewModel.process(OptionalFieldsViewAction.OnChangeTroikaNumber(it))
            },
            onStation1Change = {
                viewModel.process(OptionalFieldsViewAction.OnFirstStationChange(it))
            },
            onStation2Change = {
                viewModel.process(OptionalFieldsViewAction.OnSecondStationChange(it))
            },
            onEmailChange = {
                viewModel.process(OptionalFieldsViewAction.OnChangeEmail(it))
            },
            onRegionClick = {
                viewModel.process(OptionalFieldsViewAction.OnRegionClick)
            },
            onCompleteClick = {
                viewModel.process(OptionalFieldsViewAction.OnActionClick)
            },
            onSkipClick = {
                viewModel.process(OptionalFieldsViewAction.OnSkipClick)
            }
        )
    }

    private fun showRegionSelector(
        viewModel: OptionalFieldsViewModel,
        regions: List<String>
    ) {
        AlertDialog.Builder(requireContext())
            .setItems(regions.toTypedArray()) { _, i ->
                viewModel.process(OptionalFieldsViewAction.OnRegionSelect(i))
            }
            .show()
    }
}
