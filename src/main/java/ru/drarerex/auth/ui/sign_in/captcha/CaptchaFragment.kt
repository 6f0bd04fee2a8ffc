/*
 * Shows the captcha step of sign-in in a Compose-based fragment. It gets CaptchaViewModel from
 * Koin, draws CaptchaScreen from the view model's collected state, and sends each screen callback
 * to process as a CaptchaViewAction. Navigation side effects go to the sign-in navigation from
 * getSignInNavigation. Back presses go straight to the activity's dispatcher and skip the view
 * model.
 */
package ru.drarerex.auth.ui.sign_in.captcha

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core_ui.ui.base.ComposeFragment

internal class CaptchaFragment : ComposeFragment(), ISignInSubscreen {

    companion object {
        fun newInstance() = CaptchaFragment().apply {
            // An empty Bundle keeps arguments non-null, though this step takes no parameters.
            arguments = Bundle()
        }
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<CaptchaViewModel>()
        ComposeStateContent(viewModel)
    }

    @Composable
    private fun ComposeStateContent(viewModel: CaptchaViewModel) {
        val state = viewModel.collectAsState()
        viewModel.collectSideEffect {
            // When getSignInNavigation returns null, the safe call drops the navigation action
            // silently.
            when (it) {
                is CaptchaSideEffect.OnNavigationAction -> getSignInNavigation(this)?.onNavigationAction(
                    it.action
                )
            }
        }

        fun onBack() = requireActivity().onBackPressedDispatcher.onBackPressed()

        fun onTechSupport() = viewModel.process(CaptchaViewAction.OnTechSupportClick)

        fun onCaptchaValueChange(text: InputTextFieldState) =
            viewModel.process(CaptchaViewAction.OnCaptchaValueChange(text))

        fun onRetry() = viewModel.process(CaptchaViewAction.OnRetryClick)

        fun onActionButtonClick() = viewModel.process(CaptchaViewAction.OnActionClick)

        CaptchaScreen(
            state = state.value,
            onBackClick = ::onBack,
            onCallClick = ::onTechSupport,
            onCaptchaInputChange = ::onCaptchaValueChange,
            onRetryClick = ::onRetry,
            onCompleteClick = ::onActionButtonClick
        )
    }
}
