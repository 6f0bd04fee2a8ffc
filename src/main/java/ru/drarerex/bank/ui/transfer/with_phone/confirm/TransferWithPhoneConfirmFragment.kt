/*
 * Shows the confirmation step of a phone transfer and passes the user's confirm action to its
 * presenter. The TransferWithPhoneConfirmDetails come from the fragment arguments in onCreate and
 * are stored on the presenter before any view exists. The presenter then drives the UI through
 * showTransferDetails, showActionLoadingState and showTransferError. The action button sends
 * clicks back to the presenter. Navigation requests are forwarded to the host through
 * getTransferWithPhoneNavigation. View bindings are valid only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.bank.ui.transfer.with_phone.confirm

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferWithPhoneConfirmBinding
import ru.drarerex.bank.model.TransferWithPhoneConfirmDetails
import ru.drarerex.bank.model.TransferWithPhoneNavigation
import ru.drarerex.bank.ui.transfer.with_phone.ITransferWithPhoneSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.loadSvgSupport
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import java.math.BigDecimal
import java.text.DecimalFormat

class TransferWithPhoneConfirmFragment : MvpAppCompatFragment(), ITransferWithPhoneConfirmFragment, ITransferWithPhoneSubscreen {

    companion object {

        /**
         * Details can only be supplied through this factory, because onCreate throws
         * IllegalArgumentException when the "transfer_details" argument is absent.
         */
        fun newInstance(details: TransferWithPhoneConfirmDetails): TransferWithPhoneConfirmFragment {
            val f = TransferWithPhoneConfirmFragment()
            val args = Bundle()
            args.putParcelable("transfer_details", details)
            f.arguments = args
            return f
        }
    }

    private val presenter by moxyPresenter { get<TransferWithPhoneConfirmPresenter>() }

    private var _binding: FragmentBankTransferWithPhoneConfirmBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, so view
     * updates must stay within that window.
     */
    private val binding get() = _binding!!

    /**
     * Always shows exactly two decimals, so 12.5 becomes 12.50. Grouping and the decimal separator
     * follow the default locale.
     */
    private val amountFormat = DecimalFormat().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.details = (
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("transfer_details", TransferWithPhoneConfirmDetails::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<TransferWithPhoneConfirmDetails>("transfer_details")
                }
            } ?: throw IllegalArgumentException("Details argument required")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBankTransferWithPhoneConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.bank_confirmation)

        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        presenter.log()
    }

    override fun makeNavigationAction(navigation: TransferWithPhoneNavigation) {
        // If no navigation handler is found, the safe call drops the action without any error.
        getTransferWithPhoneNavigation(this)?.onNavigationAction(navigation)
    }

    override fun showTransferDetails(details: TransferWithPhoneConfirmDetails) {
        binding.fromCardName.text = details.payerAccount.accName
        binding.fromCardBalance.text = getString(R.string.bank_balance_rouble, amountFormat.formatSafe(details.payerAccount.balance))

        binding.whereName.text = details.payee.fullName
        binding.whereBankName.text = details.payee.bank.nameRus
        // The bank logo is loaded as SVG. The bank placeholder drawable appears while it loads and
        // stays if loading fails.
        Glide.with(this)
            .loadSvgSupport(details.payee.bank.logo)
            .apply(RequestOptions.placeholderOf(R.drawable.pict_bank_sbp).error(R.drawable.pict_bank_sbp))
            .into(binding.whereBankLogo)

        binding.amountValue.text = getString(R.string.bank_balance_rouble, amountFormat.formatSafe(details.amount))

        // A null commission shows the tariff-dependent text. A value above zero shows the amount,
        // so 15 shows 15.00. Zero or below shows the no-commission text.
        binding.commissAmountValue.text = details.commissAmount?.let {
            if (it > BigDecimal.ZERO) {
                getString(R.string.bank_transfer_commiss_amount, amountFormat.formatSafe(it))
            } else {
                getString(R.string.bank_transfer_without_commiss)
            }
        } ?: getString(R.string.bank_transfer_commiss_with_your_tariff)

        binding.helperTextView.text = getString(R.string.bank_transfer_will_come_instantly)
    }

    override fun showActionLoadingState(state: LoadingState, error: String?) {
        // Every state other than LOADING hides the progress indicator, including ERROR.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // A toast appears only for ERROR and only when the presenter is not restoring view state,
        // so replaying state onto a reattached view does not repeat it. The server message is used
        // when present, and otherwise a generic connection error is shown.
        if (state == LoadingState.ERROR && error != null && !presenter.isInRestoreState(this)) toast(error)
        else if (state == LoadingState.ERROR && error == null && !presenter.isInRestoreState(this)) toast(R.string.toast_connection_error)
    }

    override fun showTransferError() {
        binding.transferErrorView.setActive(true)
    }

    override fun showSessionEnd() {
        // do nothing
    }
}
