/*
 * Hosts the account-deletion Compose screen in a fragment. It gets its view model from Koin,
 * redraws from the view model's state, sends delete and retry clicks back as view actions, and
 * passes navigation side effects to the main navigation host.
 */
package ru.drarerex.profile.ui.account_deleting

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.koin.compose.viewmodel.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation

class AccountDeletingFragment : ComposeFragment(), IMainSubscreen {

    companion object {
        /**
         * The arguments Bundle is empty because the screen takes no parameters. It is still
         * attached so the fragment always has non-null arguments.
         */
        fun newInstance(): AccountDeletingFragment {
            val args = Bundle()
            val fragment = AccountDeletingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Composable
    override fun ComposeContent() {
        val viewModel: AccountDeletingViewModel = koinViewModel()
        ComposeStateContent(viewModel)
    }

    @Composable
    private fun ComposeStateContent(viewModel: AccountDeletingViewModel) {
        // The by delegate reads the view model's state, so the screen recomposes whenever that
        // state changes.
        val state by viewModel.collectAsState()
        viewModel.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is AccountDeletingSideEffect.OnNavigationAction -> {
                    // mainNavigation is nullable, and when it is null the navigation action is
                    // silently dropped.
                    mainNavigation?.onNavigationAction(sideEffect.action)
                }
            }
        }

        // Back goes through the activity's back dispatcher rather than a direct pop, so any
        // registered back callbacks run just as they do for a system back press.
        AccountDeletingScreen(
            state = state,
            onBackClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onRetryClick = {
                viewModel.process(AccountDeletingViewAction.OnRetryClick)
            },
            onDeleteClick = {
                viewModel.process(AccountDeletingViewAction.OnDeleteClick)
            }
        )
    }
}
