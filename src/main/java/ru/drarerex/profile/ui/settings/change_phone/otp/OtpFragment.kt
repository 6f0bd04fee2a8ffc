/*
 * Hosts the OTP step of the phone-change flow. It gets an OtpViewModel from Koin, built with the
 * phone number from the fragment arguments. It feeds intercepted SMS codes and user actions into
 * the view model through process and draws OtpScreen from its state. Navigation side effects go to
 * the change-phone navigation, and an OtpModal is shown while the modal state is expanded.
 */
package ru.drarerex.profile.ui.settings.change_phone.otp

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.sms.smsCodeFlow
import ru.drarerex.core_ui.compose.components.modal.OtpModal
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.profile.ui.settings.change_phone.IChangePhoneSubscreen
import ru.drarerex.core_ui.utils.hideKeyboard

class OtpFragment : ComposeFragment(), IChangePhoneSubscreen {

    @Composable
    override fun ComposeContent() {
        // The phone is read under the "phone_number" key that newInstance writes, so a fragment
        // created without that bundle passes null.
        val viewModel = koinViewModel<OtpViewModel>(
            parameters = { parametersOf(arguments?.getString("phone_number")) }
        )
        // Passes intercepted SMS codes to the view model
        LaunchedEffect(viewModel) {
            // Keyed on viewModel, so this runs once per view model; collection is cancelled when
            // the lifecycle drops below CREATED and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels the handling of an earlier code if a newer one arrives
                // before it finishes.
                smsCodeFlow(requireContext()).collectLatest { code ->
                    viewModel.process(OtpViewAction.OnSmsIntercepted(code))
                }
            }
        }
        ComposeStateContent(viewModel)
    }

    @Composable
    private fun ComposeStateContent(viewModel: OtpViewModel) {
        val state by viewModel.collectAsState()
        // Only navigation effects are handled; when getChangePhoneNavigation returns null, the
        // action is dropped.
        viewModel.collectSideEffect { effect ->
            when (effect) {
                is OtpSideEffect.OnNavigationAction ->
                    getChangePhoneNavigation(this@OtpFragment)?.onNavigationAction(effect.action)
            }
        }
        // The callbacks are positional: back, tech support, code change, retry, then resend.
        OtpScreen(
            state,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { viewModel.process(OtpViewAction.OnTechSupportClick) },
            { codeState -> viewModel.process(OtpViewAction.OnCodeChange(codeState)) },
            { viewModel.process(OtpViewAction.OnRetryClick) },
            { viewModel.process(OtpViewAction.OnCodeResendClick) },
        )
        if (state.otpModal.state == ModalState.EXPANDED) {
            // This runs on every composition of this branch, so the keyboard stays hidden while
            // the modal is expanded.
            LocalView.current.hideKeyboard()
            OtpModal(
                state.otpModal.data,
                { viewModel.process(OtpViewAction.OnOtpModalDismiss) },
                { type -> viewModel.process(OtpViewAction.OnOtpModalItemClick(type)) },
            )
        }
    }

    companion object {
        /**
         * Stores the phone under "phone_number", the same key that ComposeContent reads when it
         * creates the view model.
         */
        fun newInstance(phone: String?): OtpFragment {
            val fragment = OtpFragment()
            val bundle = Bundle()
            bundle.putString("phone_number", phone)
            fragment.arguments = bundle
            return fragment
        }
    }
}
