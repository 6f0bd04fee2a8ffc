/*
 * Shows the bonus screen in Compose and connects it to BonusPlusViewModel, which Koin builds with
 * the header type read from the fragment arguments. On first composition it logs, opens the bonus
 * intro through main navigation and resets the banner tracker. After that it renders the collected
 * state and turns each user callback into a BonusPlusViewAction. Navigation the view model asks
 * for comes back as a side effect and goes to mainNavigation; a fragment created without
 * newInstance passes a null type to the view model.
 */
package ru.drarerex.bonus_plus.ui

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation

class BonusPlusFragment : ComposeFragment(), IMainSubscreen {

    @Composable
    override fun ComposeContent() {
        // The parameters lambda runs when Koin creates the view model. If arguments are absent or
        // hold no BonusPlusHeaderType, null is passed.
        val model = koinViewModel<BonusPlusViewModel>(parameters = {
            // Target header type passed via newInstance, read lazily from arguments
            val type = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getSerializable overload is used. Older versions use
                    // the untyped call with a safe cast, so a stored value of another type becomes
                    // null instead of throwing.
                    args.getSerializable("type", BonusPlusHeaderType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable("type") as? BonusPlusHeaderType
                }
            }
            parametersOf(type)
        })
        ComposeStateContent(model)
    }

    @Composable
    private fun ComposeStateContent(model: BonusPlusViewModel) {
        // Each LaunchedEffect keyed on Unit runs once when this content enters composition and is
        // not restarted on recomposition, so logging, the intro and the tracker reset are not
        // repeated on every state change.
        LaunchedEffect(Unit) {
            model.log()
        }
        LaunchedEffect(Unit) {
            mainNavigation?.onNavigationAction(MainNavigationAction.OpenIntro(IntroScreen.BONUS_PLUS))
        }
        LaunchedEffect(Unit) {
            model.process(BonusPlusViewAction.ResetBannersTracker)
        }

        val screenState by model.collectAsState()
        // OnNavigationAction side effects are forwarded to mainNavigation; when mainNavigation is
        // null the action is silently dropped.
        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is BonusPlusSideEffect.OnNavigationAction -> {
                    mainNavigation?.onNavigationAction(sideEffect.action)
                }
            }
        }

        // Callbacks map to actions by position: bonus goes to OnPurchasesClick, jetton to
        // OnFavouritesClick and menu to OnBannersVisibilityChange. A visible banner is always
        // reported with visible set to true, and the callback's second argument is ignored.
        BonusPlusScreen(
            state = screenState,
            onRefresh = {
                model.process(BonusPlusViewAction.OnRetryClick)
            },
            onBonusClick = {
                model.process(BonusPlusViewAction.OnPurchasesClick)
            },
            onJettonClick = {
                model.process(BonusPlusViewAction.OnFavouritesClick)
            },
            onHeaderClick = { targetBonusPlusType ->
                model.process(BonusPlusViewAction.OnMenuClick(targetBonusPlusType))
            },
            onBannerClick = { bannerResponse ->
                model.process(BonusPlusViewAction.OnBannerClick(bannerResponse))
            },
            onMenuClick = {
                model.process(BonusPlusViewAction.OnBannersVisibilityChange)
            },
            onNavigationAction = { action ->
                mainNavigation?.onNavigationAction(action)
            },
            onBannerVisible = { banner, _, trackingCode ->
                model.process(BonusPlusViewAction.OnBannerVisibilityChange(banner, true, trackingCode))
            }
        )
    }

    companion object {

        /**
         * The header type is stored as a Serializable under "type", the same key ComposeContent
         * reads back when building the view model.
         */
        fun newInstance(targetScreen: BonusPlusHeaderType): BonusPlusFragment {
            val fragment = BonusPlusFragment()
            val args = Bundle().apply {
                putSerializable("type", targetScreen)
            }
            fragment.arguments = args
            return fragment
        }

    }

}
