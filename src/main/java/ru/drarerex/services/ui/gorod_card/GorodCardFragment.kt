/*
 * Hosts the card screen in Compose inside the main screen, taking its view model from Koin. The
 * view model's state is collected and passed to GorodCardScreen. Each user gesture becomes a
 * GorodCardViewAction sent to process, except back, which goes to the activity's back dispatcher.
 * Navigation side effects are forwarded to the main navigation returned by getMainNavigation, and
 * are dropped when that returns null.
 */
package ru.drarerex.services.ui.gorod_card

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen

class GorodCardFragment : ComposeFragment(), IMainSubscreen {

    companion object {
        fun newInstance(): GorodCardFragment {
            val fragment = GorodCardFragment()
            // An empty Bundle keeps arguments non-null for code that reads them.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Composable
    override fun ComposeContent() {
        ComposeStateContent(koinViewModel<GorodCardViewModel>())
    }

    @Composable
    private fun ComposeStateContent(model: GorodCardViewModel) {
        val state by model.collectAsState()
        model.collectSideEffect { effect ->
            when (effect) {
                is GorodCardSideEffect.OnNavigationAction ->
                    getMainNavigation(this@GorodCardFragment)?.onNavigationAction(effect.action)
            }
        }
        // The callbacks are passed by position, so their order must match GorodCardScreen's
        // parameters. Swapping two no-argument lambdas still compiles but sends clicks to the
        // wrong action.
        GorodCardScreen(
            state,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { model.process(GorodCardViewAction.OnRetryClick) },
            { model.process(GorodCardViewAction.OnLoadMore) },
            { model.process(GorodCardViewAction.OnFeedbackClick) },
            { model.process(GorodCardViewAction.OnPartnersClick) },
            { model.process(GorodCardViewAction.OnPartnersOnlineClick) },
            { model.process(GorodCardViewAction.OnPartnersOfflineClick) },
            { partner -> model.process(GorodCardViewAction.OnPartnerLikeClick(partner)) },
            { partner -> model.process(GorodCardViewAction.OnPartnerClick(partner)) },
            { model.process(GorodCardViewAction.OnRefreshEvent) },
        )
    }
}
