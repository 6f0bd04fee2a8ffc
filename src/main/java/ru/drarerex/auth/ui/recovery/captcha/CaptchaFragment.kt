/*
 * Shows the captcha entry screen of the recovery flow: it gets a CaptchaViewModel from Koin,
 * renders CaptchaEnterScreen from the collected state, and turns each user event into a view
 * action passed to model.process. Navigation requests come back from the model as side effects and
 * go to the sign-in navigation.
 */
package ru.drarerex.auth.ui.recovery.captcha

import ru.drarerex.core.model.entity.InputTextFieldState
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core_ui.ui.base.ComposeFragment

class CaptchaFragment : ComposeFragment(), ISignInSubscreen {

    companion object {
        /**
         * The arguments Bundle is set but left empty, so the screen takes no input at creation.
         */
        fun newInstance(): CaptchaFragment {
            val fragment = CaptchaFragment()
            val arguments = Bundle()
            fragment.arguments = arguments
            return fragment
        }
    }

    @Composable
    override fun ComposeContent() {
        val model = koinViewModel<CaptchaViewModel>()
        ComposeStateContent(model)
    }

    @Composable
    private fun ComposeStateContent(model: CaptchaViewModel) {
        val state by model.collectAsState()

        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is CaptchaSideEffect.OnNavigationAction -> {
                    // When getSignInNavigation finds no navigation for this fragment, the safe
                    // call skips it and the action is dropped.
                    getSignInNavigation(this@CaptchaFragment)?.onNavigationAction(
                        action = sideEffect.action,
                    )
                }
            }
        }

        CaptchaEnterScreen(
            state = state,
            onBackClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onCallClick = {
                model.process(CaptchaViewAction.OnTechSupportClick)
            },
            onCaptchaInputChange = { fieldState: InputTextFieldState ->
                model.process(CaptchaViewAction.OnCaptchaValueChange(fieldState))
            },
            onRetryClick = {
                model.process(CaptchaViewAction.OnRetryClick)
            },
            onCompleteClick = {
                model.process(CaptchaViewAction.OnActionClick)
            },
        )
    }

}
