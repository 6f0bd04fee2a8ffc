/*
 * Shows a loading screen whose title and message follow two view model flows. It also styles the
 * loader dots and the title, and reports an analytics event whenever the fragment starts. Flow
 * collection is set up in onViewBound and styling in onLayoutReady, so both rely on the base
 * fragment having binding, viewModel and config ready when it calls these hooks.
 */
package app.binding

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import app.event.LoadingEvent
import app.factories.LoadingViewModel
import app.payment.api.UiStyleProvider.TextStyle
import app.payment.api.colorPreferences
import app.ecom.ext.applyFont
import kotlinx.coroutines.flow.filterNotNull
import ecom.ui.BaseFragment
import modern.payments.ecomAndroid.EcomSdk
import ui.binding.FragmentLoadingBinding

internal class EcomLoadingFragment : BaseFragment<Any, LoadingViewModel, FragmentLoadingBinding>() {

    override fun getViewModelClass() = LoadingViewModel::class.java

    override fun inject() {
        EcomSdk.paymentFlowSubcomponent?.injectLoadingFragment(this)
    }

    override fun createBinding(): FragmentLoadingBinding {
        return FragmentLoadingBinding.inflate(layoutInflater)
    }

    override fun onViewBound() {
        super.onViewBound()
        // Both flows are collected only while the fragment is at least started.
        val stateFlow = viewModel.state.filterNotNull()
        val lifecycleState = Lifecycle.State.STARTED
        lifecycleScope.launch {
            // Collection stops when the lifecycle falls below STARTED and restarts each time it
            // reaches STARTED again.
            repeatOnLifecycle(lifecycleState) {
                // A null text sets the title to null, clearing any earlier text.
                stateFlow.collect { v ->
                    binding.titleText.text = v.text?.resolve(requireContext())
                }
            }
        }
        val dataFlow = viewModel.data
        lifecycleScope.launch {
            repeatOnLifecycle(lifecycleState) {
                dataFlow.collect { v ->
                    binding.messageText.isVisible = !v.isNullOrEmpty()
                    if (v != null) binding.messageText.text = v
                }
            }
        }
    }

    override fun onLayoutReady() {
        with(binding) {
            super.onLayoutReady()
            // Without color preferences the loader keeps its default dot color.
            config.colorPreferences?.let { colors ->
                loaderView.setDotColor(colors.loader)
            }
            titleText.applyFont(config.resolveFontParams(TextStyle.TITLE_3), config.colorPreferences?.textPrimary)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so returning to the screen sends LoadingViewShown again.
        viewModel.handleAnalyticalEvent(LoadingEvent.LoadingViewShown)
    }

    companion object {
        fun createFragment(): EcomLoadingFragment = EcomLoadingFragment()
    }
}
