/*
 * Hosts the phone-entry step of the change-phone flow as a Compose fragment. It gets a
 * PhoneViewModel from Koin and renders its state through PhoneScreen. User input is forwarded to
 * the view model as PhoneViewAction values, while the back click goes straight to the activity's
 * back dispatcher. Navigation side effects emitted by the view model are passed to the
 * change-phone navigation.
 */
package ru.drarerex.profile.ui.settings.change_phone.phone

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.profile.ui.settings.change_phone.IChangePhoneNavigation
import ru.drarerex.profile.ui.settings.change_phone.IChangePhoneSubscreen

class PhoneFragment : ComposeFragment(), IChangePhoneSubscreen {

    /**
     * Calls the IChangePhoneSubscreen default implementation, naming that supertype explicitly.
     */
    override fun getChangePhoneNavigation(fragment: Fragment): IChangePhoneNavigation? {
        return super<IChangePhoneSubscreen>.getChangePhoneNavigation(fragment)
    }

    @Composable
    override fun ComposeContent() {
        ComposeStateContent(koinViewModel<PhoneViewModel>())
    }

    @Composable
    private fun ComposeStateContent(viewModel: PhoneViewModel) {
        // Delegated state, so each new state from the view model recomposes PhoneScreen.
        val state by viewModel.collectAsState()
        viewModel.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is PhoneSideEffect.OnNavigationAction -> {
                    // If no navigation handler is found, the call returns null and the action is
                    // dropped.
                    getChangePhoneNavigation(this@PhoneFragment)?.onNavigationAction(sideEffect.action)
                }
            }
        }
        PhoneScreen(
            state = state,
            onBackClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onSupportClick = {
                viewModel.process(PhoneViewAction.OnTechSupportClick)
            },
            onValueChange = {
                viewModel.process(PhoneViewAction.OnPhoneChange(it))
            },
            onActionClick = {
                viewModel.process(PhoneViewAction.OnActionClick)
            },
        )
    }

    companion object {
        fun newInstance(): PhoneFragment {
            return PhoneFragment().apply {
                // Sets an empty Bundle so the fragment's arguments are never null.
                arguments = Bundle()
            }
        }
    }

}
