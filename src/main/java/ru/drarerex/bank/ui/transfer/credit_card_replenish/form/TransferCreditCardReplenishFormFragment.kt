/*
 * Shows the form for topping up a credit card from a payer card, acting as the Moxy view whose
 * methods TransferCreditCardReplenishFormPresenter calls to render state. The payee CardDetails
 * arrive in the fragment arguments and are handed to the presenter in onCreate, before any view
 * exists. Input flows the other way: watchers and focus listeners on the number, expiry and CVC
 * fields forward each change to the presenter. The amount field opens a separate amount-entry
 * activity whose result also returns to the presenter, and button, limits-view and dialog results
 * are forwarded in the same way. Field listeners are attached in onResume and removed in onPause,
 * and the card-number listener is rebuilt whenever its mask must change.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.form

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.math.BigDecimal
import java.text.DecimalFormat
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferCreditCardReplenishFormBinding
import ru.drarerex.bank.model.AmountErrorType
import ru.drarerex.bank.model.BankP2P
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.CreateOrUpdateTransfer
import ru.drarerex.bank.model.PaymentSystem
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.ui.transfer.amount_enter.TransferAmountEnterActivity
import ru.drarerex.bank.ui.transfer.calculate_commission_error.CalculateCommissionErrorDialogFragment
import ru.drarerex.bank.ui.transfer.credit_card_replenish.ITransferCreditCardReplenishSubscreen
import ru.drarerex.bank.utils.disableCopyPaste
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.loadSvgSupport
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

/**
 * Besides being the presenter's view, it is a replenish subscreen: navigation requested by the
 * presenter is passed up through getTransferCreditCardReplenishNavigation.
 */
