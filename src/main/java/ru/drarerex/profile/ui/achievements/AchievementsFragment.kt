/*
 * Shows the achievements screen inside a fragment: newInstance stores an optional id and a tab in
 * the arguments, ComposeContent reads them back to build an AchievementsViewModel through Koin,
 * and ComposeStateContent draws its Orbit state. Clicks become AchievementsViewAction values sent
 * to model.process.
 */
package ru.drarerex.profile.ui.achievements

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.profile.model.AchievementsTab
import ru.drarerex.profile.ui.achievement.AchievementModal
import java.io.Serializable

class AchievementsFragment : ComposeFragment() {

    companion object {
        /**
         * A null id writes no "id" key, so ComposeContent reads the -1 default and passes null;
         * the tab defaults to ALL.
         */
        fun newInstance(id: Long? = null, tab: AchievementsTab = AchievementsTab.ALL) =
            AchievementsFragment().apply {
                arguments = Bundle().apply {
                    id?.let {
                        putLong("id", it)
                    }

                    putSerializable("tab", tab)
                }
            }
    }

    @Composable
    override fun ComposeContent() {
        val model = koinViewModel<AchievementsViewModel> {
            // Koin passes these by position: the id or null first, then the tab as a plain
            // Serializable.
            parametersOf(
                // -1 marks a missing id
                arguments?.getLong("id", -1L).takeIf { it != -1L },
                arguments?.run {
                    // On API 33 and newer the typed getSerializable overload is used, while older
                    // versions only have the untyped one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializable("tab", Serializable::class.java)
                    } else {
                        getSerializable("tab")
                    }
                }
            )
        }

        ComposeStateContent(model = model)
    }

    @Composable
    private fun ComposeStateContent(model: AchievementsViewModel) {
        // Keyed on Unit, so OnScreenInit is sent once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            model.process(AchievementsViewAction.OnScreenInit)
        }

        val state by model.collectAsState()

        model.collectSideEffect {
            when (it) {
                is AchievementsSideEffect.OnNavigationAction -> {}
            }
        }

        AchievementsScreen(
            state = state,
            onBackClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
            onTabClick = {
                model.process(AchievementsViewAction.OnRetryClick)
            },
            onAchievementClick = {
                model.process(AchievementsViewAction.OnAchievementClick(it))
            }
        )

        // The modal leaves composition only once the state stops reporting EXPANDED.
        if (state.achievementModal.state == ModalState.EXPANDED) {
            AchievementModal(
                achievementId = state.achievementModal.data,
                onDismiss = {
                    model.process(AchievementsViewAction.OnAchievementModalDismiss)
                }
            )
        }
    }
}
