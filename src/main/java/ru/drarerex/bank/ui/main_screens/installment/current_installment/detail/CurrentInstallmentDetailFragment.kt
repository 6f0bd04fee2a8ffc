/*
 * Shows one installment's details. The presenter is set up in onCreate from the fragment arguments
 * and delivers a CurrentInstallment to showData, which fills the title, amounts, progress bar,
 * dates and purchase count. Loading and errors show in a StateView whose retry calls loadData, and
 * taps on the purchases and conditions labels go to the presenter. The presenter can call back for
 * a PDF, a dialog or a session end. These calls touch the binding, so they are valid only between
 * onCreateView and onDestroyView.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import installment.CurrentInstallment

import java.math.BigDecimal
import java.text.DecimalFormat

import kotlin.math.roundToInt

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankCurrentInstallmentDetailBinding
import ru.drarerex.bank.ui.main_screens.installment.current_installment.ICurrentInstallmentSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.widgets.custom_views.StateView

class CurrentInstallmentDetailFragment : MvpAppCompatFragment(), ICurrentInstallmentDetailFragment,
    ICurrentInstallmentSubscreen {

    private val presenter by moxyPresenter { get<CurrentInstallmentDetailPresenter>() }

    private val helpRouter by inject<IHelpRouter>()

    /**
     * Amounts show at most two fraction digits with DecimalFormat's default half-even rounding and
     * the default locale's separators, e.g. 10.456 becomes 10.46.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    private var _binding: FragmentBankCurrentInstallmentDetailBinding? = null
    /**
     * This throws if used while no view exists, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings; installmentId is null when newInstance got none,
        // so it also becomes an empty string here.
        presenter.creditAccountId = arguments?.getString(KEY_CREDIT_ACCOUNT_ID) ?: ""
        presenter.installmentId = arguments?.getString(KEY_INSTALLMENT_ID) ?: ""
        presenter.productType = arguments?.getString(KEY_PRODUCT_TYPE) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankCurrentInstallmentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself stays on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        binding.metadataStateView.onRetryClick = {
            presenter.loadData()
        }

        binding.purchasesTextView.setOnClickListener {
            presenter.processPurchasesClick()
        }

        binding.conditionsTextView.setOnClickListener {
            presenter.processConditionsClick()
        }
    }

    override fun showData(data: CurrentInstallment) {
        // Sets the host activity's title, choosing the plural form that matches the term count.
        requireActivity().title = getString(
            R.string.bank_current_installment_title,
            resources.getQuantityString(R.plurals.term, data.term, data.term)
        )

        binding.amountTextView.text = getString(
            R.string.bank_current_installment_sum,
            decimalFormat.formatSafe(data.amount.toBigDecimal())
        )

        binding.paymentProgressTextView.text = getString(
            R.string.bank_current_installment_progress,
            decimalFormat.formatSafe(data.paid.toBigDecimal()),
            decimalFormat.formatSafe(data.total.toBigDecimal())
        )

        // ProgressBar takes ints, so both values are rounded: paid 1499.6 of total 3000.4 gives
        // progress 1500 of max 3000. Max is set first so progress is not clamped to the old max.
        binding.progressBar.run {
            max = data.total.toDouble().roundToInt()
            progress = data.paid.toDouble().roundToInt()
        }

        // Both next-payment lines reparse the same date string. When parseDate returns null,
        // String.format prints the word null in the text.
        binding.infoTextView.text = getString(
            R.string.bank_current_installment_info,
            data.nextPaymentDate.parseDate(DatePattern.PATTERN_DEFAULT)
                ?.format(DatePattern.PATTERN_10)
        )

        binding.nextPayment.nameTextView.text = getString(
            R.string.bank_current_installment_next_payment,
            data.nextPaymentDate.parseDate(DatePattern.PATTERN_DEFAULT)
                ?.format(DatePattern.PATTERN_10)
        )

        binding.nextPayment.valueTextView.text = getString(
            R.string.bank_current_installment_next_payment_value,
            decimalFormat.formatSafe(data.nextPaymentAmount.toBigDecimal())
        )

        binding.dateInstallmentStart.nameTextView.text = getString(
            R.string.bank_current_installment_date_installment_start
        )

        // Here a null parse result is set directly as the text, so the field shows empty instead.
        binding.dateInstallmentStart.valueTextView.text = data.startDate
            .parseDate(DatePattern.PATTERN_DEFAULT)
            ?.format(DatePattern.PATTERN_16)

        binding.dateLastPayment.nameTextView.text = getString(
            R.string.bank_current_installment_date_installment_last_payment
        )

        binding.dateLastPayment.valueTextView.text = data.lastPaymentDate
            .parseDate(DatePattern.PATTERN_DEFAULT)
            ?.format(DatePattern.PATTERN_16)

        binding.purchasesTextView.text = getString(
            R.string.bank_current_installment_operations_quantity,
            data.operationsCount
        )
    }

    override fun showMetadataLoadingState(loadingState: LoadingState) {
        // The when is an expression and must cover every LoadingState, so a new constant needs a
        // mapping here.
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showPdf(url: String) {
        // The help router builds the intent for the PDF screen from the url and the policy string.
        val intent =
            helpRouter.getPdfActivity(
                requireContext(),
                url,
                getString(R.string.bank_current_installment_policy)
            )
        startActivity(intent)
    }

    override fun showSessionEnd() {
        // Empty.
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    companion object {
        private const val KEY_CREDIT_ACCOUNT_ID = "id"
        private const val KEY_INSTALLMENT_ID = "installment_id"
        private const val KEY_PRODUCT_TYPE = "type"

        /**
         * Only fragments created here carry the arguments onCreate reads. installmentId defaults
         * to null, as when the activity opens the detail screen directly.
         */
        fun newInstance(
            creditAccountId: String,
            productType: String,
            installmentId: String? = null
        ): CurrentInstallmentDetailFragment {
            val fragment = CurrentInstallmentDetailFragment()

            val arguments = Bundle()
            arguments.putString(KEY_CREDIT_ACCOUNT_ID, creditAccountId)
            arguments.putString(KEY_INSTALLMENT_ID, installmentId)
            arguments.putString(KEY_PRODUCT_TYPE, productType)

            fragment.arguments = arguments
            return fragment
        }
    }

}
