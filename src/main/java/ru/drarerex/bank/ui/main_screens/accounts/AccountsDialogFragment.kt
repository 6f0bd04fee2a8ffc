/*
 * Shows a bottom sheet that summarises a credit account, a credit card and a current account. It
 * is the passive view for AccountsPresenter, which loads the data and decides where each tap
 * leads. The presenter pushes in loading states and the three nullable records. showData turns
 * each record's status string into icons, lock markers and container backgrounds. Taps on the
 * three blocks go to the presenter, which answers by starting an activity, opening a deep link or
 * posting a result. Dismissal also goes through the presenter first, and the dialog finishes its
 * own dismissal only after a fragment result has been set.
 */
package ru.drarerex.bank.ui.main_screens.accounts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import java.text.DecimalFormat
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.DialogBankAccountsBinding
import ru.drarerex.bank.model.PaymentSystem
import ru.drarerex.bank.ui.main_screens.credit_account.CreditAccountActivity
import ru.drarerex.bank.ui.main_screens.credit_card.CreditCardActivity
import ru.drarerex.bank.ui.main_screens.current_account.CurrentAccountActivity
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.startViewActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.dorlevan.mbdg.android.finance.CreditAccountData
import ru.dorlevan.mbdg.android.finance.CurrentAccountData
import ru.dorlevan.mbdg.android.credit.card.CreditCardData

