/*
 * Shows a form for moving money between two of the user's accounts and renders whatever the Moxy
 * presenter pushes through the view interface. The payer and payee accounts travel in the fragment
 * arguments, which newInstance fills, and onCreate hands them to the presenter. Clicks on the
 * amount field, the action button and the error views are forwarded to presenter methods. The
 * amount itself is typed in a separate activity launched for result, and that result also goes
 * straight back to the presenter. Binding access is valid only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.bank.ui.transfer.between_accounts.form

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.setFragmentResultListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferBetweenAccountsFormBinding
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.AmountErrorType
import ru.drarerex.bank.model.CreateOrUpdateTransfer
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.ui.transfer.amount_enter.TransferAmountEnterActivity
import ru.drarerex.bank.ui.transfer.between_accounts.ITransferBetweenAccountsSubscreen
import ru.drarerex.bank.ui.transfer.calculate_commission_error.CalculateCommissionErrorDialogFragment
import ru.drarerex.bank.utils.disableCopyPaste
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import java.math.BigDecimal
import java.text.DecimalFormat

class TransferBetweenAccountsFormFragment : MvpAppCompatFragment(),
    ITransferBetweenAccountsFormFragment, ITransferBetweenAccountsSubscreen {

    /**
     * The presenter instance comes from Koin through get(), and Moxy keeps that same instance
     * across configuration changes.
     */
    private val presenter: TransferBetweenAccountsFormPresenter by moxyPresenter {
        get()
    }

    /**
     * Every amount shows exactly two decimals with default-locale grouping, so 1500 becomes
     * "1,500.00" in an English locale and 2.5 becomes "2.50".
     */
    private val amountFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    private var _binding: FragmentBankTransferBetweenAccountsFormBinding? = null
    /**
     * Throws if any view callback runs outside the view lifetime, after _binding has been cleared.
     */
    private val binding get() = _binding!!

    /**
     * The launcher is registered as a property initializer because the Activity Result API
     * requires registration before the fragment is created.
     */
    private val amountEnterLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        presenter.processAmountEnterResult(result)
    }

    override fun makeNavigationAction(navigation: TransferBetweenAccountsNavigation) {
        // If no navigation host is found, the safe call drops the navigation action silently.
        getTransferBetweenAccountsNavigation(this)?.onMakeNavigationAction(navigation)
    }

    /**
     * The suppression covers only the untyped getParcelable call used below API 33.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle and a missing key both fall through to the throw, so the
        // fragment cannot be created without both accounts.
        presenter.payerAccount = (
            arguments?.let {
                // API 33 and higher use the typed overload, which checks the class of the stored
                // Parcelable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_PAYER_ACCOUNT, AccountDetails::class.java)
                } else {
                    it.getParcelable(KEY_PAYER_ACCOUNT)
                }
            } ?: throw IllegalArgumentException("PayerAccount argument required")
        )
        presenter.payeeAccount = (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_PAYEE_ACCOUNT, AccountDetails::class.java)
                } else {
                    it.getParcelable(KEY_PAYEE_ACCOUNT)
                }
            } ?: throw IllegalArgumentException("PayeeAccount argument required")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBankTransferBetweenAccountsFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is released before super so that no view references outlive the view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_transfer_between_accounts)

        // processDialogResult receives the request key and the result bundle for any result posted
        // under this key.
        setFragmentResultListener("bank_calculate_commission", presenter::processDialogResult)

        binding.amountEditText.setOnClickListener { presenter.processAmountClick() }

        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        // The retry action of the limits loading view asks the presenter to load again.
        binding.limitsStateView.onRetryClick = (presenter::processRetryClick)

        // The limits and transfer error views share one handler, while the antifraud view uses
        // processLimitActionClick instead.
        binding.limitsErrorView.setOnActionClick(presenter::processErrorActionClick)
        binding.transferErrorView.setOnActionClick(presenter::processErrorActionClick)
        binding.transferAntifraudErrorView.setOnActionClick(presenter::processLimitActionClick)

        // The amount field is filled only by showInputs, and tapping it opens the entry screen
        // rather than accepting typed or pasted text.
        binding.amountEditText.disableCopyPaste()

        presenter.log()
    }

    /**
     * All three values may be null and are passed unchanged to the entry activity together with
     * the between-accounts operation type.
     */
    override fun openAmountEnter(amount: BigDecimal?, balance: BigDecimal?, maxAmount: BigDecimal?) {
        amountEnterLauncher.launch(TransferAmountEnterActivity.makeIntent(requireContext(), amount, balance, maxAmount, TransferOperationType.BETWEEN_ACCOUNTS))
    }

    override fun showAccountsDetails(payerAccount: AccountDetails, payeeAccount: AccountDetails) {
        binding.fromAccountTitle.text = payerAccount.accName
        // If formatSafe yields null, the balance text is set to null and no rouble string is
        // shown.
        binding.fromAccountBalance.text = amountFormat.formatSafe(payerAccount.balance)?.let { getString(R.string.bank_balance_rouble, it) }

        binding.whereAccountTitle.text = payeeAccount.accName
        binding.whereAccountBalance.text = amountFormat.formatSafe(payeeAccount.balance)?.let { getString(R.string.bank_balance_rouble, it) }
    }

    override fun showAmountEmptyFieldError(isEmpty: Boolean) {
        if (isEmpty) {
            binding.amountInputLayout.error = getString(R.string.bank_transfer_field_empty_error)
            // The scroll target is the top of the layout's grandparent plus the layout's own
            // offset; for example, a grandparent top of 400 and a layout top of 24 scroll to y =
            // 424.
            val scroll = (binding.amountInputLayout.parent.parent as View).top + binding.amountInputLayout.top
            binding.nestedScrollView.smoothScrollTo(0, scroll)
        } else {
            binding.amountInputLayout.error = null
        }
    }

    override fun showCalculateCommissionErrorDialog() {
        showParentDialogFragment(CalculateCommissionErrorDialogFragment.newInstance("rb_own_main"))
    }

    /**
     * With no error type, the helper text goes through a chain: no amount shows the balance, a
     * positive commission shows that commission, a zero or negative commission shows helper 5, and
     * no transfer or commission shows helper 4. For example, an amount of 100 with commission 2.5
     * shows helper 6 with "2.50". Any non-null type clears the helper text and sets an error
     * instead.
     */
    override fun showInputs(amount: BigDecimal?, balance: BigDecimal?, transfer: CreateOrUpdateTransfer?, type: AmountErrorType?) {
        binding.amountEditText.setText(amountFormat.formatSafe(amount)?.let { getString(R.string.bank_balance_rouble, it) })
        if (type == null) {
            binding.amountInputLayout.error = null
            binding.amountInputLayout.helperText = if (amount == null) {
                getString(R.string.bank_amount_helper_2, amountFormat.formatSafe(balance))
            } else {
                transfer?.commissAmount?.let { commission ->
                    if (commission > BigDecimal.ZERO) {
                        getString(R.string.bank_amount_helper_6, amountFormat.formatSafe(commission))
                    } else {
                        getString(R.string.bank_amount_helper_5)
                    }
                } ?: getString(R.string.bank_amount_helper_4)
            }
        } else {
            binding.amountInputLayout.helperText = null
            binding.amountInputLayout.error = getString(
                when (type) {
                    AmountErrorType.BALANCE_EXCEED -> R.string.bank_transfer_between_accounts_error_max_amount
                    AmountErrorType.MAX_EXCEED -> R.string.bank_transfer_between_accounts_error_limit_amount
                    AmountErrorType.REDUCE_AMOUNT -> R.string.bank_transfer_reduce_amount
                    else -> R.string.bank_transfer_between_accounts_error_amount
                }
            )
        }
    }

    override fun showLimitsError(period: String?) {
        // Only the exact strings "DAILY" and "MONTHLY" get specific texts; for null or any other
        // value only the title is set, and the subtitle keeps whatever it held before.
        when (period) {
            "DAILY" -> {
                binding.limitsErrorView.setTitleText(getString(R.string.bank_transfer_between_accounts_daily_limit_exceeded))
                binding.limitsErrorView.setSubtitleText(getString(R.string.bank_transfer_daily_limit_exceeded))
            }
            "MONTHLY" -> {
                binding.limitsErrorView.setTitleText(getString(R.string.bank_transfer_between_accounts_monthly_limit_exceeded))
                binding.limitsErrorView.setSubtitleText(getString(R.string.bank_transfer_monthly_limit_exceeded))
            }
            else -> {
                binding.limitsErrorView.setTitleText(getString(R.string.bank_transfer_between_accounts_limit_exceeded))
            }
        }
        // The view is activated only after its texts are set, and every call also logs that the
        // limits screen was opened.
        binding.limitsErrorView.isActive = true

        presenter.logOpenLimits()
    }

    override fun showLimitsLoadingState(state: LoadingState) {
        // The when expression covers all three LoadingState values, so adding a new value will
        // fail to compile here.
        binding.limitsStateView.state = when (state) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showSessionEnd() {}

    override fun showTransferAntifraudError() {
        binding.transferAntifraudErrorView.isActive = true
    }

    override fun showTransferCreatingOrUpdatingState(state: LoadingState) {
        // ERROR is shown as not loading; the failure is reported only through the toast below.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
        // The toast is skipped while Moxy restores view state to this view, so it is not shown
        // again when the view is recreated.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showTransferError() {
        binding.transferErrorView.isActive = true
    }

    override fun showTransferExecuteState(state: LoadingState) {
        // Here, unlike transfer creation, an ERROR state shows no toast and simply stops the
        // loading indicator.
        binding.executeStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
    }

    companion object {
        private const val KEY_PAYER_ACCOUNT = "payer_account"
        private const val KEY_PAYEE_ACCOUNT = "payee_account"

        /**
         * This is the only code shown that writes the two argument keys that onCreate requires.
         */
        fun newInstance(payerAccount: AccountDetails, payeeAccount: AccountDetails): TransferBetweenAccountsFormFragment {
            val fragment = TransferBetweenAccountsFormFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PAYER_ACCOUNT, payerAccount)
            bundle.putParcelable(KEY_PAYEE_ACCOUNT, payeeAccount)
            fragment.arguments = bundle
            return fragment
        }
    }

}
