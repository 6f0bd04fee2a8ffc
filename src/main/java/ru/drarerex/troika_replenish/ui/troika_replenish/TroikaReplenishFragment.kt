/*
 * Hosts the Troika card top-up screen as a Compose fragment. It builds the Koin view model from
 * the fragment arguments, sends the named fragment results into `processResult`, renders
 * `TroikaReplenishScreen` and turns each UI callback into a view action. Side effects coming back
 * from the view model open links, dialogs, toasts or navigation, or start the payment SDK. SDK use
 * needs a fixed order: `initEcomSdk` calls `setup`, and only its callback calls `startEcomSdk`.
 * `startEcomSdk` starts the payment and maps the SDK result back into a view action.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import android.os.Build
import app.stage.PaymentEnvironment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.setFragmentResultListener
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.api.EcomSPayMethod
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.SberPaymentMethods
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaReplenishSber
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.troika_replenish.R
import ru.drarerex.troika_replenish.model.EcomSdkResult
import ru.drarerex.troika_replenish.ui.troika_replenish.services.ServicesModal
import java.io.Serializable

/**
 * It is also an `IMainSubscreen`, and reaches the host navigation through
 * `getMainNavigation(this)` for the intro screen and for navigation side effects.
 */
class TroikaReplenishFragment : ComposeFragment(), IMainSubscreen {

