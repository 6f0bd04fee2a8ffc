/*
 * Hosts a phone-number entry screen in a Compose fragment. A Koin-provided view model supplies
 * state, and each screen callback becomes a PhoneViewAction passed to process. Navigation side
 * effects are forwarded to the sign-in navigation host. When the state sets
 * phoneNotExistVisibility, a modal is drawn over the screen with its own dismiss, action and
 * change-number callbacks.
 */
package ru.drarerex.auth.ui.recovery.phone

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core_ui.compose.components.modal.GorodModal
import ru.drarerex.core_ui.ui.base.ComposeFragment

public class PhoneFragment : ComposeFragment(), ISignInSubscreen {
  @Composable
  protected override fun ComposeContent() {
    // koinViewModel keeps the same view model instance across recompositions rather than creating
    // one on each call.
    val viewModel = koinViewModel<PhoneViewModel>()
    ComposeStateContent(viewModel)
  }

  @Composable
  private fun ComposeStateContent(viewModel: PhoneViewModel) {
    val viewState by viewModel.collectAsState()
    // Effects are collected only while this composable is in composition; if getSignInNavigation
    // returns null, the action is dropped.
    viewModel.collectSideEffect { effect ->
      when (effect) {
        is PhoneSideEffect.OnNavigationAction ->
          getSignInNavigation(this)?.onNavigationAction(effect.action)
      }
    }
    // Arguments are positional, so their order must match PhoneScreen's parameters: back, tech
    // support, retry, phone change, main action.
    PhoneScreen(
        viewState,
        { requireActivity().onBackPressedDispatcher.onBackPressed() },
        { viewModel.process(PhoneViewAction.OnTechSupportClick) },
        { viewModel.process(PhoneViewAction.OnRetryClick) },
        { input: InputTextFieldState ->
          viewModel.process(PhoneViewAction.OnPhoneChange(input))
        },
        { viewModel.process(PhoneViewAction.OnActionClick) })
    if (viewState.phoneNotExistVisibility) {
      // If phoneNotExistModal is null, the dialog still shows with an empty title, body and action
      // label; only the change-number label comes from resources.
      val title = viewState.phoneNotExistModal?.title ?: ""
      val body = viewState.phoneNotExistModal?.body ?: ""
      val btnAction = viewState.phoneNotExistModal?.button?.label ?: ""
      val btnReAction = stringResource(R.string.auth_change_number)
      GorodModal(
          title, body, btnAction, btnReAction,
          { viewModel.process(PhoneViewAction.OnPhoneNotExistDismiss) },
          { viewModel.process(PhoneViewAction.OnPhoneNotExistActionClick) },
          { viewModel.process(PhoneViewAction.OnPhoneNotExistChangePhoneClick) })
    }
  }

  public companion object {
    public fun newInstance(): PhoneFragment {
      // An empty Bundle is attached so arguments is set even though nothing is passed in.
      return PhoneFragment().apply { arguments = Bundle() }
    }
  }
}