class TransferCreditCardReplenishFormFragment :
    MvpAppCompatFragment(),
    ITransferCreditCardReplenishFormFragment,
    ITransferCreditCardReplenishSubscreen {
    /**
     * Set only between onCreateView and onDestroyView, so every view method that reads binding
     * must run inside that window.
     */
    private var _binding: FragmentBankTransferCreditCardReplenishFormBinding? = null
    /**
     * The presenter comes from Koin, but moxyPresenter controls its lifetime, so it can outlive a
     * recreated view.
     */
    private val presenter by moxyPresenter { getKoin().get<TransferCreditCardReplenishFormPresenter>() }
    /**
     * The mask listener currently on the number field; replaced in onResume and setPayerCardNumber
     * so it always matches currentCardNumberMask.
     */
    private var cardNumberChangedListener: MaskedTextChangedListener? = null

    /**
     * Amounts always show exactly two decimals: 1500 and 1500.5 become 1,500.00 and 1,500.50 in an
     * English locale, with separators following the device locale.
     */
    private val amountFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
    /**
     * Groups digits as four blocks of four plus a final block of three, at most 19 digits.
     */
    private val fullCardNumberMask = "[0000] [0000] [0000] [0000] [000]"
    /**
     * For an already masked number: the literal asterisk, a space, then four digits.
     */
    private val hiddenCardNumberMask = "$HIDE_NUMBER_SYMBOL_STRING [0000]"
    /**
     * Remembered so that onResume rebuilds the number listener with the same mask after a pause,
     * instead of falling back to the full mask.
     */
    private var currentCardNumberMask = fullCardNumberMask

    /**
     * Registered as a property initializer because result launchers must be registered while the
     * fragment is being created; the raw ActivityResult goes to the presenter unparsed.
     */
    private val amountEnterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processAmountEnterResult(it)
        }

    // A hidden (masked) card number is not passed to the presenter
    private val cardNumberValueListener = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(fromUser: Boolean, number: String, formatted: String) {
            // The test uses the formatted text because the asterisk is a fixed mask character and
            // therefore never appears in the extracted number.
            if (!formatted.contains(HIDE_NUMBER_SYMBOL_STRING)) {
                presenter.processNumberInput(number)
            }
        }
    }

    /**
     * The Boolean is the focus state the platform passes, true when the field gains focus and
     * false when it loses it.
     */
    private val numberFocusChangeListener = View.OnFocusChangeListener { view, success ->
        presenter.processNumberFocusChange(success)
    }

    private val cardExpireFocusChangeListener = View.OnFocusChangeListener { view, success ->
        presenter.processCardExpireFocusChange(success)
    }

    private val cardCVCFocusChangeListener = View.OnFocusChangeListener { view, success ->
        presenter.processCardCvcFocusChange(success)
    }

    /**
     * Forward the field text on every change; the masks installed in onViewCreated shape that
     * text.
     */
    private val cardExpireTextWatcher = SimpleTextWatcher {
        presenter.processCardExpireInput(it)
    }

    private val cardCVCTextWatcher = SimpleTextWatcher {
        presenter.processCardCVCInput(it)
    }

    /**
     * Throws if reached before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The class-typed getParcelable exists only from API 33; older releases use the generic
        // overload.
        val payeeDetails = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_CARD_DETAILS, CardDetails::class.java)
            } else {
                bundle.getParcelable<CardDetails>(ARG_CARD_DETAILS)
            }
        }

        // Fails fast with IllegalArgumentException when the fragment was not built through
        // newInstance.
        requireNotNull(payeeDetails) { "PayeeDetails argument required" }

        presenter.payee = (payeeDetails)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentBankTransferCreditCardReplenishFormBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Detaching here and reattaching in onResume keeps edits made while the fragment is paused
     * from reaching the presenter.
     */
    override fun onPause() {
        binding.numberEditText.removeTextChangedListener(cardNumberChangedListener)
        binding.numberEditText.onFocusChangeListener = null

        binding.expireEditText.removeTextChangedListener(cardExpireTextWatcher)
        binding.expireEditText.onFocusChangeListener = null

        binding.cvcEditText.removeTextChangedListener(cardCVCTextWatcher)
        binding.cvcEditText.onFocusChangeListener = null

        super.onPause()
    }

    /**
     * Text the framework restores into the fields before resume is not forwarded, since no
     * listener is attached yet.
     */
    override fun onResume() {
        super.onResume()

        cardNumberChangedListener =
            MaskedTextChangedListener(currentCardNumberMask, binding.numberEditText, cardNumberValueListener)
        binding.numberEditText.addTextChangedListener(cardNumberChangedListener)
        binding.numberEditText.onFocusChangeListener = numberFocusChangeListener

        binding.expireEditText.addTextChangedListener(cardExpireTextWatcher)
        binding.expireEditText.onFocusChangeListener = cardExpireFocusChangeListener

        binding.cvcEditText.addTextChangedListener(cardCVCTextWatcher)
        binding.cvcEditText.onFocusChangeListener = cardCVCFocusChangeListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_card_replenish)
        // Results posted under this key, such as the choice in the commission-error dialog, go
        // straight to the presenter.
        setFragmentResultListener("bank_calculate_commission", presenter::processDialogResult)

        // Installed once per view; these mask watchers run alongside the presenter watchers added
        // in onResume, so 1226 typed into expiry shows as 12/26.
        MaskedTextChangedListener.installOn(binding.expireEditText, "[00]/[00]")
        MaskedTextChangedListener.installOn(binding.cvcEditText, "[000]")

        // The amount is never typed here: a click opens the amount-entry activity through the
        // presenter.
        binding.amountEditText.disableCopyPaste()

        binding.amountEditText.setOnClickListener {
            presenter.processAmountClick()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        binding.limitsErrorView.setOnActionClick(presenter::processLimitActionClick)

        presenter.log()
    }

    override fun makeNavigationAction(action: TransferCreditCardReplenishNavigation) {
        // If no navigation handler is found, the action is silently dropped.
        getTransferCreditCardReplenishNavigation(this)?.onMakeNavigationAction(action)
    }

    /**
     * Passes the current amount and commission to the amount-entry screen, tagged as a card
     * replenish; its result comes back through amountEnterLauncher.
     */
    override fun openAmountEnter(amount: BigDecimal?, commiss: BigDecimal?) {
        val intent = TransferAmountEnterActivity.makeIntent(
            requireContext(),
            amount,
            commiss,
            null,
            TransferOperationType.CARD_REPLENISH
        )
        amountEnterLauncher.launch(intent)
    }

    override fun setPayerCardNumber(cardNumber: String) {
        // The old listener is removed before the mask changes and the new one is attached before
        // setText, so the text is formatted by the mask that fits it.
        binding.numberEditText.removeTextChangedListener(cardNumberChangedListener)

        // Any number containing an asterisk selects the hidden mask; anything else gets the full
        // mask.
        currentCardNumberMask = if (cardNumber.contains(HIDE_NUMBER_SYMBOL_STRING)) {
            hiddenCardNumberMask
        } else {
            fullCardNumberMask
        }

        cardNumberChangedListener =
            MaskedTextChangedListener(currentCardNumberMask, binding.numberEditText, cardNumberValueListener)
        binding.numberEditText.addTextChangedListener(cardNumberChangedListener)

        // This setText also triggers the value listener, which ignores masked numbers, so only a
        // full number is echoed back to processNumberInput.
        binding.numberEditText.setText(cardNumber)
    }

    /**
     * Keyboard and card-field focus are dropped so that the amount error is what the user sees
     * after the scroll.
     */
    override fun showAmountEmptyFieldError(isError: Boolean) {
        if (isError) {
            binding.root.hideKeyboard()

            binding.numberEditText.clearFocus()
            binding.cvcEditText.clearFocus()
            binding.expireEditText.clearFocus()

            binding.amountInputLayout.error = getString(R.string.bank_transfer_field_empty_error)

            // A layout's top is relative to its own parent, so the grandparent's top is added to
            // get an offset inside the scroll content, which assumes this nesting depth.
            val y = (binding.amountInputLayout.parent.parent as View).top + binding.amountInputLayout.top
            binding.scrollView.smoothScrollTo(0, y)
        } else {
            binding.amountInputLayout.error = null
        }
    }

    override fun showCalculateCommissionErrorDialog() {
        showParentDialogFragment(
            CalculateCommissionErrorDialogFragment.newInstance("rb_replenish_main")
        )
    }

    /**
     * With isEmpty the empty-field error is set, then the view scrolls and focuses; with only
     * isError nothing happens; with both false it scrolls and focuses without changing the error
     * text.
     */
    override fun showCardCvcError(isEmpty: Boolean, isError: Boolean) {
        when {
            isEmpty -> {
                binding.cvcInputLayout.error = getString(R.string.bank_transfer_field_empty_error)
            }
            isError -> {
                return
            }
        }

        val y = (binding.cvcInputLayout.parent.parent as View).top + binding.cvcInputLayout.top
        binding.scrollView.smoothScrollTo(0, y)

        binding.cvcEditText.requestFocus()
        binding.cvcEditText.showKeyboard()
    }

    /**
     * Follows the same three cases as showCardCvcError, applied to the expiry field.
     */
    override fun showCardExpireError(isEmpty: Boolean, isError: Boolean) {
        when {
            isEmpty -> {
                binding.expireInputLayout.error = getString(R.string.bank_transfer_field_empty_error)
            }
            isError -> {
                return
            }
        }

        val y = (binding.expireInputLayout.parent.parent as View).top + binding.expireInputLayout.top
        binding.scrollView.smoothScrollTo(0, y)

        binding.expireEditText.requestFocus()
        binding.expireEditText.showKeyboard()
    }

    /**
     * Follows the same three cases as showCardCvcError, applied to the card-number field.
     */
    override fun showCardNumberError(isEmpty: Boolean, isError: Boolean) {
        when {
            isEmpty -> {
                binding.numberInputLayout.error = getString(R.string.bank_transfer_field_empty_error)
            }
            isError -> {
                return
            }
        }

        val y = (binding.numberInputLayout.parent.parent as View).top + binding.numberInputLayout.top
        binding.scrollView.smoothScrollTo(0, y)

        binding.numberEditText.requestFocus()
        binding.numberEditText.showKeyboard()
    }

    /**
     * A null verdict for expiry or CVC leaves that field's error as it was; only an explicit false
     * reports a problem.
     */
    override fun showInputCorrect(
        isNumberCorrect: Boolean,
        isExpireCorrect: Boolean?,
        isCvcCorrect: Boolean?,
    ) {
        if (isNumberCorrect) {
            binding.numberInputLayout.error = null
        } else {
            binding.numberInputLayout.error = getString(R.string.bank_card_number_error)
        }

        if (isExpireCorrect == true) {
            binding.expireInputLayout.error = null
        }

        if (isCvcCorrect == true) {
            binding.cvcInputLayout.error = null
        }

        // Hidden first so that it stays hidden when neither expiry nor CVC is false.
        binding.cardErrorTextView.gone()

        // The layouts receive an empty error while the message goes to the shared
        // cardErrorTextView, with one combined text when both checks fail.
        if (isExpireCorrect == false && isCvcCorrect == false) {
            binding.expireInputLayout.error = ""
            binding.cvcInputLayout.error = ""

            binding.cardErrorTextView.text = getString(R.string.bank_card_expire_and_cvc_error)
            binding.cardErrorTextView.visible()
        } else if (isExpireCorrect == false) {
            binding.expireInputLayout.error = ""

            binding.cardErrorTextView.text = getString(R.string.bank_card_expire_error)
            binding.cardErrorTextView.visible()
        } else if (isCvcCorrect == false) {
            binding.cvcInputLayout.error = ""

            binding.cardErrorTextView.text = getString(R.string.bank_card_cvc_error)
            binding.cardErrorTextView.visible()
        }
    }

    override fun showInputs(
        bank: BankP2P?,
        localLimit: BigDecimal?,
        limit: BigDecimal?,
        transfer: CreateOrUpdateTransfer?,
        error: AmountErrorType?,
    ) {
        if (bank == null) {
            binding.bankLogoImageView.setImageDrawable(null)
        } else {
            Glide.with(this).loadSvgSupport(bank.logo).into(binding.bankLogoImageView)
        }

        // The amount field displays localLimit in two-decimal form inside the rouble string, and
        // the let skips wrapping when formatting gives null.
        var amount: String? =
            amountFormat.formatSafe(localLimit)
        amount = amount?.let { getString(R.string.bank_balance_rouble, it) }

        binding.amountEditText.setText(amount)

        if (error == null) {
            binding.helperTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_707c9b
                )
            )

            // First matching case wins: no bank and no localLimit, or only no localLimit, both
            // show the limit; a bank with localLimit and a commission of 50 shows 50.00; a zero or
            // missing commission shows the plain helper.
            binding.helperTextView.text = when {
                bank == null && localLimit == null -> {
                    getString(
                        R.string.bank_amount_helper_2,
                        amountFormat.formatSafe(limit)
                    )
                }
                bank == null -> getString(R.string.bank_amount_helper_3)
                localLimit == null -> {
                    getString(
                        R.string.bank_amount_helper_2,
                        amountFormat.formatSafe(limit)
                    )
                }
                transfer?.commissAmount != null && transfer.commissAmount > BigDecimal.ZERO -> {
                    getString(
                        R.string.bank_amount_helper_6,
                        amountFormat.formatSafe(transfer.commissAmount)
                    )
                }
                else -> getString(R.string.bank_amount_helper_4)
            }
        } else {
            binding.helperTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_FE6B74
                )
            )

            // BALANCE_EXCEED and MAX_EXCEED get their own messages, and any other error type gets
            // the generic amount error.
            binding.helperTextView.setText(
                when (error) {
                    AmountErrorType.BALANCE_EXCEED -> {
                        R.string.bank_transfer_between_accounts_error_max_amount
                    }
                    AmountErrorType.MAX_EXCEED -> {
                        R.string.bank_transfer_between_accounts_error_limit_amount
                    }
                    else -> {
                        R.string.bank_transfer_between_accounts_error_amount
                    }
                }
            )
        }
    }

    /**
     * Only DAILY and MONTHLY have specific texts; any other value, including null, gives the
     * card-to-card title with no subtitle.
     */
    override fun showLimitsError(limit: String?) {
        val title: String
        val description: String?

        when (limit) {
            "DAILY" -> {
                title = getString(R.string.bank_transfer_with_phone_daily_limit_exceeded)
                description = getString(R.string.bank_transfer_daily_limit_exceeded)
            }
            "MONTHLY" -> {
                title = getString(R.string.bank_transfer_with_phone_monthly_limit_exceeded)
                description = getString(R.string.bank_transfer_monthly_limit_exceeded)
            }
            else -> {
                title = getString(R.string.bank_transfer_card2card_limit_exceeded)
                description = null
            }
        }

        binding.limitsErrorView.setTitleText(title)
        binding.limitsErrorView.setSubtitleText(description)
        binding.limitsErrorView.setActive(true)

        // Logged after the view is activated, so each call is logged once.
        presenter.logOpenLimits()
    }

    override fun showMetadataLoadingState(loadingState: LoadingState) {
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    /**
     * Shows the payee card's balance and the last four characters of its number; a number shorter
     * than four characters is shown whole.
     */
    override fun showPayeeBankDetails(details: CardDetails) {
        var balance: String? =
            amountFormat.formatSafe(details.cardBalance)
        balance = balance?.let { getString(R.string.bank_balance_rouble, it) }

        binding.whereCardBalance.setText(balance)
        binding.whereCardNumber.setText(getString(R.string.bank_transfer_credit_card_title, details.cardNumber.takeLast(4)))

        // A system mapped to null hides the icon, while any system other than MIR and MASTER_CARD
        // returns early and leaves the icon as it was.
        val paymentSystem = PaymentSystem.map(details.paymentSystem)
        if (paymentSystem == null) {
            binding.paySystemIcon.gone()
        } else {
            val paySystemIconRes = when (paymentSystem) {
                PaymentSystem.MIR -> R.drawable.pict_payment_system_mir
                PaymentSystem.MASTER_CARD -> R.drawable.pict_payment_system_master_card
                else -> return
            }

            binding.paySystemIcon.setImageResource(paySystemIconRes)
            binding.paySystemIcon.visible()
        }
    }

    /**
     * Writes to the same image view as showInputs, so whichever call runs last decides the logo.
     */
    override fun showPayerBankDetails(logo: String?) {
        Glide.with(requireContext())
            .loadSvgSupport(logo)
            .into(binding.bankLogoImageView)
    }

    /**
     * The number field is always marked, while hasError switches between the payer error text and
     * the helper text.
     */
    override fun showRbTransferError(hasError: Boolean) {
        binding.numberInputLayout.error = ""

        if (hasError) {
            binding.expireInputLayout.error = ""
            binding.cvcInputLayout.error = ""

            binding.payerErrorTextView.visible()

            binding.helperTextView.gone()
        } else {
            binding.payerErrorTextView.gone()

            binding.helperTextView.visible()
        }
    }

    override fun showSessionEnd() {}

    /**
     * ERROR and NONE both stop the button's loading state; only ERROR may also show a toast.
     */
    override fun showTransferCreatingOrUpdatingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        if (loadingState == LoadingState.ERROR) {
            // The toast is skipped while the presenter reports this view as restoring state, so
            // restored states do not repeat it.
            if (!presenter.isInRestoreState(this)) toast(
                R.string.toast_connection_error
            )
        }
    }

    companion object {
        private const val ARG_CARD_DETAILS = "card_details"
        /**
         * Marks a masked card number: it chooses the hidden mask and stops masked input from
         * reaching the presenter.
         */
        private const val HIDE_NUMBER_SYMBOL_STRING = "*"

        /**
         * The only shown way to supply the CardDetails argument that onCreate requires.
         */
        fun newInstance(cardDetails: CardDetails) = TransferCreditCardReplenishFormFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CARD_DETAILS, cardDetails)
            }
        }
    }
}
