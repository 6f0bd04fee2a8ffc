/*
 * Hosts the avatar shop screen. It reads the selected tab from the fragment arguments, builds an
 * Orbit view model through Koin with that tab, and draws AvatarShopScreen from the view model's
 * state. User events go to the view model as view actions. The view model answers with side
 * effects, which the fragment turns into navigation, toasts, dialogs, or activity launches for
 * payment and purchase, and the results of those activities go back to the view model. Results
 * from the payment-method dialog also return to the view model, through a fragment result listener
 * on "choice_payment_method".
 */
package ru.drarerex.profile.ui.avatar_shop

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.profile.R
import java.io.Serializable
import ru.drarerex.core_ui.ui.main.mainNavigation

class AvatarShopFragment : ComposeFragment(), IMainSubscreen {

    companion object {

        /**
         * Stores the tab under the key "tab", which ComposeContent reads back later. When no tab
         * is given, the shop opens on the characters tab.
         */
        fun newInstance(
            selectedTab: AvatarShopTab = AvatarShopTab.CHARACTERS,
        ): AvatarShopFragment {
            return AvatarShopFragment().apply {
                arguments = bundleOf(
                    "tab" to selectedTab
                )
            }
        }

    }

    private val marketRouter: IMarketRouter by inject()

    @Composable
    override fun ComposeContent() {
        // From Android 13 (TIRAMISU) the typed getSerializable overload is used, and older
        // versions use the one-argument form. Either way the result is null when there are no
        // arguments or no "tab" entry, and that null is passed to the view model as it is.
        val tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("tab", Serializable::class.java)
        } else {
            arguments?.getSerializable("tab")
        }

        // The explicit owner check fails at once, with a message, if the composition provides no
        // ViewModelStoreOwner. parametersOf hands the tab to the view model's Koin definition.
        val model: AvatarShopViewModel = koinViewModel(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        ) {
            parametersOf(tab)
        }
        // This line runs on every recomposition, so the listener is registered again each time. A
        // new registration for the same key replaces the earlier one, so there is still a single
        // listener.
        setFragmentResultListener("choice_payment_method", model::processDialogResult)
        ComposeStateContent(model)
    }

    @Composable
    private fun ComposeStateContent(model: AvatarShopViewModel) {
        // With Unit as the key, each of these effects runs once when the content enters
        // composition and not again on recomposition.
        LaunchedEffect(Unit) { model.process(AvatarShopViewAction.OnScreenInit) }
        LaunchedEffect(Unit) {
            // Asks the main navigation to show the avatar-items intro. If mainNavigation is null,
            // nothing is shown.
            mainNavigation?.onNavigationAction(MainNavigationAction.OpenIntro(IntroScreen.AVATAR_ITEMS))
        }
        // Both launchers are registered during composition, before any side effect can use them.
        // Each one forwards its activity result to the matching view model method.
        val yooKassaWebViewLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            model.processYooKassaWebViewResult(result)
        }
        val purchaseLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            model.processPurchaseResult(result)
        }

        val state by model.collectAsState()

        model.collectSideEffect { effect ->
            when (effect) {
                is AvatarShopSideEffect.OnNavigationAction -> {
                    mainNavigation?.onNavigationAction(effect.action)
                }

                is AvatarShopSideEffect.OpenYooKassa -> {
                    // A null confirmation URL is passed to the router as an empty string.
                    yooKassaWebViewLauncher.launch(
                        marketRouter.getYooKassa(
                            requireContext(),
                            effect.confirmationUrl.orEmpty(),
                            effect.successUrls,
                            effect.returnUrls
                        )
                    )
                }

                is AvatarShopSideEffect.OpenPurchase -> {
                    purchaseLauncher.launch(
                        marketRouter.getPurchaseActivity(
                            requireContext(),
                            effect.purchaseData.id,
                            effect.purchaseData.combination,
                            effect.purchaseData.confirmation,
                            effect.purchaseData.paymentMethod,
                            effect.purchaseData.orderId,
                            effect.purchaseData.paymentResult,
                            effect.purchaseData.subscriptionPaymentId
                        )
                    )
                }

                is AvatarShopSideEffect.OpenDialogFragment -> {
                    showParentDialogFragment(effect.dialogFragment)
                }

                is AvatarShopSideEffect.ShowMessage -> {
                    // If the message is null, the toast shows the connection-error text instead.
                    toast(effect.msg ?: getString(R.string.toast_connection_error))
                }

                is AvatarShopSideEffect.OnError -> toast(getString(effect.descriptionResId))
                is AvatarShopSideEffect.OnSuccess -> toast(getString(effect.descriptionResId))
                is AvatarShopSideEffect.OnCanceledPayment -> toast(getString(R.string.payment_canceled))
            }
        }

        // The callbacks are passed by position, so their order must match the parameter order of
        // AvatarShopScreen. Back goes through the activity's back-press dispatcher, so any
        // registered back callbacks run first.
        AvatarShopScreen(
            state,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { model.process(AvatarShopViewAction.OnRetryClick) },
            { tab -> model.process(AvatarShopViewAction.OnMenuClick(tab)) },
            { item -> model.process(AvatarShopViewAction.OnCharacterClick(item)) },
            { item -> model.process(AvatarShopViewAction.OnBackgroundClick(item)) },
            { item -> model.process(AvatarShopViewAction.OnPurchasesClick(item)) },
            { model.process(AvatarShopViewAction.OnCharactersLoadMore) },
            { model.process(AvatarShopViewAction.OnBackgroundsLoadMore) },
            { model.process(AvatarShopViewAction.OnPurchasesLoadMore) },
            { model.process(AvatarShopViewAction.OnActionClick) }
        )
    }

}
