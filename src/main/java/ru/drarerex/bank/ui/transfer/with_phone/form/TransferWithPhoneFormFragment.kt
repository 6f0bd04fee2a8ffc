/*
 * Shows a phone-number transfer form as a Moxy MVP view. Every user action is forwarded to a
 * presenter obtained from Koin: taps on the number, amount, action, retry and limit controls,
 * comment typing, activity results and dialog results. The presenter then calls the view methods
 * back to draw the payee, the amount helper text, loading states and errors. The payer account
 * arrives in the fragment arguments and is given to the presenter in onCreate, before any view
 * exists. Phone and amount are edited in separate activities whose results go straight back to the
 * presenter, and leaving the form is passed to the subscreen navigation.
 */
package ru.drarerex.bank.ui.transfer.with_phone.form

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferWithPhoneFormBinding
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.AmountErrorType
import ru.drarerex.bank.model.Bank
import ru.drarerex.bank.model.CreateOrUpdateTransfer
import ru.drarerex.bank.model.Payee
import ru.drarerex.bank.model.PayeeErrorType
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferWithPhoneNavigation
import ru.drarerex.bank.ui.transfer.amount_enter.TransferAmountEnterActivity
import ru.drarerex.bank.ui.transfer.calculate_commission_error.CalculateCommissionErrorDialogFragment
import ru.drarerex.bank.ui.transfer.phone_enter.TransferPhoneEnterActivity
import ru.drarerex.bank.ui.transfer.with_phone.ITransferWithPhoneSubscreen
import ru.drarerex.bank.utils.disableCopyPaste
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatPhone
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.loadSvgSupport
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import java.math.BigDecimal
import java.text.DecimalFormat

