/*
 * Shows the sign-up captcha step as a Compose screen hosted in a fragment. The fragment gets its
 * view model from Koin and renders the collected state through CaptchaScreen. UI callbacks become
 * view actions sent to the model, and navigation side effects from the model go to the sign-up
 * navigation found for this fragment.
 */
package ru.drarerex.auth.ui.sign_up.captcha

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core_ui.ui.base.ComposeFragment

class CaptchaFragment : ComposeFragment(), ISignUpSubscreen {

    @Composable
    override fun ComposeContent() {
        val model: CaptchaViewModel = koinViewModel()
        ComposeStateContent(model = model)
    }

    @Composable
    private fun ComposeStateContent(
        model: CaptchaViewModel
    ) {
        val state by model.collectAsState()
        model.collectSideEffect {
            when (it) {
                is CaptchaSideEffect.OnNavigationAction -> {
                    // The safe call means a navigation action is dropped without effect when no
                    // sign-up navigation is found.
                    getSignUpNavigation(this@CaptchaFragment)?.onNavigationAction(it.action)
                }
            }
        }

        // The back click goes through the activity's back dispatcher, so any registered back
        // callbacks handle it.
        CaptchaScreen(
            state = state,
            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onRefreshCaptchaClick = { model.process(CaptchaViewAction.OnTechSupportClick) },
            onCaptchaInputChange = { model.process(CaptchaViewAction.OnCaptchaValueChange(it)) },
            onRetryClick = { model.process(CaptchaViewAction.OnRetryClick) },
            onCompleteClick = { model.process(CaptchaViewAction.OnActionClick) }
        )
    }

    companion object {
        fun newInstance(): CaptchaFragment {
            return CaptchaFragment().apply {
                // An empty Bundle is set so that arguments is non-null even though no values are
                // passed.
                arguments = Bundle()
            }
        }
    }

}