    @Composable
    override fun ComposeContent() {
        // `parametersOf` is positional, so the order troikaNumber, cardTagUid, paymentType,
        // isUnauthorizedReplenish must match the order in which the Koin definition reads them.
        // `newInstance` leaves out "troika_number" when the number is null, and `getLong` then
        // returns the -1 default. That -1 is turned back into null, so a stored -1 also arrives as
        // null.
        val viewModel = koinViewModel<TroikaReplenishViewModel>(
            parameters = {
                val troikaNumber = arguments?.getLong("troika_number", -1L)?.takeIf { it != -1L }
                val cardTagUid = arguments?.getString("card_tag_uid")
                val paymentType = arguments?.let {
                    // On API 33 and above the typed `getSerializable` overload is used, and older
                    // releases fall back to the deprecated untyped one. In both cases the value is
                    // passed on as `Serializable?` without a cast to `TroikaReplenishPaymentType`.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("payment_type", Serializable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable("payment_type")
                    }
                }
                val isUnauthorizedReplenish = arguments?.getBoolean("is_unauthorized_replenish")
                parametersOf(troikaNumber, cardTagUid, paymentType, isUnauthorizedReplenish)
            }
        )
        // The card chooser result comes through the child fragment manager, which matches dialogs
        // opened with `showChildDialogFragment`. The listeners below use the fragment-ktx
        // extension on the parent fragment manager. These calls sit in a composable, so they run
        // again on recomposition. A new listener for the same key replaces the old one, which
        // leaves one listener per key.
        childFragmentManager.setFragmentResultListener("troika_card_chooser", this, viewModel::processResult)
        setFragmentResultListener("payments", viewModel::processResult)
        setFragmentResultListener("troika_add", viewModel::processResult)
        // Information
        setFragmentResultListener("information", viewModel::processResult)
        // WebPayment
        setFragmentResultListener("web_payment", viewModel::processResult)
        // All six result keys feed the same `processResult`, so the view model has to tell them
        // apart by request key.
        setFragmentResultListener("replenish_success", viewModel::processResult)
        // Back goes through the activity dispatcher, so any enabled back callbacks still get it
        // before the default activity behaviour.
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        ComposeStateContent(
            viewModel = viewModel,
            onBackPressed = onBackPressedDispatcher::onBackPressed,
        )
    }

    @Composable
    private fun ComposeStateContent(
        viewModel: TroikaReplenishViewModel,
        onBackPressed: () -> Unit,
    ) {
        // `LaunchedEffect(Unit)` runs once when this composable enters composition, not on each
        // recomposition. Logging and the intro request below therefore happen once per screen
        // entry.
        LaunchedEffect(Unit) {
            viewModel.log()
        }
        LaunchedEffect(Unit) {
            // If the fragment has no main navigation host, the safe call skips the intro without
            // error.
            getMainNavigation(this@TroikaReplenishFragment)?.onNavigationAction(MainNavigationAction.OpenIntro(IntroScreen.TROIKA_REPLENISH_UNIVERSAL))
        }

        val state by viewModel.collectAsState()
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current

        // The handler is a suspend lambda, so a branch may run inside the side-effect collector's
        // coroutine. Each branch only forwards to a platform helper or to navigation, and state
        // changes stay in the view model.
        val sideEffectHandler: suspend (RoublesReplenishSideEffect) -> Unit = { sideEffect ->
            when (sideEffect) {
                is RoublesReplenishSideEffect.OpenLinkInBrowser -> {
                    context.startBrowserActivity(sideEffect.url)
                }

                is RoublesReplenishSideEffect.OnNavigationAction -> {
                    val navigation = getMainNavigation(this@TroikaReplenishFragment)
                    navigation?.onNavigationAction(sideEffect.action)
                }

                is RoublesReplenishSideEffect.OpenParentDialogFragment -> {
                    // Focus is cleared before a dialog opens, so no text field keeps focus under
                    // it. The child-dialog branch below does the same.
                    focusManager.clearFocus()
                    showParentDialogFragment(sideEffect.dialog)
                }

                is RoublesReplenishSideEffect.OpenChildDialogFragment -> {
                    focusManager.clearFocus()
                    showChildDialogFragment(sideEffect.dialog)
                }

                is RoublesReplenishSideEffect.ShowToast -> {
                    // A side effect with no text falls back to the generic connection error
                    // string.
                    val text = sideEffect.text ?: context.getString(R.string.toast_connection_error)
                    context.toast(text)
                }

                is RoublesReplenishSideEffect.OpenEcomSdk -> {
                    // This only begins the setup step. The payment itself starts in the setup
                    // callback.
                    initEcomSdk(viewModel, sideEffect.sber)
                }
            }
        }

        // Side effects are collected here, separately from `state`, so each one is handled as a
        // one-off event rather than replayed as state.
        viewModel.collectSideEffect(sideEffect = sideEffectHandler)

        // Every screen callback maps one-to-one onto a `RoublesReplenishViewAction`. Screen
        // behaviour is decided in the view model, not here.
        TroikaReplenishScreen(
            state = state,
            onReloadClick = { viewModel.process(RoublesReplenishViewAction.OnRetryClick) },
            onTroikaNumberClick = { viewModel.process(RoublesReplenishViewAction.OnTroikaActionClick) },
            onServiceClick = { viewModel.process(RoublesReplenishViewAction.OnServiceClick) },
            onAmountClearClick = { viewModel.process(RoublesReplenishViewAction.OnAmountClearClick) },
            onAmountChipClick = { viewModel.process(RoublesReplenishViewAction.OnChipClick(it)) },
            onPaymentMethodClick = { viewModel.process(RoublesReplenishViewAction.OnBankCardClick) },
            onBackClick = onBackPressed,
            onTroikaNumberChange = { viewModel.process(RoublesReplenishViewAction.OnChangeTroikaNumber(it)) },
            onAmountChange = { viewModel.process(RoublesReplenishViewAction.OnChangeAmount(it)) },
            onPhoneChange = { viewModel.process(RoublesReplenishViewAction.OnChangePhone(it)) },
            onPhoneClearClick = { viewModel.process(RoublesReplenishViewAction.OnPhoneClearClick) },
            onEmailChange = { viewModel.process(RoublesReplenishViewAction.OnChangeEmail(it)) },
            onEmailClearClick = { viewModel.process(RoublesReplenishViewAction.OnEmailClearClick) },
            onBankCardAgreementClick = { viewModel.process(RoublesReplenishViewAction.OnBankAgreementCheckClick) },
            onAgreementLinkClick = { viewModel.process(RoublesReplenishViewAction.OnAgreementLinkClick(it)) },
            onBankCardAgreementLinkClick = { viewModel.process(RoublesReplenishViewAction.OnStoreBankCardAgreementLinkClick(it)) },
            onActionClick = { viewModel.process(RoublesReplenishViewAction.OnActionClick) },
            onBannerClick = { banner, link ->
                viewModel.process(RoublesReplenishViewAction.OnBannerClick(banner, link))
            },
            onOrdCreativeClick = { id ->
                viewModel.process(RoublesReplenishViewAction.OnAdClick(id))
            },
            onBannerVisibilityChange = { banner, isVisible, link ->
                viewModel.process(RoublesReplenishViewAction.OnBannerVisibilityChange(banner, isVisible, link))
            },
        )

        // The modal is composed only while its state is `EXPANDED`. Missing data gives empty title
        // and body and null buttons, not a crash.
        if (state.notEnoughBonusesModal.state == ModalState.EXPANDED) {
            val data = state.notEnoughBonusesModal.data
            NotEnoughBonusesModal(
                title = data?.title.orEmpty(),
                description = data?.body.orEmpty(),
                buttons = data?.buttons,
                onDismiss = { viewModel.process(RoublesReplenishViewAction.OnNotEnoughBonusesModalDismiss) },
                onLink = { viewModel.process(RoublesReplenishViewAction.OnNotEnoughBonusesModalButtonClick(it)) },
            )
        }

        if (state.servicesModal.state == ModalState.EXPANDED) {
            // The modal is not in a side effect, so this runs during composition on every
            // recomposition while it is expanded.
            LocalFocusManager.current.clearFocus()

            val data = state.servicesModal.data
            val currentServiceId = data?.currentServiceId
            // With no data the modal shows an empty list and a null current service id.
            val services = data?.services ?: emptyList()
            ServicesModal(
                id = currentServiceId,
                services = services,
                onClose = { viewModel.process(RoublesReplenishViewAction.OnServiceModalDismiss) },
                onServiceClick = { viewModel.process(RoublesReplenishViewAction.OnServiceModalButtonClick(it)) },
            )
        }
    }

    /**
     * The list holds SDK features to switch off. `RESULT_VIEW` is always off, so the SDK's own
     * result view is disabled. When `paymentMethods` is null, no payment-method feature is
     * switched off. For example, methods [SBP, NEW_BANK_CARD] switch off RESULT_VIEW, BINDING and
     * PAY_BY_SPAY.
     */
    private fun initEcomSdk(viewModel: TroikaReplenishViewModel, sber: TroikaReplenishSber) {
        val ecomSdkFeatures = arrayListOf<EcomSdkFeature>()
        ecomSdkFeatures.add(EcomSdkFeature.RESULT_VIEW)

        // Features listed here are the ones turned off in the SDK
        sber.paymentMethods?.let { paymentMethodList ->
            if (SberPaymentMethods.SBP !in paymentMethodList) {
                ecomSdkFeatures.add(EcomSdkFeature.PAY_BY_SBP)
            }
            if (SberPaymentMethods.SAVED_BANK_CARD !in paymentMethodList) {
                ecomSdkFeatures.add(EcomSdkFeature.BINDING)
            }
            if (SberPaymentMethods.NEW_BANK_CARD !in paymentMethodList) {
                ecomSdkFeatures.add(EcomSdkFeature.NEW_CARD)
            }
            if (SberPaymentMethods.SBER_PAY !in paymentMethodList) {
                ecomSdkFeatures.add(EcomSdkFeature.PAY_BY_SPAY)
            }
        }

        // The environment is fixed to `PROD`. The setup callback ignores its argument and always
        // goes on to `startEcomSdk`, whatever setup reports.
        val ecomSdkSetupConfig = EcomSdkSetupConfig(
            context = requireContext(),
            stage = PaymentEnvironment.PROD,
            disabledFeatures = ecomSdkFeatures,
            callback = { _ ->
                startEcomSdk(viewModel, sber)
            }
        )
        // The SDK is used through its `getInstance()` singleton, so `startPayment` later works on
        // the instance configured here.
        EcomSdk.getInstance().setup(ecomSdkSetupConfig)
    }

    private fun startEcomSdk(viewModel: TroikaReplenishViewModel, sber: TroikaReplenishSber) {
        // Every merchant value comes from the server-provided `sber` object, and the package name
        // comes from the running app. The callback maps each of the four SDK outcomes onto the
        // app's own `EcomSdkResult`. The `when` has no `else`, so it must cover every result type.
        val ecomSdkMerchantOptionsConfig = EcomSdkMerchantOptionsConfig(
            context = requireContext(),
            bankInvoiceId = sber.bankInvoiceId,
            apiKey = sber.apiKey,
            merchantLogin = sber.merchantLogin,
            orderNumber = sber.orderNumber,
            appPackageName = requireContext().packageName,
            preferredSPayMethod = EcomSPayMethod.Default,
            callback = { result ->
                val ecomSdkResult = when (result) {
                    is EcomSdkMerchantOptionsConfig.EcomSdkResult.Success -> EcomSdkResult.SUCCESS
                    is EcomSdkMerchantOptionsConfig.EcomSdkResult.Waiting -> EcomSdkResult.WAITING
                    is EcomSdkMerchantOptionsConfig.EcomSdkResult.Cancel -> EcomSdkResult.CANCEL
                    is EcomSdkMerchantOptionsConfig.EcomSdkResult.Error -> EcomSdkResult.ERROR
                }
                viewModel.process(RoublesReplenishViewAction.OnEcomSdkResult(ecomSdkResult))
            }
        )
        // The result comes back asynchronously through the callback above, not as a return value.
        EcomSdk.getInstance().startPayment(ecomSdkMerchantOptionsConfig)
    }

    companion object {

        /**
         * A null `troikaNumber` or `cardTagUid` leaves its key out, and the read side treats a
         * missing key as null. `isUnauthorizedReplenish` is always written.
         */
        fun newInstance(
            troikaNumber: Long?,
            cardTagUid: String?,
            paymentType: TroikaReplenishPaymentType?,
            isUnauthorizedReplenish: Boolean,
        ): TroikaReplenishFragment {
            val fragment = TroikaReplenishFragment()
            val bundle = Bundle()
            if (troikaNumber != null) {
                bundle.putLong("troika_number", troikaNumber)
            }
            if (cardTagUid != null) {
                bundle.putString("card_tag_uid", cardTagUid)
            }
            // `payment_type` is always put, even when it is null. The read side then gets null
            // back from `getSerializable`.
            bundle.putSerializable("payment_type", paymentType)
            bundle.putBoolean("is_unauthorized_replenish", isUnauthorizedReplenish)
            fragment.arguments = bundle
            return fragment
        }
    }
}
