/*
 * Shows a success status screen whose text follows the view model. Two nested FlowCollector
 * classes write the order amount, merchant name and sessionId values into binding views.
 * onViewBound collects them only while the view is at least STARTED. onLayoutReady tints and
 * styles views from config and wires button g to send a close event, and onStart reports an
 * analytics event.
 */
package app.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ecom.ext.applyFont
import app.event.StatusEvent
import app.factories.OperationStatusSuccessViewModel
import app.factories.ScreenCloseEvent
import app.payment.api.UiStyleProvider
import app.payment.api.colorPreferences
import ecom.ui.BaseFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomAndroid.domain.model.OrderInfo
import ui.binding.OperationStatusSuccessBinding

class OperationStatusSuccessFragment : BaseFragment<ScreenCloseEvent, OperationStatusSuccessViewModel, OperationStatusSuccessBinding>() {

    companion object {
        fun newInstance() = OperationStatusSuccessFragment()
    }

    /**
     * It holds the fragment and writes into its binding, so it must only run while the view
     * exists, which the view-lifecycle scope in onViewBound provides.
     */
    class OrderInfoCollector(private val fragment: OperationStatusSuccessFragment) : FlowCollector<OrderInfo> {
        override suspend fun emit(value: OrderInfo) {
            with(fragment) {
                binding.c.text = value.orderAmount.formatWithCurrency(fragment.requireContext())
                // When the merchant info or its name is null, f keeps whatever text it already
                // had.
                value.merchantInfo?.merchantName?.let {
                    binding.f.text = it
                }
            }
        }
    }


    class StatusTextCollector(private val fragment: OperationStatusSuccessFragment) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            with(fragment) {
                binding.e.text = value
            }
        }
    }


    override fun getViewModelClass() = OperationStatusSuccessViewModel::class.java

    override fun inject() {
        EcomSdk.Companion.paymentFlowSubcomponent?.injectOperationStatusSuccessFragment(this)
    }

    /**
     * Collects the view model streams while the fragment is at least STARTED.
     */
    override fun onViewBound() {
        super.onViewBound()

        val state = Lifecycle.State.STARTED

        // Observe order details (amount and merchant name)
        val orderInfoFlow = viewModel.orderInfo.filterNotNull()
        // repeatOnLifecycle starts collection at STARTED, cancels it at STOPPED and collects again
        // on the next start. The view lifecycle scope ends it for good when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state) {
                orderInfoFlow.collect(OrderInfoCollector(this@OperationStatusSuccessFragment))
            }
        }

        // Observe status text
        val statusTextFlow = viewModel.sessionId.filterNotNull()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state) {
                statusTextFlow.collect(StatusTextCollector(this@OperationStatusSuccessFragment))
            }
        }
    }

    override fun createBinding(): OperationStatusSuccessBinding = OperationStatusSuccessBinding.inflate(layoutInflater)


    /**
     * Called after view inflation: styles the views and binds listeners.
     */
    override fun onLayoutReady() {
        val binding = binding

        super.onLayoutReady()

        // If color preferences are null, b keeps its layout tint and the text colors passed below
        // are null.
        val colorPreferences = config.colorPreferences

        colorPreferences?.let {
            val tintColor = colorPreferences.accentSuccess
            binding.b.imageTintList = ColorStateList.valueOf(tintColor)
        }

        binding.c.applyFont(config.resolveFontParams(UiStyleProvider.TextStyle.TITLE_2), config.colorPreferences?.textPrimary)

        binding.f.applyFont(config.resolveFontParams(UiStyleProvider.TextStyle.BODY), config.colorPreferences?.textSecondary)

        binding.g.applyStyle(config, UiStyleProvider.ButtonStyle.PRIMARY)

        binding.g.setOnClickListener {
            onPrimaryButtonClick(it)
        }
    }


    private fun onPrimaryButtonClick(v: View) {
        viewModel.onViewEvent(ScreenCloseEvent.OnCloseBtnClicked)
    }

    /**
     * This runs on every start, so the analytics event is sent again each time the screen returns
     * to the foreground.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleAnalyticalEvent(StatusEvent.StatusViewResult)
    }
}
