/*
 * Hosts the partners screen as a Compose fragment within the main navigation. newInstance stores
 * an id and two online/offline flags in the arguments bundle, and ComposeContent reads them back
 * and passes them as parameters to the Koin-created PartnersViewModel. The screen draws the view
 * model's state and forwards each user event to process as a PartnersViewAction. Side effects
 * either trigger a back press or pass an action to the main navigation. A categories modal is
 * drawn over the screen while the state marks it visible.
 */
package ru.drarerex.bonus_plus.ui.partners

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.bonus_plus.ui.modal.CategoriesModal
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen

class PartnersFragment : ComposeFragment(), IMainSubscreen {
    companion object {
        /**
         * The defaults of -1 and false are written into the bundle unchanged, so a fragment built
         * here gives the view model concrete values. The keys must match the ones read in
         * ComposeContent.
         */
        fun newInstance(
            id: Long = -1,
            onlinePartnersSelected: Boolean = false,
            offlinePartnersSelected: Boolean = false
        ): PartnersFragment {
            val fragment = PartnersFragment()
            fragment.arguments = Bundle().apply {
                putLong("id", id)
                putBoolean("online_partners_selected", onlinePartnersSelected)
                putBoolean("offline_partners_selected", offlinePartnersSelected)
            }
            return fragment
        }
    }

    @Composable
    override fun ComposeContent() {
        // Each argument comes back null only when the fragment has no arguments bundle.
        // parametersOf is positional, so the order id, online, offline must stay in step with how
        // the view model's parameters are consumed.
        val viewModel = koinViewModel<PartnersViewModel>(
            parameters = {
                parametersOf(
                    arguments?.getLong("id"),
                    arguments?.getBoolean("online_partners_selected"),
                    arguments?.getBoolean("offline_partners_selected")
                )
            }
        )
        ComposeStateContent(viewModel = viewModel)
    }

    @Composable
    private fun ComposeStateContent(viewModel: PartnersViewModel) {
        // Because the effect is keyed on Unit, log runs once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.log()
        }
        val state by viewModel.collectAsState()
        // OnBackButtonClick goes through the activity's back dispatcher, so any registered back
        // callbacks still take part. A navigation action is dropped when getMainNavigation returns
        // null.
        viewModel.collectSideEffect {
            when (it) {
                is PartnersSideEffect.OnBackButtonClick -> requireActivity().onBackPressedDispatcher.onBackPressed()
                is PartnersSideEffect.OnNavigationAction ->
                    getMainNavigation(this@PartnersFragment)?.onNavigationAction(it.action)
            }
        }
        PartnersScreen(
            state = state,
            onBackButtonClick = {
                viewModel.process(PartnersViewAction.OnBackButtonClick)
            },
            onRetryClick = {
                viewModel.process(PartnersViewAction.OnRetryClick)
            },
            onSearchClick = {
                viewModel.process(PartnersViewAction.OnSearchClick)
            },
            onSearch = {
                viewModel.process(PartnersViewAction.OnSearch(it))
            },
            onSearchClearClick = {
                viewModel.process(PartnersViewAction.OnSearchClearClick)
            },
            onCategoriesClick = {
                viewModel.process(PartnersViewAction.OnCategoriesClick)
            },
            onSpendBonusesClick = {
                viewModel.process(PartnersViewAction.OnSpendBonusesClick)
            },
            onOnlineClick = {
                viewModel.process(PartnersViewAction.OnOnlineClick)
            },
            onOfflineClick = {
                viewModel.process(PartnersViewAction.OnOfflineClick)
            },
            onPartnerClick = {
                viewModel.process(PartnersViewAction.OnPartnerClick(it))
            },
            onLoadMore = {
                viewModel.process(PartnersViewAction.OnLoadMore)
            }
        )
        // The modal is driven only by state, so it stays on screen until the view model clears
        // categoriesModalVisibility. Closing it therefore depends on how the view model handles
        // the dismiss and done actions sent from it.
        if (state.categoriesModalVisibility) {
            // Drop focus from the search field before showing the modal
            LocalFocusManager.current.clearFocus()
            CategoriesModal(
                categories = state.categories,
                selectedCategories = state.selectedCategories,
                onDismiss = { viewModel.process(PartnersViewAction.OnCategoriesDismiss) },
                onDoneClick = { viewModel.process(PartnersViewAction.OnCategoriesDoneClick(it)) }
            )
        }
    }
}
