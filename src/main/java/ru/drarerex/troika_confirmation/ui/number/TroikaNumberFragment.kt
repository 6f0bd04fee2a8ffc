/*
 * Compose fragment for entering a Troika card number, driven by an Orbit view model obtained from
 * Koin. State flows from the model into TroikaNumberScreen, and user input goes back as view
 * actions. One-off side effects either pass navigation to the enclosing confirmation flow or show
 * a toast.
 */
package ru.drarerex.troika_confirmation.ui.number

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.troika_confirmation.ui.troika_confirmation.ITroikaConfirmationSubscreen

class TroikaNumberFragment : ComposeFragment(), ITroikaConfirmationSubscreen {

    companion object {

        fun newInstance(): TroikaNumberFragment {
            val fragment = TroikaNumberFragment()
            fragment.arguments = Bundle()
            return fragment
        }

    }

    @Composable
    override fun ComposeContent() {
        ComposeStateContent(model = koinViewModel())
    }

    @Composable
    private fun ComposeStateContent(model: TroikaNumberViewModel) {
        val state = model.collectAsState()
        val context = LocalContext.current
        // Keyed on Unit, so the open-screen log runs once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            model.process(TroikaNumberViewAction.LogOpenScreen)
        }
        model.collectSideEffect {
            // If getConfirmationNavigation returns null, the navigation action is dropped; a null
            // error message shows an empty toast.
            when (it) {
                is TroikaNumberSideEffect.OnNavigationAction -> getConfirmationNavigation(this)?.onNavigationAction(it.action)
                is TroikaNumberSideEffect.OnError -> context.toast(it.msg.orEmpty())
            }
        }
        // Back uses the activity's dispatcher, so registered back callbacks run before default
        // back handling.
        TroikaNumberScreen(
            state = state.value,
            onBackClick = requireActivity().onBackPressedDispatcher::onBackPressed,
            onTroikaNumberChange = { model.process(TroikaNumberViewAction.OnTroikaNumberChange(it)) },
            onNextClick = { model.process(TroikaNumberViewAction.OnActionClick) }
        )
    }

}
