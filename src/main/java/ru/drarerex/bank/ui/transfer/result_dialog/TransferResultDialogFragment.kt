/*
 * Bottom sheet that shows the outcome of a transfer and reports the chosen action back to its
 * host. newInstance packs the TransferResult and screen name into arguments, and onCreate copies
 * them into the presenter before any view exists, so the presenter can push the result to the view
 * on first attach. Tapping the action button goes through the presenter, which calls showSuccess;
 * that posts a fragment result carrying the operation type and closes the sheet. The binding lives
 * only between onCreateView and onDestroyView.
 */
package ru.drarerex.bank.ui.transfer.result_dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.DialogBankTransferResultBinding
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import java.text.DecimalFormat

class TransferResultDialogFragment : BaseMvpBottomSheetDialogFragment(), ITransferResultDialogFragment {

    private var _binding: DialogBankTransferResultBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so view access must stay inside
     * that window.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<TransferResultPresenter>()
    }

    /**
     * Formats amounts with the default locale's grouping and at most two fraction digits, e.g.
     * 1234.567 becomes 1,234.57 in an English locale.
     */
    private val amountFormat = DecimalFormat()

    init {
        amountFormat.maximumFractionDigits = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing parcel leave result null, and then the presenter never
        // calls showData.
        presenter.result = arguments?.let {
            // API 33 added the typed getParcelable overload; older releases only have the untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(RESULT_KEY, TransferResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(RESULT_KEY)
            }
        }
        presenter.screen = arguments?.getString(SCREEN_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogBankTransferResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        // Runs on every view creation, so a recreated view sends the open event again.
        presenter.log()
    }

    override fun showData(result: TransferResult) {
        // Completed and processing results hide the action button and show the amount; every other
        // type shows the button and a generic error text with no amount.
        when (result.result) {
            TransferResultType.COMPLETED -> {
                binding.actionButton.gone()
                binding.titleTextView.text = getString(R.string.bank_transfer_success_title)
                binding.subtitleTextView.text = getString(
                    R.string.bank_transfer_success_subtitle,
                    amountFormat.formatSafe(result.amount)
                )
            }
            TransferResultType.PROCESSING -> {
                binding.actionButton.gone()
                binding.titleTextView.text = getString(R.string.bank_transfer_processing_title)
                binding.subtitleTextView.text = getString(
                    R.string.bank_transfer_processing_subtitle,
                    amountFormat.formatSafe(result.amount)
                )
            }
            else -> {
                binding.actionButton.visible()
                binding.titleTextView.text = getString(R.string.bank_transfer_error_title)
                binding.subtitleTextView.text = getString(R.string.bank_transfer_error_subtitle)
            }
        }
    }

    override fun showSessionEnd() {
        // Allowing state loss lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun showSuccess(type: TransferOperationType) {
        // The host's listener gets the operation type, not the full TransferResult, under the same
        // key that the arguments use for the result.
        setFragmentResult(RESULT_KEY, Bundle().apply { putParcelable(RESULT_KEY, type) })
        dismiss()
    }

    companion object {
        /**
         * Used both as the argument key for the incoming result and as the fragment result request
         * key.
         */
        private const val RESULT_KEY = "transfer_result"
        private const val SCREEN_KEY = "screen"

        fun newInstance(
            result: TransferResult,
            screen: String?,
        ): TransferResultDialogFragment {
            return TransferResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RESULT_KEY, result)
                    putString(SCREEN_KEY, screen)
                }
            }
        }
    }
}
