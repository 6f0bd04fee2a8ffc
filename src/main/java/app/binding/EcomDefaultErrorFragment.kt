/*
 * Shows an error screen whose texts depend on the failure stage. Two collectors run while the
 * fragment is STARTED. One reads the view model's state and sets the subtitle and the button
 * label. The other reads optional details text. When the layout is ready, fonts and colours come
 * from config, and the button sends CloseButtonClicked to the view model. On start, a status
 * analytics event is sent.
 */
package app.binding

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ecom.ext.applyFont
import app.event.StatusEvent
import app.factories.DefaultErrorViewModel
import app.factories.CloseButtonEvent
import app.payment.api.UiStyleProvider
import app.payment.api.colorPreferences
import ecom.ui.BaseFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomandroid.R
import payment.state.PaymentState.ErrorState.FailureState
import ui.binding.FragmentEcomDefaultErrorBinding

internal class EcomDefaultErrorFragment : BaseFragment<CloseButtonEvent, DefaultErrorViewModel, FragmentEcomDefaultErrorBinding>() {

    override fun createBinding(): FragmentEcomDefaultErrorBinding {
        return FragmentEcomDefaultErrorBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass() = DefaultErrorViewModel::class.java

    override fun inject() {
        // If the subcomponent is null, nothing is injected.
        EcomSdk.paymentFlowSubcomponent?.injectDefaultErrorFragment(this)
    }

    override fun onViewBound() {
        super.onViewBound()
        // Null states are skipped, so the screen keeps showing the last non-null stage.
        val errorStageFlow = viewModel.state.filterNotNull()
        // Both collectors use this state, so they start and stop together.
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                errorStageFlow.collect { value ->
                    val isPaymentStage = value is FailureState.WhilePayment
                    binding.subtitle.isVisible = isPaymentStage
                    // Since when is used as an expression without else, adding a new FailureState
                    // subtype means adding a branch here. Only WhilePayment leads back to payment
                    // methods; all listed others show a close label.
                    binding.actionButton.setText(
                        when (value) {
                            is FailureState.WhilePayment -> R.string.ecom_efsf_to_payment_methods_text
                            is FailureState.WhileSessionId, is FailureState.WhileDeactivateBinding, is FailureState.UncaughtException -> R.string.ecom_close
                        }
                    )
                }
            }
        }
        val detailsFlow = viewModel.data
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                detailsFlow.collect { value ->
                    binding.details.isVisible = value.isNullOrEmpty().not()
                    value?.let { binding.details.text = value }
                }
            }
        }
    }

    override fun onLayoutReady() {
        val uiStyleProvider = config
        with(binding) {
            // The base layout setup runs before the fonts and button style are applied.
            super.onLayoutReady()
            title.applyFont(
                uiStyleProvider.resolveFontParams(UiStyleProvider.TextStyle.TITLE_3),
                uiStyleProvider.colorPreferences?.textPrimary,
            )
            subtitle.applyFont(
                uiStyleProvider.resolveFontParams(UiStyleProvider.TextStyle.FOOTNOTE),
                uiStyleProvider.colorPreferences?.textSecondary,
            )
            actionButton.run {
                applyStyle(
                    uiStyleProvider,
                    UiStyleProvider.ButtonStyle.SECONDARY,
                )
                // The click only sends an event; what follows is up to the view model.
                setOnClickListener { viewModel.handleEvent(CloseButtonEvent.CloseButtonClicked) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleAnalyticalEvent(StatusEvent.StatusViewResult)
    }

    companion object {
        fun newInstance(): EcomDefaultErrorFragment {
            return EcomDefaultErrorFragment()
        }
    }
}
