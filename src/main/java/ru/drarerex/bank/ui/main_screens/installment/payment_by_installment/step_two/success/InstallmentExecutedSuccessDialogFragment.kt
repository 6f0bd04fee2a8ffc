/*
 * Shows a bottom sheet confirming that an installment was set up, with a summary built from the
 * parcelable data passed to newInstance. onCreate reads that data back and gives it to the
 * Koin-provided presenter, which calls showData on its first view attach to fill the subtitle. The
 * action button goes through the presenter, which logs the click and calls processResult. That
 * sends an empty installment_success fragment result and closes the sheet.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.databinding.DialogBankInstallmentExecutedSuccessBinding
import ru.drarerex.bank.model.InstallmentSuccessData
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.formatSafe
import java.math.BigDecimal
import java.text.DecimalFormat

class InstallmentExecutedSuccessDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IInstallmentExecutedSuccessDialogFragment {

    companion object {
        /**
         * modalData may be null, and in that case it reaches showData as null.
         */
        fun newInstance(modalData: InstallmentSuccessData?): InstallmentExecutedSuccessDialogFragment {
            val fragment = InstallmentExecutedSuccessDialogFragment()

            val args = Bundle()
            args.putParcelable("modal_data", modalData)
            fragment.arguments = args

            return fragment
        }
    }

    private var _binding: DialogBankInstallmentExecutedSuccessBinding? = null
    private val binding get() = _binding!!

    private val presenter: InstallmentExecutedSuccessPresenter by moxyPresenter {
        getKoin().get()
    }

    /**
     * Keeps at most two fraction digits, so a monthly payment of 1234.567 is shown as 1234.57,
     * grouped by the default locale.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val modalData = arguments?.let {
            // API 33 added the typed getParcelable overload, and older versions need the untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("modal_data", InstallmentSuccessData::class.java)
            } else {
                it.getParcelable<InstallmentSuccessData>("modal_data")
            }
        }
        presenter.modalData = modalData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankInstallmentExecutedSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        presenter.log()
    }

    override fun processResult() {
        // Carries no data, because the arrival of the key is the whole signal.
        setFragmentResult("installment_success", bundleOf())
        dismiss()
    }

    override fun showData(data: InstallmentSuccessData?) {
        // Joins the count, the total amount, the term and the formatted monthly payment into one
        // sentence, then adds a fixed paragraph pointing to the card's Details section. The term's
        // plural form is chosen by the term, or by 0 when the term is null.
        val info = StringBuilder()
            .append(data?.count).append(" ")
            .append("на сумму").append(" ").append(data?.coast).append(" ")
            .append(
                "на ${resources.getQuantityString(ru.drarerex.bank.R.plurals.term, data?.term ?: 0, data?.term)}"
            ).append(" ")
            .append("с ежемесячным платежом").append(" ")
            .append(
                getString(
                    ru.drarerex.bank.R.string.bank_installment_monthly_payment_holder,
                    decimalFormat.formatSafe(data?.monthlyPaymentAmount?.let { BigDecimal(it) })
                )
            ).append(".")
            .append("\n\n")
            .append("За текущими рассрочками следите в разделе «Детали» на экране карты. Новая рассрочка может появиться в течение нескольких минут.")
        binding.subtitleTextView.text = info
    }

    override fun showSessionEnd() {
        // Dismisses even after the state has been saved, where plain dismiss would throw.
        dismissAllowingStateLoss()
    }

}
