/*
 * Shows the quests screen in a Compose fragment: an optional id goes through the fragment
 * arguments into a Koin-created QuestsViewModel, which gets an init action once. Its state feeds
 * QuestsScreen, retry and stage taps go back to it as actions, and navigation side effects go to
 * the main navigation host.
 */
package ru.drarerex.profile.ui.quests

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation

class QuestsFragment : ComposeFragment(), IMainSubscreen {

    companion object {
        fun newInstance(id: Long? = null) =
            QuestsFragment().apply {
                arguments = Bundle().apply {
                    // The key is written only for a non-null id.
                    if (id != null) putLong("id", id)
                }
            }
    }

    @Composable
    override fun ComposeContent() {
        // containsKey is checked because getLong returns 0 for a missing key, which would look the
        // same as a real id of 0.
        val id: Long? = arguments?.takeIf { it.containsKey("id") }?.getLong("id")

        ComposeStateContent(
            model = koinViewModel { parametersOf(id) },
        )
    }

    @Composable
    private fun ComposeStateContent(
        model: QuestsViewModel,
    ) {
        // Keyed on Unit, so the init action is sent once while this stays in composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            model.process(QuestsViewAction.OnScreenInit)
        }

        val state by model.collectAsState()
        model.collectSideEffect {
            when (it) {
                is QuestsSideEffect.OnNavigationAction -> {
                    mainNavigation?.onNavigationAction(it.action)
                }
            }
        }
        QuestsScreen(
            state = state,
            onBack = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onRetry = { model.process(QuestsViewAction.OnRetryClick) },
            onQuestStageClick = {
                model.process(QuestsViewAction.OnQuestStageClick(it))
            },
        )
    }
}
