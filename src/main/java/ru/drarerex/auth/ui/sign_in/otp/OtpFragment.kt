/*
 * Shows the one-time-code screen of the sign-in flow as a Compose fragment, backed by an
 * OtpViewModel from Koin that receives the error message stored in the fragment arguments. Codes
 * from smsCodeFlow and every screen or modal event reach the view model through process as
 * OtpViewAction values. The fragment draws the collected state and sends navigation side effects
 * to the sign-in navigation. The modal that offers other code channels appears only while its
 * state is EXPANDED.
 */
package ru.drarerex.auth.ui.sign_in.otp

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.sms.smsCodeFlow
import ru.drarerex.core_ui.compose.components.modal.OtpModal
import ru.drarerex.core_ui.ui.base.ComposeFragment

class OtpFragment : ComposeFragment(), ISignInSubscreen {

    override fun getSignInNavigation(fragment: Fragment) = super.getSignInNavigation(fragment)

    @Composable
    override fun ComposeContent() {
        // The key must match the one written in newInstance; the parameter is null when the
        // fragment was created without arguments or without a message.
        val model: OtpViewModel = koinViewModel { parametersOf(arguments?.getString("error_message")) }
        // Forward intercepted SMS codes to the view model
        LaunchedEffect(model) {
            // Collection restarts each time the lifecycle reaches CREATED and is cancelled when it
            // drops below, and collectLatest abandons work on an earlier code once a newer one
            // arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                smsCodeFlow(requireContext()).collectLatest { sms ->
                    model.process(OtpViewAction.OnSmsIntercepted(sms))
                }
            }
        }
        ComposeStateContent(
            model = model
        )
    }

    @Composable
    private fun ComposeStateContent(
        model: OtpViewModel
    ) {
        val state by model.collectAsState()

        // When getSignInNavigation returns null, the navigation action is dropped because of the
        // safe call.
        model.collectSideEffect {
            when (it) {
                is OtpSideEffect.OnNavigationAction -> getSignInNavigation(this)?.onNavigationAction(it.action)
            }
        }

        OtpScreen(
            state = state,
            onBackClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onCallClick = {
                model.process(OtpViewAction.OnTechSupportClick)
            },
            onCodeChange = {
                model.process(OtpViewAction.OnCodeChange(it))
            },
            onRetryClick = {
                model.process(OtpViewAction.OnRetryClick)
            },
            onResendClick = {
                model.process(OtpViewAction.OnCodeResendClick)
            }
        )

        // clearFocus runs on every recomposition while the modal stays expanded, so the keyboard
        // cannot reopen behind it.
        if (state.otpModal.state == ModalState.EXPANDED) {
            // Hide the keyboard while the resend modal is shown
            LocalFocusManager.current.clearFocus()
            OtpModal(
                channels = state.otpModal.data,
                onDismiss = {
                    model.process(OtpViewAction.OnOtpModalDismiss)
                },
                onTypeClick = {
                    model.process(OtpViewAction.OnOtpModalItemClick(it))
                }
            )
        }
    }

    companion object {

        fun newInstance(errorMessage: String? = null): OtpFragment {
            return OtpFragment().apply {
                // The key is written even for a null message, which the view model then receives
                // as null.
                arguments = Bundle().apply {
                    putString("error_message", errorMessage)
                }
            }
        }
    }
}
