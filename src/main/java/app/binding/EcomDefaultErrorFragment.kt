package app.binding

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ecom.ext.applyFont
import app.event.StatusEvent
import app.factories.DefaultErrorViewModel
import app.factories.ViewEvent
import app.payment.api.UiStyleProvider
import dw.w
import ecom.ui.BaseFragment2
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomandroid.R
import payment.state.PaymentState.Error.Stage
import ui.binding.FragmentEcomDefaultErrorBinding

internal class EcomDefaultErrorFragment : BaseFragment2<ViewEvent, DefaultErrorViewModel, FragmentEcomDefaultErrorBinding>() {

    override fun createBinding(): FragmentEcomDefaultErrorBinding {
        return FragmentEcomDefaultErrorBinding.inflate(layoutInflater)
    }

    override val viewModelClass = DefaultErrorViewModel::class.java

    override fun inject() {
        EcomSdk.paymentFlowSubcomponent?.injectDefaultErrorFragment(this)
    }

    override fun onViewBound() {
        super.onViewBound()
        val errorStageFlow = viewModel.errorStage.w()
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                errorStageFlow.collect { value ->
                    val isPaymentStage = value is Stage.WhilePayment
                    binding.subtitle.isVisible = isPaymentStage
                    binding.actionButton.setText(
                        when (value) {
                            is Stage.WhilePayment -> R.string.ecom_efsf_to_payment_methods_text
                            is Stage.WhileSessionId, is Stage.WhileDeactivateBinding, is Stage.UncaughtException -> R.string.ecom_close
                        }
                    )
                }
            }
        }
        val detailsFlow = viewModel.details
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
        with(binding) {
            super.onLayoutReady()
            title.applyFont(
                uiStyleProvider.resolveTextStyle(UiStyleProvider.TextStyle.TITLE_3),
                uiStyleProvider.colorPreferences?.textPrimary,
            )
            subtitle.applyFont(
                uiStyleProvider.resolveTextStyle(UiStyleProvider.TextStyle.FOOTNOTE),
                uiStyleProvider.colorPreferences?.textSecondary,
            )
            actionButton.run {
                applyStyle(
                    uiStyleProvider,
                    UiStyleProvider.ButtonStyle.SECONDARY,
                )
                setOnClickListener { viewModel.onInput(ViewEvent.CloseButtonClicked) }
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
