/*
 * Shows a title, a footnote and two styled buttons, and turns each button tap into a screen event
 * for the view model. The base fragment drives it through the overridden hooks: view model class,
 * injection, binding inflation, then styling in onLayoutReady once the layout exists.
 */
package app.binding

import app.factories.NoInternetViewModel
import app.factories.ScreenEvent
import app.payment.api.UiStyleProvider.ButtonStyle
import app.payment.api.colorPreferences
import app.payment.api.UiStyleProvider.TextStyle
import app.ecom.ext.applyFont
import ecom.ui.BaseFragment
import modern.payments.ecomAndroid.EcomSdk
import ui.binding.FragmentActionsBinding

internal class EcomActionsFragment : BaseFragment<ScreenEvent, NoInternetViewModel, FragmentActionsBinding>() {

    override fun getViewModelClass() = NoInternetViewModel::class.java

    override fun inject() {
        // If the subcomponent is null, the safe call skips injection without an error.
        EcomSdk.paymentFlowSubcomponent?.injectNoInternetFragment(this)
    }

    override fun createBinding(): FragmentActionsBinding {
        return FragmentActionsBinding.inflate(layoutInflater)
    }

    override fun onLayoutReady() {
        with(binding) {
            // The base implementation runs first, and only then are the fonts and button styles
            // applied.
            super.onLayoutReady()

            titleText.applyFont(config.resolveFontParams(TextStyle.TITLE_3), config.colorPreferences?.textPrimary)

            footnoteText.applyFont(config.resolveFontParams(TextStyle.FOOTNOTE), config.colorPreferences?.textSecondary)

            secondaryButton.apply {
                applyStyle(config, ButtonStyle.SECONDARY)
                // Tapping the secondary button dispatches TryAgainEvent, while the transparent
                // button below dispatches ToPaymentMethodsEvent.
                setOnClickListener { viewModel.dispatchEvent(ScreenEvent.TryAgainEvent) }
            }

            transparentButton.apply {
                applyStyle(config, ButtonStyle.TRANSPARENT)
                setOnClickListener { viewModel.dispatchEvent(ScreenEvent.ToPaymentMethodsEvent) }
            }
        }
    }

    companion object {
        fun createFragment(): EcomActionsFragment = EcomActionsFragment()
    }
}
