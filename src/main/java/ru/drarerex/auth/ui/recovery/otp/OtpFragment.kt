/*
 * Hosts the one-time-code recovery screen as a Compose fragment. ComposeContent gets an
 * OtpViewModel from Koin, feeds it codes read from incoming SMS, and passes it to
 * ComposeStateContent. That function draws OtpScreen from the collected state and turns most user
 * callbacks into OtpViewAction calls. It sends navigation side effects to the sign-in host and
 * shows OtpModal while the modal state is expanded.
 */
package ru.drarerex.auth.ui.recovery.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.network.ResendChannels
import ru.drarerex.core.sms.smsCodeFlow
import ru.drarerex.core_ui.compose.components.modal.OtpModal
import ru.drarerex.core_ui.ui.base.ComposeFragment

class OtpFragment : ComposeFragment(), ISignInSubscreen {

    companion object {

        fun newInstance(): OtpFragment {
            return OtpFragment()
        }
    }

    @Composable
    override fun ComposeContent() {
        val viewModel: OtpViewModel = koinViewModel<OtpViewModel>()

        // Forward codes from intercepted SMS messages to the view model
        LaunchedEffect(viewModel) {
            // The SMS collector runs only while the view lifecycle is at least CREATED. It is
            // cancelled when the view is destroyed and restarts if the view is created again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels handling of an earlier code if a newer one arrives first.
                smsCodeFlow(requireContext()).collectLatest {
                    viewModel.process(OtpViewAction.OnSmsIntercepted(it))
                }
            }
        }

        ComposeStateContent(viewModel)
    }

    @Composable
    private fun ComposeStateContent(viewModel: OtpViewModel) {
        val viewState: OtpScreenState by viewModel.collectAsState()

        viewModel.collectSideEffect { sideEffect: OtpSideEffect ->
            when (sideEffect) {
                is OtpSideEffect.OnNavigationAction -> {
                    // If no sign-in navigation host is found, the call returns null and the action
                    // is dropped.
                    getSignInNavigation(this@OtpFragment)?.onNavigationAction(sideEffect.action)
                }
            }
        }

        OtpScreen(
            state = viewState,
            onBackClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onCallClick = {
                viewModel.process(OtpViewAction.OnTechSupportClick)
            },
            onCodeChange = {
                viewModel.process(OtpViewAction.OnCodeChange(it))
            },
            onRetryClick = {
                viewModel.process(OtpViewAction.OnRetryClick)
            },
            onTimerClick = {
                viewModel.process(OtpViewAction.OnCodeResendClick)
            }
        )

        // Clearing focus here runs on every recomposition while the modal stays expanded.
        if (viewState.otpModal.state == ModalState.EXPANDED) {
            LocalFocusManager.current.clearFocus()
            // Whenever the modal is expanded, its data must hold ResendChannels, or this cast
            // throws.
            val channels: ResendChannels = viewState.otpModal.data as ResendChannels
            OtpModal(
                channels = channels,
                onDismiss = {
                    viewModel.process(OtpViewAction.OnOtpModalDismiss)
                },
                onTypeClick = {
                    viewModel.process(
                        OtpViewAction.OnOtpModalItemClick(it)
                    )
                }
            )
        }
    }
}
