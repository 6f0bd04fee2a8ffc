/*
 * Shows the home screen as a Compose fragment whose state and one-shot effects come from a
 * HomeViewModel resolved through Koin. When the content first composes, it logs through the model,
 * asks the main navigation to open the home intro and requests a data reload. Every UI event from
 * HomeScreen becomes a HomeViewAction passed to model.process, and the state the model publishes
 * drives what is drawn. Side effects either go to the host's navigation or show a dialog through
 * the parent, and a currency modal is drawn on top while the state marks it as expanded.
 */
package ru.drarerex.home.ui.home

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.home.model.CurrencyType
import ru.drarerex.home.ui.home.currency_info.CurrencyInfoModal

class HomeFragment : ComposeFragment(), IMainSubscreen {

    companion object {

        /**
         * Attaches an empty Bundle, so the fragment carries no arguments.
         */
        fun newInstance(): HomeFragment {
            val arguments = Bundle()

            val fragment = HomeFragment()
            fragment.arguments = arguments

            return fragment
        }

    }

    @Composable
    override fun ComposeContent() {
        // Resolved inside composition, so the same model instance is what ComposeStateContent
        // reads from and sends actions to.
        val model = koinViewModel<HomeViewModel>()
        ComposeStateContent(model)
    }

    @Composable
    private fun ComposeStateContent(model: HomeViewModel) {
        // Keying on Unit runs each block once when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            model.log()
        }

        LaunchedEffect(Unit) {
            // mainNavigation is nullable, so without a host navigation this intro request is
            // silently dropped.
            mainNavigation?.onNavigationAction(MainNavigationAction.OpenIntro(IntroScreen.HOME))
        }

        LaunchedEffect(Unit) {
            model.process(HomeViewAction.ReloadData)
        }

        // Reading screenState.value below subscribes this composable, so each new state from the
        // model triggers recomposition.
        val screenState = model.collectAsState()

        // Effects are consumed as events instead of being kept in state, so a navigation or dialog
        // is not repeated when recomposition happens.
        model.collectSideEffect { effect ->
            when (effect) {
                is HomeSideEffect.OnNavigationAction -> {
                    mainNavigation?.onNavigationAction(effect.navigationAction)
                }

                is HomeSideEffect.ShowParentDialogFragment -> {
                    showParentDialogFragment(effect.dialogFragment)
                }
            }
        }

        // Both card "more" callbacks map to the same OnCardMoreClick action, so the model cannot
        // tell plastic from virtual cards by action type alone.
        HomeScreen(
            state = screenState.value,
            onRetryClick = { model.process(HomeViewAction.OnRetryClick) },
            onRefresh = { model.process(HomeViewAction.OnRefreshEvent) },
            onMapClick = { model.process(HomeViewAction.OnMapClick) },
            onMapResetClick = { model.process(HomeViewAction.OnMapResetClick) },
            onMapReady = { model.process(HomeViewAction.OnMapReady(true)) },
            onProfileClick = { model.process(HomeViewAction.OnProfileClick) },
            onCurrencyClick = { model.process(HomeViewAction.OnAmountClick(it)) },
            onNotificationClick = { model.process(HomeViewAction.OnNotificationClick) },
            onStoryClick = { model.process(HomeViewAction.OnStoryClick(it)) },
            onTooltipConfirmClick = { model.process(HomeViewAction.OnTooltipClick) },
            onTooltipCloseClick = { model.process(HomeViewAction.OnTooltipCloseClick) },
            onMenuSearch = { model.process(HomeViewAction.OnMenuSearch(it)) },
            onMenuSearchClearClick = { model.process(HomeViewAction.OnMenuSearchClearClick) },
            onMenuClick = { model.process(HomeViewAction.OnMenuClick(it)) },
            onDrawerOpen = { model.process(HomeViewAction.OnDrawerOpen) },
            onDrawerClose = { model.process(HomeViewAction.OnDrawerClose) },
            onCardSwap = { model.process(HomeViewAction.OnCardSwap(it)) },
            onPlasticBottomActionCardMoreClick = { model.process(HomeViewAction.OnCardMoreClick(it)) },
            onVirtualBottomActionCardMoreClick = { model.process(HomeViewAction.OnCardMoreClick(it)) },
            onAdClick = { model.process(HomeViewAction.OnAdClick(it)) },
            onAdButtonClick = { response, text -> model.process(HomeViewAction.OnBannerClick(response, text)) },
            onAdScroll = { response, isVisible, text -> model.process(HomeViewAction.OnBannerVisibilityChange(response, isVisible, text)) },
            onZharaFmPlayPauseClick = { model.process(HomeViewAction.OnZharaFmPlayPauseClick) },
        )

        // Only EXPANDED draws the modal; dismissing it sends OnCurrencyModalDismiss, and the modal
        // stays up until the model's state leaves EXPANDED.
        when (screenState.value.currencyModal.state) {
            ModalState.EXPANDED -> {
                CurrencyInfoModal(
                    type = screenState.value.currencyModal.data as CurrencyType,
                    onDismiss = { model.process(HomeViewAction.OnCurrencyModalDismiss) }
                )
            }

            else -> {}
        }
    }

}