class TransferWithPhoneFormFragment : MvpAppCompatFragment(), ITransferWithPhoneFormFragment,
    ITransferWithPhoneSubscreen {

    companion object {

        /**
         * Stores the account under "payer_account", the key onCreate reads back, so creating the
         * fragment any other way makes onCreate throw.
         */
        fun newInstance(payerAccount: AccountDetails): TransferWithPhoneFormFragment {
            return TransferWithPhoneFormFragment().apply {
                arguments = bundleOf("payer_account" to payerAccount)
            }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException through the !! on the next line.
     */
    private var _binding: FragmentBankTransferWithPhoneFormBinding? = null
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<TransferWithPhoneFormPresenter>() }

    /**
     * Always shows exactly two decimals using the default locale's pattern, so 1234.5 becomes
     * something like "1,234.50", with the separators depending on the locale.
     */
    private val amountFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    /**
     * Registered as a field initialiser, so it happens before the fragment is created, as the
     * Activity Result API requires; the whole result, including a cancelled one, is passed to the
     * presenter unfiltered.
     */
    private val phoneEnterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processPhoneEnterResult(it)
        }

    private val amountEnterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.processAmountEnterResult(it)
        }

    /**
     * Added in onResume and removed in onPause, so only edits made while the fragment is resumed
     * reach the presenter.
     */
    private val commentTextWatcher = SimpleTextWatcher {
        presenter.processCommentInput(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument makes requireNotNull throw IllegalArgumentException with the message
        // below; from API 33 the type-safe getParcelable overload is used, and older versions use
        // the untyped one.
        presenter.payerAccount = (requireNotNull(arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("payer_account", AccountDetails::class.java)
            } else {
                it.getParcelable<AccountDetails>("payer_account")
            }
        }) {
            "PayerAccount argument required"
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentBankTransferWithPhoneFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, titleRes = R.string.bank_transfer_with_phone)
        // Only results posted under this request key reach the presenter, and the key is passed
        // along with the bundle.
        setFragmentResultListener("bank_calculate_commission") { requestKey: String, result: Bundle ->
            presenter.processDialogResult(
                requestKey,
                result
            )
        }

        binding.numberEditText.setOnClickListener {
            presenter.processNumberInputClick()
        }

        binding.amountEditText.setOnClickListener {
            presenter.processAmountInputClick()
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

        binding.amountEditText.disableCopyPaste()

        presenter.log()
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            commentEditText.addTextChangedListener(commentTextWatcher)
        }
    }

    override fun onPause() {
        with(binding) {
            commentEditText.removeTextChangedListener(commentTextWatcher)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps no view references after the view is destroyed, while
        // the fragment itself may live on.
        _binding = null
        super.onDestroyView()
    }

    override fun openPhoneEnter(phone: String?, bank: Bank?) {
        phoneEnterLauncher.launch(
            TransferPhoneEnterActivity.makeIntent(
                context = requireContext(),
                phoneNumber = phone,
                bank = bank
            )
        )
    }

    override fun openAmountEnter(
        amount: BigDecimal?,
        minAmount: BigDecimal?,
        maxAmount: BigDecimal?
    ) {
        amountEnterLauncher.launch(
            TransferAmountEnterActivity.makeIntent(
                context = requireContext(),
                amount = amount,
                minAmount = minAmount,
                maxAmount = maxAmount,
                operationType = TransferOperationType.WITH_PHONE
            )
        )
    }

    override fun showInputs(
        payee: Payee?,
        amount: BigDecimal?,
        minAmount: BigDecimal?,
        maxAmount: BigDecimal?,
        transfer: CreateOrUpdateTransfer?,
        payeeError: PayeeErrorType?,
        amountError: AmountErrorType?
    ) {
        // A null payee or phone passes null to setText and clears the field.
        binding.numberEditText.setText(payee?.phoneNumber?.let {
            it.formatPhone(" ")
        })

        // A blank or null full name, for example "", falls back to the generic "phone number or
        // name" hint.
        binding.numberInputLayout.hint = payee?.fullName.takeUnless { it.isNullOrBlank() }
            ?: getString(R.string.bank_phone_number_or_name)

        // Clearing the logo for a null payee stops the previous payee's logo from staying on
        // screen; while the SVG loads, or if it fails, the SBP picture is shown.
        if (payee == null) {
            binding.bankLogoImageView.setImageDrawable(null)
        } else {
            Glide.with(this).loadSvgSupport(payee.bank.logo).apply(
                RequestOptions()
                    .placeholder(R.drawable.pict_bank_sbp)
                    .error(R.drawable.pict_bank_sbp)
            ).into(binding.bankLogoImageView)
        }

        binding.payeeErrorTextView.apply {
            // Only NOT_SBP and CANT_EXECUTE produce text; any other value, or null, gives null and
            // hides the view.
            val payeeErrorText = when (payeeError) {
                PayeeErrorType.NOT_SBP -> getString(R.string.bank_payee_not_spb)
                PayeeErrorType.CANT_EXECUTE -> getString(R.string.bank_transfer_with_phone_change_phone_number)
                else -> null
            }
            text = payeeErrorText
            isVisible = payeeErrorText != null
        }

        // When formatSafe yields null the field is cleared; otherwise, for example, 100 becomes
        // "100.00" and is wrapped in the rouble string.
        binding.amountEditText.setText(amountFormat.formatSafe(amount)
            ?.let { getString(R.string.bank_balance_rouble, it) })

        // Without an error, the first matching case wins. No payee and no amount shows the
        // minimum; no payee alone shows helper 3; a payee without an amount shows the min–max
        // range; both present show the commission text.
        if (amountError == null) {
            binding.amountHelperTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_707c9b
                )
            )
            binding.amountHelperTextView.text = when {
                payee == null && amount == null -> {
                    getString(R.string.bank_amount_helper_2, amountFormat.formatSafe(minAmount))
                }
                payee == null -> {
                    getString(R.string.bank_amount_helper_3)
                }
                amount == null -> {
                    getString(
                        R.string.bank_amount_helper_1,
                        amountFormat.formatSafe(minAmount),
                        amountFormat.formatSafe(maxAmount)
                    )
                }
                else -> {
                    // The commission comes from the created transfer. Null gives helper 4, 15
                    // gives helper 6 with "15.00", and zero or a negative value gives helper 5.
                    val commissAmount = transfer?.commissAmount
                    if (commissAmount == null) {
                        getString(R.string.bank_amount_helper_4)
                    } else {
                        if (commissAmount > BigDecimal.ZERO) getString(
                            R.string.bank_amount_helper_6,
                            amountFormat.formatSafe(
                                commissAmount
                            )
                        ) else getString(R.string.bank_amount_helper_5)
                    }
                }
            }
        } else {
            // In the error state the text turns red. MAX_EXCEED and BALANCE_EXCEED have their own
            // messages, and every other error type shares the generic amount message.
            binding.amountHelperTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_FE6B74
                )
            )
            binding.amountHelperTextView.setText(
                when (amountError) {
                    AmountErrorType.MAX_EXCEED -> R.string.bank_transfer_between_accounts_error_limit_amount
                    AmountErrorType.BALANCE_EXCEED -> R.string.bank_transfer_between_accounts_error_max_amount
                    else -> R.string.bank_transfer_between_accounts_error_amount
                }
            )
        }
    }

    override fun showTransferCreatingOrUpdatingState(state: LoadingState) {
        // Only LOADING shows progress; ERROR and NONE both map to NOT_LOADING, so the error is
        // reported only by the toast below.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // isInRestoreState is true while Moxy replays saved commands to a recreated view, so a
        // replayed ERROR does not show the toast a second time.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showLimitsError(limit: String?) {
        // "DAILY" and "MONTHLY" get their own title and subtitle; any other value, including null,
        // gets the generic title and no subtitle.
        binding.limitsErrorView.setTitleText(
            when (limit) {
                "DAILY" -> getString(R.string.bank_transfer_with_phone_daily_limit_exceeded)
                "MONTHLY" -> getString(R.string.bank_transfer_with_phone_monthly_limit_exceeded)
                else -> getString(R.string.bank_transfer_with_phone_limit_exceeded)
            }
        )

        binding.limitsErrorView.setSubtitleText(
            when (limit) {
                "DAILY" -> getString(R.string.bank_transfer_daily_limit_exceeded)
                "MONTHLY" -> getString(R.string.bank_transfer_monthly_limit_exceeded)
                else -> null
            }
        )

        binding.limitsErrorView.setActive(true)

        presenter.logOpenLimits()
    }

    override fun showCalculateCommissionErrorDialog() {
        // The dialog is shown through the parent with the tag-like argument "rb_phone_main"; its
        // result is expected back through the listener set in onViewCreated.
        showParentDialogFragment(
            CalculateCommissionErrorDialogFragment.newInstance(
                "rb_phone_main"
            )
        )
    }

    override fun showAmountEmptyFieldError(isError: Boolean) {
        if (isError) {
            binding.amountInputLayout.error =
                getString(R.string.bank_transfer_field_empty_error)

            // The offset is the layout's top within its parent plus the grandparent's top, so a
            // top of 40 and a grandparent top of 600 scroll to 640. The cast throws if the layout
            // hierarchy changes so that the grandparent is not a View.
            val yOffset =
                (binding.amountInputLayout.top + (binding.amountInputLayout.parent.parent as View).top).toInt()
            binding.scrollView.smoothScrollTo(0, yOffset)
        } else {
            binding.amountInputLayout.error = null
        }
    }

    override fun showPhoneNumberEmptyFieldError(isError: Boolean) {
        if (isError) {
            binding.numberInputLayout.error =
                getString(R.string.bank_transfer_field_empty_error)

            // Same offset rule as for the amount field, applied to the phone number field.
            val yOffset =
                (binding.numberInputLayout.top + (binding.numberInputLayout.parent.parent as View).top).toInt()
            binding.scrollView.smoothScrollTo(0, yOffset)
        } else {
            binding.numberInputLayout.error = null
        }
    }

    override fun showPayerAccount(payerAccount: AccountDetails) {
        // The balance uses the same two-decimal rouble formatting as the amount, and a null from
        // formatSafe clears the text.
        binding.fromNameTextView.setText(payerAccount.accName)
        binding.fromBalanceTextView.setText(amountFormat.formatSafe(payerAccount.balance)
            ?.let { getString(R.string.bank_balance_rouble, it) })
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        // This when has no else branch, so adding a LoadingState value stops compilation until it
        // is mapped here.
        binding.metadataStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun showSessionEnd() {

    }

    override fun makeNavigationAction(inSubscreenNavigation: TransferWithPhoneNavigation) {
        // If getTransferWithPhoneNavigation returns null, the navigation action is silently
        // dropped.
        getTransferWithPhoneNavigation(this)?.onNavigationAction(inSubscreenNavigation)
    }
}
