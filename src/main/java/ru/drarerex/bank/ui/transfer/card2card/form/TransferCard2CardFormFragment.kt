/*
 * Renders a card-to-card transfer form, hands user actions to a presenter, and updates the screen
 * when the presenter calls the view-interface methods below. The payer card comes in as a
 * Parcelable argument and is handed to the presenter in onCreate, before any view exists. The view
 * binding exists only between onCreateView and onDestroyView. The masked card-number listener and
 * the focus listener are attached in onResume and removed in onPause, so typing reaches the
 * presenter only while the fragment is resumed. Results from the amount-entry activity and from
 * the commission dialog also go back to the presenter.
 */
package ru.drarerex.bank.ui.transfer.card2card.form

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import java.math.BigDecimal
import java.text.DecimalFormat
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferCard2cardFormBinding
import ru.drarerex.bank.model.AmountErrorType
import ru.drarerex.bank.model.BankP2P
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.CreateOrUpdateTransfer
import ru.drarerex.bank.model.PaymentSystem
import ru.drarerex.bank.model.TransferCard2CardNavigation
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.ui.transfer.amount_enter.TransferAmountEnterActivity
import ru.drarerex.bank.ui.transfer.calculate_commission_error.CalculateCommissionErrorDialogFragment
import ru.drarerex.bank.ui.transfer.card2card.ITransferCard2CardSubscreen
import ru.drarerex.bank.utils.disableCopyPaste
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.loadSvgSupport
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showKeyboard
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import com.redmadrobot.inputmask.MaskedTextChangedListener

