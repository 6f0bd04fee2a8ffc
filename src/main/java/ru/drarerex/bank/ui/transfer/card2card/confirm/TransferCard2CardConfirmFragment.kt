/*
 * Confirmation step of a card-to-card transfer. It takes the TransferP2PDetails argument, hands it
 * to the presenter and renders what the presenter sends back through showTransferDetails. Taps on
 * the action button and on the error view's action go to the presenter, which reports progress
 * through showActionLoadingState and failure through showTransferError. Navigation requests are
 * forwarded to the host found by getTransferCard2CardNavigation and are dropped when none is
 * found.
 */
package ru.drarerex.bank.ui.transfer.card2card.confirm

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferCard2cardConfirmBinding
import ru.drarerex.bank.model.TransferCard2CardNavigation
import ru.drarerex.bank.model.TransferP2PDetails
import ru.drarerex.bank.ui.transfer.card2card.ITransferCard2CardSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.loadSvgSupport
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import java.math.BigDecimal
import java.text.DecimalFormat

class TransferCard2CardConfirmFragment :
    MvpAppCompatFragment(),
    ITransferCard2CardConfirmFragment,
    ITransferCard2CardSubscreen {

    companion object {

        fun newInstance(details: TransferP2PDetails): TransferCard2CardConfirmFragment {
            return TransferCard2CardConfirmFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("transfer_details", details)
                }
            }
        }
    }

    private var _binding: FragmentBankTransferCard2cardConfirmBinding? = null
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { getKoin().get<TransferCard2CardConfirmPresenter>() }

    /**
     * Always shows two decimals: 1500.5 becomes 1,500.50 in an English locale, while grouping and
     * separators follow the default locale.
     */
    private val amountFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    override fun makeNavigationAction(navigation: TransferCard2CardNavigation) {
        // The safe call means a navigation action is ignored when no host is found for this
        // fragment.
        getTransferCard2CardNavigation(this)?.onMakeNavigationAction(navigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val details = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("transfer_details", TransferP2PDetails::class.java)
            } else {
                it.getParcelable("transfer_details")
            }
        } ?: throw IllegalArgumentException("Details argument required")
        presenter.details = (details)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankTransferCard2cardConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_confirmation)

        binding.actionButton.setEnabled(true)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        binding.transferErrorView.setOnActionClick { presenter.processErrorActionClick() }

        presenter.log()
    }

    override fun showActionLoadingState(state: LoadingState) {
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
            else -> StateView.Companion.State.NOT_LOADING
        }
        // isInRestoreState is true while Moxy replays saved commands to a recreated view, so the
        // error toast shows once and not again after a rotation.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showSessionEnd() {

    }

    override fun showTransferDetails(details: TransferP2PDetails) {
        // Only the last four characters of the payer card number are passed to the bank_star
        // string.
        binding.fromCardNumber.text = getString(
            R.string.bank_star,
            details.payer.cardNumber.takeLast(4)
        )
        Glide.with(requireContext())
            .loadSvgSupport(details.payer.bank?.paymentSystemLogo)
            .into(binding.fromPaySystemIcon)
        // If formatSafe yields null, the balance text is set to null instead of a partly filled
        // string.
        binding.fromCardBalance.text = amountFormat.formatSafe(details.payer.cardBalance)?.let {
            getString(R.string.bank_balance_rouble, it)
        }

        // A custom card background is set only for payee banks whose isRb is false; a null bank
        // skips this step.
        details.payee.bank?.let {
            if (!it.isRb) {
                // background is a hex string without the leading "#". An unparsable value makes
                // runCatching return null, and Glide then shows the black error drawable.
                Glide.with(requireContext()).load(runCatching { ColorDrawable(Color.parseColor("#${it.background}")) }.getOrNull())
                    .error(ColorDrawable(Color.BLACK))
                    .into(binding.whereCardBackground)
            }
        }

        Glide.with(requireContext()).loadSvgSupport(details.payee.bank?.paymentSystemLogo)
            .into(binding.wherePaySystemIcon)

        Glide.with(requireContext()).loadSvgSupport(details.payee.bank?.logo)
            .into(binding.whereBankLogo)

        binding.whereCardNumber.text = getString(
            R.string.bank_star,
            details.payee.cardNumber.takeLast(4)
        )

        binding.whereFirstName.text = details.payee.firstName
        binding.whereBankName.text = details.payee.bank?.name
        binding.amountValue.text = amountFormat.formatSafe(details.amount)?.let {
            getString(R.string.bank_balance_rouble, it)
        }
        // A missing, zero or negative commission, or a missing amount, shows the tariff text and
        // leaves the button label as it was. The <= check also catches zero written with another
        // scale, such as 0.00, which equals against BigDecimal.ZERO does not match.
        if (details.commiss == null || details.commiss == BigDecimal.ZERO || details.commiss!! <= BigDecimal.ZERO || details.amount == null) {
            binding.commissAmountValue.text = getString(R.string.bank_transfer_commiss_with_your_tariff)
        } else {
            binding.commissAmountValue.text = amountFormat.formatSafe(details.commiss)?.let {
                getString(R.string.bank_transfer_commiss_amount, it)
            }
            // The button shows the total charge: an amount of 1000.00 plus a commiss of 15.00
            // gives 1,015.00.
            val amount = details.commiss!!.add(details.amount)
            binding.actionButton.text = amountFormat.formatSafe(amount)?.let {
                getString(R.string.bank_transfer_with_amount, it)
            }
        }
    }

    override fun showTransferError() {
        // The error view's action was wired to processErrorActionClick in onViewCreated, so a tap
        // on it goes back to the presenter.
        binding.transferErrorView.setActive(true)
    }
}
