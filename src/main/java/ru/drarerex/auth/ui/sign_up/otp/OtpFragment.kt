/*
 * Hosts the sign-up one-time-code screen in a fragment. An optional error message travels through
 * the fragment arguments into the view model. Intercepted SMS codes and user input become
 * OtpViewAction calls, and the model's state and side effects drive OtpScreen, sign-up navigation
 * and the resend-channel modal.
 */
package ru.drarerex.auth.ui.sign_up.otp

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.network.ResendChannels
import ru.drarerex.core.sms.smsCodeFlow
import ru.drarerex.core_ui.compose.components.modal.OtpModal
import ru.drarerex.core_ui.ui.base.ComposeFragment

class OtpFragment : ComposeFragment(), ISignUpSubscreen {
    companion object {
        /**
         * A null errorMessage is still stored under the key, so reading it back yields null.
         */
        fun newInstance(errorMessage: String? = null): OtpFragment {
            val fragment = OtpFragment()
            val arguments = Bundle()

            arguments.putString("error_message", errorMessage)
            fragment.arguments = arguments

            return fragment
        }
    }

    @Composable
    override fun ComposeContent() {
        // The stored error message becomes the view model's parameter, so this key must match the
        // one written in newInstance.
        val viewModel = koinViewModel<OtpViewModel>(
            parameters = { parametersOf(arguments?.getString("error_message")) }
        )
        // Pass intercepted SMS codes to the view model while the view is alive
        LaunchedEffect(viewModel) {
            // Collection runs while the fragment's lifecycle is at least CREATED and restarts
            // after it returns there. With collectLatest, a newer code cancels the handling of an
            // older one.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                smsCodeFlow(requireContext()).collectLatest {
                    viewModel.process(OtpViewAction.OnSmsIntercepted(it))
                }
            }
        }
        ComposeStateContent(viewModel)
    }

    @Composable
    private fun ComposeStateContent(model: OtpViewModel) {
        val screenState by model.collectAsState()
        // Navigation effects go to the sign-up navigation host. If getSignUpNavigation returns
        // null, the effect is ignored.
        model.collectSideEffect { effect ->
            when (effect) {
                is OtpSideEffect.OnNavigationAction ->
                    getSignUpNavigation(this@OtpFragment)?.onNavigationAction(effect.action)
            }
        }
        val backPressedDispatcher = requireActivity().onBackPressedDispatcher
        OtpScreen(
            screenState,
            backPressedDispatcher::onBackPressed,
            { model.process(OtpViewAction.OnCodeChange(it)) },
            { model.process(OtpViewAction.OnRetryClick) },
            { model.process(OtpViewAction.OnCodeResendClick) },
            { model.process(OtpViewAction.OnTechSupportClick) }
        )
        // While the modal is expanded, focus is cleared so the code field's keyboard gives way.
        // The modal data must be a ResendChannels, as the cast assumes.
        if (screenState.otpModal.state == ModalState.EXPANDED) {
            LocalFocusManager.current.clearFocus()
            val items = screenState.otpModal.data as ResendChannels
            OtpModal(
                items,
                { model.process(OtpViewAction.OnOtpModalDismiss) },
                { model.process(OtpViewAction.OnOtpModalItemClick(it)) }
            )
        }
    }
}