class AccountsDialogFragment : BaseMvpBottomSheetDialogFragment(), IAccountsDialogFragment {
    /**
     * The presenter comes from Koin through Moxy's delegate, so it outlives the fragment's views
     * when they are recreated.
     */
    private val presenter: AccountsPresenter by moxyPresenter { get<AccountsPresenter>() }
    private var _binding: DialogBankAccountsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Keeps at most two fraction digits, so a balance of 1234.5678 is shown as 1234.57, with the
     * default locale's grouping and separators.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    companion object {
        /**
         * Listeners register for this key through the fragment result API; the bundle carries
         * KEY_SUCCESS as a Boolean.
         */
        const val REQUEST_KEY = "bank_accounts"
        const val KEY_SUCCESS = "success"
        fun newInstance() = AccountsDialogFragment().apply {
            arguments = Bundle()
        }
    }

    override fun openDeepLink(deepLink: String) {
        startViewActivity(deepLink)
    }

    override fun openCreditAccount() {
        startActivity(CreditAccountActivity.makeIntentClearTop(requireContext()))
    }

    override fun openCurrentAccount() {
        startActivity(CurrentAccountActivity.makeIntent(requireContext()))
    }

    override fun openCreditCard() {
        startActivity(CreditCardActivity.makeIntentClearTop(requireContext()))
    }

    /**
     * Does not call super here: the presenter answers with showResult(false), which sets the
     * result and then runs the base dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter.processDismiss()
    }

    /**
     * Uses the state-loss variant so the sheet can still close after the host has saved its state.
     */
    override fun showSessionEnd() {
        dismissAllowingStateLoss()
    }

    /**
     * The result is set before the base onDismiss runs, so the listener gets KEY_SUCCESS for this
     * close; requireDialog throws if there is no dialog.
     */
    override fun showResult(success: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(KEY_SUCCESS, success)
        setFragmentResult(REQUEST_KEY, bundle)
        super.onDismiss(requireDialog())
    }

    /**
     * Maps each core loading state to the matching StateView state; the view's retry button is
     * wired to loadData in onViewCreated.
     */
    override fun showMetadataLoadingState(state: LoadingState) {
        binding.metadataStateView.state = when (state) {
            LoadingState.NONE -> {
                StateView.Companion.State.NOT_LOADING
            }
            LoadingState.LOADING -> {
                StateView.Companion.State.LOADING
            }
            LoadingState.ERROR -> {
                StateView.Companion.State.ERROR
            }
        }
    }

    override fun showData(
        account: CreditAccountData?,
        visa: CreditCardData?,
        currentAccount: CurrentAccountData?
    ) {
        // Only the last six characters of the card number are shown; a null card or number gives
        // null text.
        binding.creditCardNumberTextView.text = visa?.number?.takeLast(6)
        binding.creditAccountBalance.text =
            getString(
                R.string.bank_balance_rouble,
                decimalFormat.formatSafe(account?.balance)
            )
        binding.creditAccountSubtitle.text =
            account?.title ?: ""
        binding.creditCardBalance.text =
            getString(
                R.string.bank_balance_rouble,
                decimalFormat.formatSafe(account?.balance)
            )
        binding.currentAccountBalance.text =
            getString(R.string.bank_balance_rouble, decimalFormat.formatSafe(currentAccount?.balance))
        binding.currentAccountSubtitle.text =
            currentAccount?.title ?: ""
        // PaymentSystem.map turns the raw payment-system value into an enum; a null result hides
        // the logo, and any other enum value leaves the image view unchanged.
        when (PaymentSystem.map(visa?.paymentSystem)) {
            PaymentSystem.MIR -> {
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_mir_mini)
                binding.paymentSystemImageView.visible()
            }
            PaymentSystem.MASTER_CARD -> {
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_master_card_mini)
                binding.paymentSystemImageView.visible()
            }
            null -> {
                binding.paymentSystemImageView.gone()
            }
            else -> {}
        }

        // Credit account
        when (account?.status) {
            "ACTIVE" -> {
                // Only an exact "ACTIVE" clears the lock; any other status, including a missing
                // account, gets the locked icon and a lock drawable at the subtitle's start.
                binding.creditAccountImageView.setImageResource(R.drawable.pict_bank_card_rouble_circle)
                binding.creditAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            else -> {
                binding.creditAccountImageView.setImageResource(R.drawable.pict_bank_card_rouble_circle_lock)
                binding.creditAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_lock_black_16, 0, 0, 0
                )
            }
        }

        // Current account
        when {
            // This branch overwrites the balance and subtitle texts set above with deep-link
            // prompts and shows the description line, so it must stay after those assignments.
            currentAccount == null -> {
                binding.currentAccountBalance.text =
                    getString(R.string.bank_current_account_title_deeplink)
                binding.currentAccountSubtitle.text =
                    getString(R.string.bank_current_account_subtitle_deeplink)
                binding.deeplinkDescriptionTextView.visible()
                binding.currentAccountImageView.setImageResource(R.drawable.pict_bank_card_rouble_circle_lock)
                binding.currentAccountContainer.setBackgroundResource(R.drawable.rect_grey11_16)
            }
            // currentAccount is smart-cast to non-null here because the first branch handled null.
            currentAccount.status == "ACTIVE" -> {
                binding.currentAccountImageView.setImageResource(R.drawable.pict_bank_card_rouble_circle)
                binding.currentAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.currentAccountContainer.setBackgroundResource(R.drawable.rect_purple2_16)
            }
            else -> {
                binding.currentAccountImageView.setImageResource(R.drawable.pict_bank_card_rouble_circle_lock)
                binding.currentAccountSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_lock_black_16, 0, 0, 0
                )
                binding.currentAccountContainer.setBackgroundResource(R.drawable.rect_grey11_16)
            }
        }

        // Credit card
        when (visa?.status) {
            "ACTIVE", "MONTH_BEFORE_EXPIRE" -> {
                // Both "ACTIVE" and "MONTH_BEFORE_EXPIRE" count as a usable card and get the
                // purple card background.
                binding.creditCardImageView.setBackgroundResource(R.drawable.gradient_purple_8)
                binding.creditCardSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            null -> {
                // With no card, the balance text becomes the blocked-card string. The logo is
                // forced to a fixed picture and made visible, which overrides the hide done for a
                // null payment system above.
                binding.creditCardBalance.text =
                    getString(R.string.bank_card_blocked)
                binding.creditCardImageView.setBackgroundResource(R.drawable.rect_grey3_8)
                binding.creditCardSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_lock_black_16, 0, 0, 0
                )
                binding.paymentSystemImageView.setImageResource(R.drawable.pict_payment_system_master_card_mini)
                binding.paymentSystemImageView.visible()
            }
            else -> {
                binding.creditCardImageView.setBackgroundResource(R.drawable.rect_grey3_8)
                binding.creditCardSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_lock_black_16, 0, 0, 0
                )
            }
        }

        // Credit account + credit card
        if (account?.status == "ACTIVE" ||
            visa?.status == "ACTIVE" || visa?.status == "MONTH_BEFORE_EXPIRE"
        ) {
            // The shared credit block is highlighted if either item is usable. For example, a
            // blocked account with a MONTH_BEFORE_EXPIRE card still gets the purple background.
            binding.creditContainer.setBackgroundResource(R.drawable.rect_purple2_16)
        } else {
            binding.creditContainer.setBackgroundResource(R.drawable.rect_grey11_16)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the dialog host attaches the returned root itself.
        _binding = DialogBankAccountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the views alive after they are
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.creditContainer.setOnClickListener {
            presenter.processCreditAccountClick()
        }
        binding.creditCardLayout.setOnClickListener {
            // The presenter opens the card screen only if a card was loaded; otherwise it posts a
            // successful result.
            presenter.processCreditCardClick()
        }
        binding.currentAccountContainer.setOnClickListener {
            presenter.processCurrentAccountClick()
        }
        // Retry reuses loadData, which sets the state back to LOADING and sends both requests
        // again.
        binding.metadataStateView.onRetryClick = (presenter::loadData)
        // Runs every time the view is created, so a recreated view logs the open event again.
        presenter.log()
    }
}
