/*
 * Shows the quest screen inside a fragment. The quest id goes through the fragment arguments into
 * a Koin-built QuestViewModel, and its Orbit state drives QuestScreen. On first composition the
 * fragment sends the init action. Back clicks go to the activity's back dispatcher, and retry
 * clicks become a retry action.
 */
package ru.drarerex.profile.ui.quest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core_ui.ui.base.ComposeFragment

class QuestFragment : ComposeFragment() {

    companion object {

        /**
         * Use this factory so the id is in the arguments before ComposeContent reads it.
         */
        fun newInstance(id: Long): QuestFragment {
            val fragment = QuestFragment()
            fragment.arguments = bundleOf(
                "id" to id,
            )
            return fragment
        }

    }

    @Composable
    override fun ComposeContent() {
        // If the fragment has no arguments, the view model receives null as its parameter.
        val model = koinViewModel<QuestViewModel> { parametersOf(arguments?.getLong("id")) }
        ComposeStateContent(model)
    }

    @Composable
    private fun ComposeStateContent(model: QuestViewModel) {
        // The constant key runs init once per entry into composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            model.process(QuestViewAction.OnScreenInit)
        }

        val state by model.collectAsState()
        // Side effects are collected but not handled.
        model.collectSideEffect { }

        QuestScreen(
            state,
            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onRetryClick = { model.process(QuestViewAction.OnRetryClick) },
        )
    }

}
