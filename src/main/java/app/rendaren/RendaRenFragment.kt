/*
 * Shows the payment-method choice screen: a list of methods with the merchant name, amount and
 * logo, hosted in a bottom sheet that is expanded once layout is ready. Four adapter delegates
 * render the rows, and their clicks become PaymentMethodIntent events for the view model.
 * observeViewModel collects screen state while the fragment is at least STARTED and pushes each
 * emission into the list and the header views. onStart reports an analytics event each time the
 * screen becomes visible.
 */
package app.rendaren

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
import app.payment.api.UiStyleProvider.ButtonStyle
import app.payment.api.UiStyleProvider.TextStyle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import delegates.CardAndBankDelegate
import delegates.DefaultDelegate
import delegates.PaymentDelegate
import delegates.WalletDelegate
import ecom.ui.BaseFragment
import ecom.ui.EcomAdapter
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.EcomSdk
import modern.payments.ecomandroid.R
import ru.drarerex.core_ui.widgets.decoration.SpaceItemDecoration

class PaymentModeFragment : BaseFragment<
        PaymentMethodIntent,
        PaymentMethodViewModel,
        PaymentModeBinding>() {

    /**
     * Created on first access, so config and viewModel are read at that point and not when the
     * fragment is constructed.
     */
    private val paymentAdapter by lazy {
        // Only this delegate's intent carries requireActivity() in addition to the selected item.
        val paymentSelectedDelegate = PaymentDelegate(config) {
            viewModel.handleEvent(PaymentMethodIntent.PaymentSelected(it, requireActivity()))
        }
        val defaultDelegate = DefaultDelegate(config) {
            viewModel.handleEvent(PaymentMethodIntent.PaymentSelected(it))
        }
        // Takes two callbacks: the first reports a payment selection and the trailing lambda
        // reports a bank selection.
        val cardAndBankDelegate = CardAndBankDelegate(
            config, { viewModel.handleEvent(PaymentMethodIntent.PaymentSelected(it)) }) {
            viewModel.handleEvent(
                PaymentMethodIntent.BankSelected(it)
            )
        }

        val walletDelegate = WalletDelegate(config) {
            viewModel.handleEvent(PaymentMethodIntent.PaymentSelected(it))
        }
        EcomAdapter(
            paymentSelectedDelegate,
            defaultDelegate,
            cardAndBankDelegate,
            walletDelegate,
        )
    }

    override fun createBinding() = PaymentModeBinding.inflate(layoutInflater)

    override fun getViewModelClass() = PaymentMethodViewModel::class.java

    override fun inject() {
        EcomSdk.paymentFlowSubcomponent?.injectPaymentModeFragment(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The state is fetched once; if it is null, the safe call skips collection and the views
        // are never filled.
        val screenState = viewModel.getScreenState()
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so the latest state is
            // submitted again after coming back from the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenState?.collect {
                    with(binding) {
                        paymentAdapter.submitData(it.paymentMethods)
                        clientNameText.text = it.merchantName
                        amountText.text = it.orderAmount?.resolve(requireContext())
                        // A missing logo URL is passed as an empty string, never null.
                        merchantLogo.loadMerchantLogo(it.merchantLogoUrl.orEmpty())
                    }
                }
            }
        }
    }

    private fun onSelectButtonClick(view: View) {
        viewModel.handleEvent(PaymentMethodIntent.SelectButtonClicked)
    }

    override fun onLayoutReady() {
        val binding = binding
        super.onLayoutReady()
        // This lookup expects at least one fragment in parentFragmentManager. If the first one's
        // parent is not a BottomSheetDialogFragment, the safe cast gives null and no expansion
        // happens.
        val parent =
            (parentFragmentManager.fragments[0].parentFragment) as? BottomSheetDialogFragment
        parent?.expandSheet()

        // Assigning the adapter here is what triggers its lazy creation.
        binding.modeList.adapter = paymentAdapter
        // Row spacing comes from the ecom_8dp dimension, converted to pixels.
        binding.modeList.addItemDecoration(
            SpaceItemDecoration(requireContext().dimenPixelSize(R.dimen.ecom_8dp))
        )

        with(binding.closeButton) {
            setOnClickListener { onSelectButtonClick(it) }
            applyStyle(config, ButtonStyle.TRANSPARENT)
        }

        // The amount uses TITLE_1 with the primary text colour and the client name uses FOOTNOTE
        // with the secondary one; when colour preferences are null, a null colour is passed to
        // applyFont.
        binding.amountText.applyFont(
            config.resolveFontParams(TextStyle.TITLE_1),
            color = config.getColorPreferences()?.textPrimary
        )

        binding.clientNameText.applyFont(
            config.resolveFontParams(TextStyle.FOOTNOTE),
            color = config.getColorPreferences()?.textSecondary
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to this screen reports the appearance event again.
        viewModel.handleAnalyticalEvent(BindingEvent.PaymentMethodViewAppeared)
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the fragment gets all its data from the view
         * model.
         */
        fun create() = PaymentModeFragment()
    }
}