class TransferCard2CardFormFragment : MvpAppCompatFragment(), ITransferCard2CardFormFragment,
    ITransferCard2CardSubscreen {

    companion object {
        /**
         * The details are stored under "card_details", the same key onCreate reads, so both places
         * must change together.
         */
        fun newInstance(details: CardDetails): TransferCard2CardFormFragment {
            return TransferCard2CardFormFragment().apply {
                arguments = Bundle().apply { putParcelable("card_details", details) }
            }
        }
    }

    // Presenter instance is resolved from the DI container
    private val presenter by moxyPresenter {
        get<TransferCard2CardFormPresenter>()
    }
    private var _binding: FragmentBankTransferCard2cardFormBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, so view-interface calls are
     * only valid while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Always shows exactly two fraction digits, using the default locale's separators and
     * grouping, so 1500 becomes something like 1,500.00 or 1 500,00.
     */
    private val amountFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. The raw result goes to the presenter
     * unparsed.
     */
    private val amountEnterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result ->
        presenter.processAmountEnterResult(result)
    }
    /**
     * Recreated on every onResume and kept here so onPause can remove exactly the instance that
     * was added.
     */
    private var cardNumberChangedListener: MaskedTextChangedListener? = null

    override fun makeNavigationAction(navigation: TransferCard2CardNavigation) {
        // If getTransferCard2CardNavigation returns null, the navigation action is silently
        // dropped.
        getTransferCard2CardNavigation(this)?.onMakeNavigationAction(navigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the typed getParcelable on API 33 and newer and the deprecated untyped call below
        // that. If the arguments are missing or the key holds nothing, it throws, so the fragment
        // must be created through newInstance.
        presenter.payer = (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("card_details", CardDetails::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<CardDetails>("card_details")
                }
            } ?: throw IllegalArgumentException("PayerDetails argument required")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentBankTransferCard2cardFormBinding.inflate(
        inflater,
        container,
        false
    ).also { _binding = it }.root

    override fun onDestroyView() {
        // Dropping the binding stops a fragment kept on the back stack from holding its destroyed
        // view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Without this removal, each onResume would add another listener, and the presenter would
        // get duplicate number callbacks.
        binding.numberEditText.removeTextChangedListener(cardNumberChangedListener)
        binding.numberEditText.onFocusChangeListener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The mask groups up to nineteen digits into blocks of four, four, four, four and three,
        // with spaces between the blocks.
        cardNumberChangedListener = MaskedTextChangedListener(
            "[0000] [0000] [0000] [0000] [000]",
            binding.numberEditText,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    formattedText: String,
                    extractedText: String
                ) {
                    // The presenter gets the formatted text with its spaces, such as "1234 5678
                    // 9012 3456", not the extracted digits. The maskFilled flag is ignored.
                    presenter.processNumberInput(formattedText)
                }
            }
        )
        binding.numberEditText.addTextChangedListener(cardNumberChangedListener)
        // Property initializers run at construction, so this listener already exists here even
        // though it is declared further down.
        binding.numberEditText.onFocusChangeListener = numberFocusChangeListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.bank_with_credit_card_number)

        // The key must match the one the commission error dialog uses for its result. The request
        // key is passed through so the presenter can tell results apart.
        setFragmentResultListener("bank_calculate_commission") { requestKey, bundle ->
            presenter.processDialogResult(requestKey, bundle)
        }

        // The amount is never typed here. Copy and paste are disabled, and a click opens the
        // separate amount-entry screen instead.
        binding.amountEditText.disableCopyPaste()

        binding.amountEditText.setOnClickListener {
            presenter.processAmountClick()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        binding.metadataStateView.onRetryClick = {
            presenter.processRetryClick()
        }

        binding.limitsErrorView.setOnActionClick {
            presenter.processLimitActionClick()
        }

        presenter.log()
    }

    private val numberFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        presenter.processNumberFocusChange(hasFocus)
    }

    override fun openAmountEnter(
        amountMin: BigDecimal?,
        amountMax: BigDecimal?,
        currentAmount: BigDecimal?
    ) {
        // Any of the bounds and the current amount may be null. The chosen amount comes back
        // through amountEnterLauncher, not through a return value.
        amountEnterLauncher.launch(
            TransferAmountEnterActivity.makeIntent(
                requireContext(),
                amountMin,
                amountMax,
                currentAmount,
                TransferOperationType.CARD_2_CARD
            )
        )
    }

    override fun showAmountEmptyFieldError(isShown: Boolean) {
        if (isShown) {
            // Focus leaves the number field and the keyboard is hidden so the amount error is not
            // covered.
            binding.numberEditText.clearFocus()
            binding.root.hideKeyboard()
            binding.amountInputLayout.error = getString(R.string.bank_transfer_field_empty_error)
            // The scroll offset adds the input layout's top to the top of its grandparent. This
            // only lands on the field if that grandparent is a direct child of the scroll content,
            // and the cast throws if the grandparent is not a View.
            binding.nestedScrollView.smoothScrollTo(
                0, (binding.amountInputLayout.parent.parent as View).top + binding.amountInputLayout.top
            )
        } else {
            binding.amountInputLayout.error = null
        }
    }

    override fun showCalculateCommissionErrorDialog() {
        showParentDialogFragment(CalculateCommissionErrorDialogFragment.newInstance("rb_p2p_main"))
    }

    override fun showCardNumberCorrect(isCorrect: Boolean) {
        binding.numberInputLayout.error =
            if (isCorrect) null else getString(R.string.bank_card_number_error)
    }

    /**
     * There are three cases. If showToast is true and the mask is not wrong, the method does
     * nothing. If showToast is true and the mask is wrong, it sets the empty-field error, then
     * scrolls and focuses. If showToast is false, it only scrolls and focuses, leaving the error
     * text as it was.
     */
    override fun showCardNumberError(showToast: Boolean, isMaskWrong: Boolean) {
        if (showToast) {
            if (isMaskWrong) {
                binding.numberInputLayout.error = getString(R.string.bank_transfer_field_empty_error)
            } else return
        }
        binding.nestedScrollView.smoothScrollTo(
            0, (binding.numberInputLayout.parent.parent as View).top + binding.numberInputLayout.top
        )
        binding.numberEditText.requestFocus()
        // The field is focused first so the keyboard opens for the card-number field.
        binding.numberEditText.showKeyboard()
    }

    override fun showInputs(
        bankP2P: BankP2P?,
        amount: BigDecimal?,
        recommendedAmount: BigDecimal?,
        createOrUpdateTransfer: CreateOrUpdateTransfer?,
        amountErrorType: AmountErrorType?
    ) {
        // A null bank clears any logo loaded earlier for another bank.
        if (bankP2P == null) {
            binding.bankLogoImageView.setImageDrawable(null)
        } else {
            Glide.with(this).loadSvgSupport(bankP2P.logo).into(binding.bankLogoImageView)
        }
        // If formatSafe yields null, the field is cleared. Otherwise the number is wrapped in the
        // rouble template.
        binding.amountEditText.setText(amountFormat.formatSafe(amount)?.let { getString(R.string.bank_balance_rouble, it) })

        if (amountErrorType == null) {
            binding.helperTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_707c9b))
            // The branches are checked in order. If the bank and the amount are both unknown, or
            // only the amount is unknown, the recommended amount is shown. If only the bank is
            // unknown, helper_3 is used. For example, with a known bank, an amount of 1000 and a
            // commission of 15, the text is helper_6 with "15.00". With a commission of zero or
            // null, it is helper_4.
            binding.helperTextView.text = if (bankP2P == null && amount == null) {
                getString(R.string.bank_amount_helper_2, amountFormat.formatSafe(recommendedAmount))
            } else if (bankP2P == null) {
                getString(R.string.bank_amount_helper_3)
            } else if (amount == null) {
                getString(R.string.bank_amount_helper_2, amountFormat.formatSafe(recommendedAmount))
            } else if (createOrUpdateTransfer?.commissAmount != null && createOrUpdateTransfer.commissAmount > BigDecimal.ZERO) {
                getString(R.string.bank_amount_helper_6, amountFormat.formatSafe(createOrUpdateTransfer.commissAmount))
            } else {
                getString(R.string.bank_amount_helper_4)
            }
        } else {
            // Errors switch the text to red. Error types other than the two named ones all share
            // the generic amount message.
            binding.helperTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_FE6B74))

            binding.helperTextView.setText(
                when (amountErrorType) {
                    AmountErrorType.BALANCE_EXCEED -> {
                        R.string.bank_transfer_between_accounts_error_max_amount
                    }

                    AmountErrorType.MAX_EXCEED -> {
                        R.string.bank_transfer_between_accounts_error_limit_amount
                    }

                    else -> R.string.bank_transfer_between_accounts_error_amount
                }
            )
        }
    }

    override fun showLimitsError(
        limitOperationDuration: String?
    ) {
        // The duration string is matched exactly. Null or any other value gets the generic
        // card-to-card title and clears the subtitle.
        when (limitOperationDuration) {
            "DAILY" -> {
                binding.limitsErrorView.titleText = getString(R.string.bank_transfer_with_phone_daily_limit_exceeded)
                binding.limitsErrorView.subtitleText = getString(R.string.bank_transfer_daily_limit_exceeded)
            }

            "MONTHLY" -> {
                binding.limitsErrorView.titleText = getString(R.string.bank_transfer_with_phone_monthly_limit_exceeded)
                binding.limitsErrorView.subtitleText = getString(R.string.bank_transfer_monthly_limit_exceeded)
            }

            else -> {
                binding.limitsErrorView.titleText = getString(R.string.bank_transfer_card2card_limit_exceeded)
                binding.limitsErrorView.subtitleText = null
            }
        }

        // The view is activated only after both texts are set, and then the opening is logged.
        binding.limitsErrorView.isActive = true
        presenter.logOpenLimits()
    }

    override fun showMetadataLoadingState(loadingState: LoadingState) {
        // This when has no else branch, so adding a LoadingState value stops compilation here. The
        // mapping in showTransferCreatingOrUpdatingState uses else instead.
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun showPayeeBankDetails(logoUrl: String?) {
        // Writes the same ImageView as showInputs, so whichever call runs last decides the logo.
        Glide.with(requireContext()).loadSvgSupport(logoUrl).into(binding.bankLogoImageView)
    }

    override fun showPayerBankDetails(payer: CardDetails) {
        binding.fromCardBalance.text = amountFormat.formatSafe(payer.cardBalance)?.let { getString(R.string.bank_balance_rouble, it) }
        // Only the last four characters of the card number are shown.
        binding.fromCardNumber.text = getString(R.string.bank_transfer_credit_card_title, payer.cardNumber.takeLast(4))

        // A null mapping hides the icon. For any other payment system, the icon is left as it was.
        when (PaymentSystem.map(payer.paymentSystem)) {
            PaymentSystem.MIR -> {
                binding.paySystemIcon.setImageResource(R.drawable.pict_payment_system_mir)
                binding.paySystemIcon.visible()
            }

            PaymentSystem.MASTER_CARD -> {
                binding.paySystemIcon.setImageResource(R.drawable.pict_payment_system_master_card)
                binding.paySystemIcon.visible()
            }

            null -> {
                binding.paySystemIcon.gone()
            }

            else -> Unit
        }
    }

    override fun showSessionEnd() {

    }

    override fun showTransferCreatingOrUpdatingState(loadingState: LoadingState) {
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // isInRestoreState is true while Moxy replays saved commands to a recreated view. The
        // toast is skipped then, so a past error does not raise it again after rotation.
        if (loadingState == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

}
