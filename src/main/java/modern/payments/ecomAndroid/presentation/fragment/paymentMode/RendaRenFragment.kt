package modern.payments.ecomAndroid.presentation.fragment.paymentMode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.binding.PaymentModeBinding
import app.ecom.ext.applyFont
import app.ecom.ext.dimenPixelSize
import app.event.BindingEvent
import app.format.expandSheet
import app.payment.api.UiStyleProvider.SdkButtonViewStyle
import app.payment.api.UiStyleProvider.SdkTextViewStyle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import decoration.SpaceItemDecoration
import delegates.CardAndBankDelegate
import delegates.DefaultDelegate
import delegates.PaymentDelegate
import delegates.WalletDelegate
import ecom.ui.BaseFragment2
import ecom.ui.EcomAdapter
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomandroid.R
import uitext.asString

class RendaRenFragment : BaseFragment2<
        PaymentMethodIntent,
        PaymentMethodViewModel,
        PaymentModeBinding>() {

    /**
     * Created on first use; the delegates capture config then, so config and viewModel must
     * already be set.
     */
    private val paymentAdapter by lazy {
        // Only this delegate passes requireActivity() with the selection; the others send just the
        // selected item.
        val paymentSelectedDelegate = PaymentDelegate(config) {
            viewModel.onUserIntent(PaymentMethodIntent.PaymentSelected(it, requireActivity()))
        }
        val defaultDelegate = DefaultDelegate(config) {
            viewModel.onUserIntent(PaymentMethodIntent.PaymentSelected(it))
        }
        // The first lambda handles selecting the payment item, the trailing one handles selecting
        // a bank.
        val cardAndBankDelegate = CardAndBankDelegate(
            config, { viewModel.onUserIntent(PaymentMethodIntent.PaymentSelected(it)) }) {
            viewModel.onUserIntent(
                PaymentMethodIntent.BankSelected(it)
            )
        }

        val walletDelegate = WalletDelegate(config) {
            viewModel.onUserIntent(PaymentMethodIntent.PaymentSelected(it))
        }
        EcomAdapter(
            paymentSelectedDelegate,
            defaultDelegate,
            cardAndBankDelegate,
            walletDelegate,
        )
    }

    override fun createBinding() = PaymentModeBinding.inflate(layoutInflater)

    override val viewModelClass: Class<PaymentMethodViewModel>
        get() = PaymentMethodViewModel::class.java

    override fun inject() {
        // When the subcomponent is null, injection is skipped without an error.
        EcomSdk.paymentFlowSubcomponent?.injectPaymentModeFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val screenState = viewModel.screenState
        // repeatOnLifecycle stops collecting below STARTED and restarts on each return,
        // re-rendering the latest state; nothing is collected if screenState is null.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenState?.collect {
                    with(binding) {
                        paymentAdapter.submitData(it.paymentMethods)
                        clientNameText.text = it.merchantName
                        // A null orderAmount sets the text to null, clearing the field.
                        amountText.text = it.orderAmount?.asString(requireContext())
                        merchantLogo.loadImage(it.merchantLogoUrl)
                    }
                }
            }
        }
    }

    private fun onSelectButtonClick(view: View) {
        viewModel.onUserIntent(PaymentMethodIntent.SelectButtonClicked)
    }

    override fun onLayoutReady() {
        val binding = binding
        super.onLayoutReady()
        // fragments[0] throws when the parent manager has no fragments; if its parent is not a
        // BottomSheetDialogFragment, the sheet is not expanded.
        val parent =
            (parentFragmentManager.fragments[0].parentFragment) as? BottomSheetDialogFragment
        parent?.expandSheet()

        binding.modeList.adapter = paymentAdapter
        binding.modeList.addItemDecoration(
            SpaceItemDecoration(requireContext().dimenPixelSize(R.dimen.ecom_8dp))
        )

        // Clicking this button sends SelectButtonClicked to the view model.
        with(binding.closeButton) {
            setOnClickListener { onSelectButtonClick(it) }
            applyStyle(config, SdkButtonViewStyle.TRANSPARENT)
        }

        binding.amountText.applyFont(
            config.resolveFontParams(SdkTextViewStyle.TITLE_1),
            colors = config.getColorPreferences()?.textPrimary
        )

        binding.clientNameText.applyFont(
            config.resolveFontParams(SdkTextViewStyle.FOOTNOTE),
            colors = config.getColorPreferences()?.textSecondary
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every onStart, so coming back from the background reports the screen as appeared
        // again.
        viewModel.trackAnalyticalEvent(BindingEvent.PaymentMethodViewAppeared)
    }

    companion object {
        fun newInstance() = RendaRenFragment()
    }
}
