/*
 * Bottom-sheet dialog shown when a transfer commission could not be calculated. An optional screen
 * name travels from newInstance through the fragment arguments into the presenter, which logs the
 * opening. A tap on the action button goes to the presenter, which logs the retry and calls back
 * processResult. That posts an empty "bank_calculate_commission" fragment result for the caller
 * and then dismisses the dialog.
 */
package ru.drarerex.bank.ui.transfer.calculate_commission_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.databinding.DialogBankCalculateCommissionErrorBinding
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class CalculateCommissionErrorDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    ICalculateCommissionErrorDialogFragment {

    companion object {

        /**
         * screen may be null; it is stored as a null string and read back as null in onCreate.
         */
        fun newInstance(screen: String?): CalculateCommissionErrorDialogFragment {
            return CalculateCommissionErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("screen", screen)
                }
            }
        }
    }

    private var _binding: DialogBankCalculateCommissionErrorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { getKoin().get<CalculateCommissionErrorPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onViewCreated so that the open event sent by log carries the screen name.
        presenter.screen = arguments?.getString("screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankCalculateCommissionErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the dialog does not hold on to the view hierarchy after its view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        presenter.log()
    }

    override fun processResult() {
        // The bundle is empty, so the result key alone tells the listener to retry.
        setFragmentResult("bank_calculate_commission", bundleOf())
        dismiss()
    }

    override fun showSessionEnd() {
        // Allows state loss so the dialog can still close after the host has saved its state,
        // where dismiss would throw.
        dismissAllowingStateLoss()
    }
}
