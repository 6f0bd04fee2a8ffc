/*
 * Shows a bottom-sheet dialog whose only content is the inflated sum-info layout, with no
 * presenter or arguments of its own. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.drarerex.bank.databinding.DialogBankSumInfoBinding
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class InstallmentSumInfoDialogFragment : BaseMvpBottomSheetDialogFragment(), IInstallmentSumInfoDialogFragment {
    private var _binding: DialogBankSumInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankSumInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the dialog does not keep a reference to the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun showSessionEnd() {
        // Allowing state loss lets the dialog close even after its state has been saved, which
        // would otherwise throw.
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(): InstallmentSumInfoDialogFragment {
            val args = Bundle()
            val fragment = InstallmentSumInfoDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
