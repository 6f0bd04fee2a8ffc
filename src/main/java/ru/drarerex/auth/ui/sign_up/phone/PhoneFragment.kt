/*
 * Hosts the phone-entry step of sign-up as a Compose fragment. It gets PhoneViewModel from Koin,
 * renders PhoneScreen from the model's collected state, and forwards every UI event to the model
 * as a PhoneViewAction through process. Results come back as side effects, which the fragment
 * turns into sign-up navigation, a dialog shown by the parent, or a browser launch. When the state
 * marks the phone as already registered, a modal is layered over the screen, and its callbacks
 * also become actions.
 */
package ru.drarerex.auth.ui.sign_up.phone

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core_ui.compose.components.modal.GorodModal
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity

class PhoneFragment : ComposeFragment(), ISignUpSubscreen {

    companion object {

        fun newInstance(): PhoneFragment {
            val fragment = PhoneFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Composable
    override fun ComposeContent() {
        // koinViewModel scopes the model to the current ViewModelStoreOwner, so the same instance
        // survives recomposition and configuration changes.
        val model = koinViewModel<PhoneViewModel>()
        // Back is routed through the activity's dispatcher so that any registered back callbacks
        // run first.
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        ComposeStateContent(model, onBackPressedDispatcher::onBackPressed)
    }

    @Composable
    private fun ComposeStateContent(
        model: PhoneViewModel,
        onBack: () -> Unit,
    ) {
        val state by model.collectAsState()
        // getSignUpNavigation may return null, and in that case the navigation action is dropped
        // without any error.
        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is PhoneSideEffect.OnNavigationAction ->
                    getSignUpNavigation(this@PhoneFragment)?.onNavigationAction(sideEffect.action)
                is PhoneSideEffect.OpenDialogFragment ->
                    showParentDialogFragment(sideEffect.modal)
                is PhoneSideEffect.OpenLinkInBrowser ->
                    startBrowserActivity(sideEffect.url)
            }
        }
        // The callbacks are passed by position, so their order must match PhoneScreen's
        // parameters: retry, support, phone change, phone click, focus, agreement toggle,
        // agreement link, then the main action.
        PhoneScreen(
            state,
            onBack,
            {
                model.process(PhoneViewAction.OnRetryClick)
            },
            {
                model.process(PhoneViewAction.OnTechSupportClick)
            },
            { phone ->
                model.process(PhoneViewAction.OnPhoneChange(phone))
            },
            {
                model.process(PhoneViewAction.OnPhoneClick)
            },
            { isFocused ->
                model.process(PhoneViewAction.OnPhoneFieldIsFocused(isFocused))
            },
            { number ->
                model.process(PhoneViewAction.OnAgreementClick(number))
            },
            { number, link ->
                model.process(PhoneViewAction.OnAgreementLinkClick(number, link))
            },
            {
                model.process(PhoneViewAction.OnActionClick)
            }
        )
        if (state.phoneAlreadyExistVisibility) {
            // Missing modal fields fall back to empty strings, so the dialog still renders if the
            // flag is set before the modal data is present. The second button's label always comes
            // from the local change-number string.
            GorodModal(
                state.phoneAlreadyExistModal?.title ?: "",
                state.phoneAlreadyExistModal?.body ?: "",
                state.phoneAlreadyExistModal?.button?.label ?: "",
                stringResource(R.string.auth_change_number),
                {
                    model.process(PhoneViewAction.OnPhoneAlreadyExistDismiss)
                },
                {
                    model.process(PhoneViewAction.OnPhoneAlreadyExistActionClick)
                },
                {
                    model.process(PhoneViewAction.OnPhoneAlreadyExistChangePhoneClick)
                }
            )
        }
    }
}
