/*
 * Shows a card-to-card replenish transfer for confirmation and relays the user's choices to its
 * presenter. onCreate requires TransferP2PDetails in the arguments and hands them to the presenter
 * before any view exists. Once the view is created, the action button and both error views are
 * wired to presenter handlers. The presenter then calls back showTransferDetails,
 * showActionLoadingState and the error methods. Navigation requests go up to the host's navigator
 * through makeNavigationAction, and the view binding is valid only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.text.DecimalFormat
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferCreditCardReplenishConfirmBinding
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation
import ru.drarerex.bank.model.TransferP2PDetails
import ru.drarerex.bank.ui.transfer.credit_card_replenish.ITransferCreditCardReplenishNavigation
import ru.drarerex.bank.ui.transfer.credit_card_replenish.ITransferCreditCardReplenishSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.loadSvgSupport
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView

internal class TransferCreditCardReplenishConfirmFragment : MvpAppCompatFragment(),
    ITransferCreditCardReplenishConfirmFragment,
    ITransferCreditCardReplenishSubscreen {

    /**
     * Nulled in onDestroyView, so the non-null binding getter throws if view callbacks run after
     * the view is gone.
     */
    private var _binding: FragmentBankTransferCreditCardReplenishConfirmBinding? = null
    private val binding: FragmentBankTransferCreditCardReplenishConfirmBinding
        get() = _binding!!

    private val presenter: TransferCreditCardReplenishConfirmPresenter by moxyPresenter(name = TransferCreditCardReplenishConfirmPresenter::class.java.name + ".presenter") {
        get<TransferCreditCardReplenishConfirmPresenter>()
    }
    /**
     * Always exactly two decimals, so 1500.5 shows as 1500.50, with grouping and separators from
     * the default locale.
     */
    private val amountFormat: DecimalFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getter is only available from API 33
        val transferDetails = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("transfer_details", TransferP2PDetails::class.java)
            } else {
                it.getParcelable<TransferP2PDetails>("transfer_details")
            }
        }
        // Missing or wrong arguments fail at once here rather than later when the presenter shows
        // details.
        if (transferDetails != null) {
            presenter.details = (transferDetails)
        } else {
            throw IllegalArgumentException("TransferDetails argument required")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankTransferCreditCardReplenishConfirmBinding.inflate(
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.bank_confirmation)

        // Re-enabled on each view creation, because a recreated view starts from the layout's
        // state.
        binding.actionButton.isEnabled = true
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        // Each error view has its own presenter handler: the antifraud view retries through
        // processTransferErrorActionClick.
        binding.transferErrorView.setOnActionClick(presenter::processErrorActionClick)
        binding.transferAntifraudErrorView.setOnActionClick(presenter::processTransferErrorActionClick)
        presenter.log()
    }

    override fun showTransferDetails(details: TransferP2PDetails) {
        // Only the last four digits are shown: "4276000011112222".takeLast(4) gives "2222", which
        // fills R.string.bank_star. A shorter number is used whole.
        binding.whereCardNumber.text =
            getString(
                R.string.bank_star,
                details.payee.cardNumber.takeLast(4)
            )

        Glide.with(requireContext())
            .loadSvgSupport(details.payee.bank?.paymentSystemLogo)
            .into(binding.wherePaySystemIcon)

        // If formatSafe returns null, the text is set to null and the field stays blank.
        binding.whereCardBalance.text =
            amountFormat.formatSafe(details.payee.cardBalance)
                ?.let { getString(R.string.bank_balance_rouble, it) }

        // Runs only when the payer bank is present and isRb is false. An unparsable background hex
        // makes the model null, and Glide then shows the black error drawable.
        if (details.payer.bank?.isRb == false) {
            Glide.with(requireContext())
                .load(runCatching { ColorDrawable(Color.parseColor("#${details.payer.bank.background}")) }.getOrNull())
                .error(ColorDrawable(Color.BLACK))
                .into(binding.fromCardBackground)
        }

        Glide.with(requireContext())
            .loadSvgSupport(details.payer.bank?.paymentSystemLogo)
            .into(binding.fromPaySystemIcon)

        Glide.with(requireContext())
            .loadSvgSupport(details.payer.bank?.logo)
            .into(binding.fromBankLogo)

        binding.fromCardNumber.text = getString(
            R.string.bank_star,
            details.payer.cardNumber.takeLast(4)
        )

        // A missing payer bank leaves the name blank.
        binding.fromBankName.text = details.payer.bank?.name

        binding.amountValue.text =
            amountFormat.formatSafe(details.amount)?.let { getString(R.string.bank_balance_rouble, it) }

        // A null or non-positive commission, or a null amount, shows the tariff text and leaves
        // the button label as it is. Otherwise, with commission 15 and amount 1000, the button
        // shows 1015.00.
        if (details.commiss == null || details.commiss == BigDecimal.ZERO || details.commiss <= BigDecimal.ZERO || details.amount == null) {
            binding.commissAmountValue.text = getString(R.string.bank_transfer_commiss_with_your_tariff)
        } else {
            binding.commissAmountValue.text =
                amountFormat.formatSafe(details.commiss)
                    ?.let { getString(R.string.bank_transfer_commiss_amount, it) }

            binding.actionButton.text =
                amountFormat.formatSafe(details.commiss + details.amount)
                    ?.let { getString(R.string.bank_transfer_with_amount, it) }
        }
    }

    override fun showActionLoadingState(state: LoadingState) {
        // Only LOADING shows progress, and ERROR and every other state map to NOT_LOADING.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        if (state == LoadingState.ERROR) {
            // The toast is skipped while Moxy replays saved commands to a restored view, so a past
            // error does not toast again after recreation.
            if (!presenter.isInRestoreState(this)) {
                toast(R.string.toast_connection_error)
            }
        }
    }

    override fun showSessionEnd() {}

    override fun showTransferAntifraudError() {
        binding.transferAntifraudErrorView.setActive(true)
    }

    override fun showTransferError() {
        binding.transferErrorView.setActive(true)
    }

    override fun getTransferCreditCardReplenishNavigation(fragment: Fragment): ITransferCreditCardReplenishNavigation? {
        return super.getTransferCreditCardReplenishNavigation(fragment)
    }

    override fun makeNavigationAction(navigation: TransferCreditCardReplenishNavigation) {
        // If no host navigator is found for this fragment, the action is dropped.
        getTransferCreditCardReplenishNavigation(this)?.onMakeNavigationAction(navigation)
    }

    companion object {

        /**
         * The "transfer_details" key must match the one onCreate reads, or onCreate throws.
         */
        fun newInstance(details: TransferP2PDetails): TransferCreditCardReplenishConfirmFragment {
            val fragment = TransferCreditCardReplenishConfirmFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("transfer_details", details)
            }
            return fragment
        }

    }

}
