/*
 * Shows a failure status screen. Injection goes through the payment flow subcomponent, and the
 * binding is inflated. onLayoutReady then applies fonts, colors and corner radius from config and
 * wires button b to send a close request to FinishViewModel.
 */
package app.binding

import android.content.res.ColorStateList
import android.view.View
import app.ecom.ext.applyFont
import app.ecom.ext.setCornerRadius
import app.factories.CloseRequestEvent
import app.factories.FinishViewModel
import app.payment.api.UiStyleProvider
import ecom.ui.BaseFragment
import modern.payments.ecomAndroid.EcomSdk
import ui.binding.OperationStatusFailureBinding

class OperationStatusFailureFragment : BaseFragment<CloseRequestEvent, FinishViewModel, OperationStatusFailureBinding>() {

    companion object {
        fun newInstance() = OperationStatusFailureFragment()
    }

    override fun createBinding(): OperationStatusFailureBinding = OperationStatusFailureBinding.inflate(layoutInflater)

    override fun getViewModelClass() = FinishViewModel::class.java


    override fun inject() {
        // The safe call skips injection entirely when the subcomponent is null.
        EcomSdk.getPaymentFlowSubcomponent()?.injectServerUnavailableFragment(this)
    }

    /**
     * Called after view inflation: styles the views and binds listeners.
     */
    override fun onLayoutReady() {
        val binding = binding
        // This throws NullPointerException if config is still null, so config must be set before
        // onLayoutReady runs.
        val config = config!!
        super.onLayoutReady()

        binding.d.applyFont(config.resolveFontParams(UiStyleProvider.TextStyle.TITLE_3), config.getColorPreferences()?.textPrimary)

        binding.c.applyFont(config.resolveFontParams(UiStyleProvider.TextStyle.FOOTNOTE), config.getColorPreferences()?.textSecondary)

        // Кнопка "Secondary"
        config.getColorPreferences()?.let {
            // The background tint changes only when color preferences exist; otherwise b keeps the
            // tint from its layout.
            binding.b.backgroundTintList = ColorStateList.valueOf(it.buttonSecondary)
        }

        binding.b.applyFont(config.resolveFontParams(UiStyleProvider.TextStyle.BODY), config.getColorPreferences()?.textButton)

        binding.b.setCornerRadius(config.lineLimit)

        binding.b.setOnClickListener {
            onSecondaryButtonClick(it)
        }
    }


    private fun onSecondaryButtonClick(v: View) {
        // Every click sends the same close event whatever v is, and the !! throws if the view
        // model is absent.
        viewModel!!.handleEvent(CloseRequestEvent.OnCloseBtnClicked)
    }
}
