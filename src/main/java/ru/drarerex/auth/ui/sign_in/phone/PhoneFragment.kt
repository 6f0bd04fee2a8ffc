/*
 * Hosts the phone sign-in screen in a Compose fragment that takes PhoneViewModel from Koin and
 * renders its state through PhoneScreen. Every user callback becomes a PhoneViewAction passed to
 * process, and navigation side effects go to the sign-in navigation found for this fragment.
 */
package ru.drarerex.auth.ui.sign_in.phone

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core_ui.compose.components.modal.GorodModal
import ru.drarerex.core_ui.ui.base.ComposeFragment

class PhoneFragment : ComposeFragment(), ISignInSubscreen {

    @Composable
    override fun ComposeContent() {
        ComposeStateContent(koinViewModel<PhoneViewModel>())
    }

    @Composable
    private fun ComposeStateContent(model: PhoneViewModel) {
        val state by model.collectAsState()
        // If getSignInNavigation returns null, the safe call drops the navigation action without
        // any error.
        model.collectSideEffect { effect ->
            when (effect) {
                is PhoneSideEffect.OnNavigationAction ->
                    getSignInNavigation(this@PhoneFragment)?.onNavigationAction(effect.action)
            }
        }
        // Back goes through the activity's onBackPressedDispatcher, so any registered back
        // callbacks get to handle it first.
        PhoneScreen(
            state,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { model.process(PhoneViewAction.OnTechSupportClick) },
            { model.process(PhoneViewAction.OnPhoneChange(it)) },
            { model.process(PhoneViewAction.OnActionClick) },
        )
        // The modal is shown only while the flag is set. Missing modal fields fall back to empty
        // strings, and the change-number label always comes from resources.
        if (state.phoneNotExistVisibility) {
            GorodModal(
                state.phoneNotExistModal?.title ?: "",
                state.phoneNotExistModal?.body ?: "",
                state.phoneNotExistModal?.button?.label ?: "",
                stringResource(R.string.auth_change_number),
                { model.process(PhoneViewAction.OnPhoneNotExistDismiss) },
                { model.process(PhoneViewAction.OnPhoneNotExistActionClick) },
                { model.process(PhoneViewAction.OnPhoneNotExistChangePhoneClick) },
            )
        }
    }

    companion object {
        fun newInstance(): PhoneFragment {
            val fragment = PhoneFragment()
            // Gives the fragment an empty, non-null arguments bundle.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
