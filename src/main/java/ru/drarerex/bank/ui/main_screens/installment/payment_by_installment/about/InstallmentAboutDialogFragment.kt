/*
 * Shows a bottom sheet with installment information, rendering the HTML string that
 * InstallmentAboutPresenter sends through showData. The view binding exists only between
 * onCreateView and onDestroyView, and the sheet dismisses itself when the session ends.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.databinding.DialogBankInstallmentAboutBinding
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml

class InstallmentAboutDialogFragment : BaseMvpBottomSheetDialogFragment(), IInstallmentAboutDialogFragment {

    companion object {

        fun newInstance() = InstallmentAboutDialogFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: DialogBankInstallmentAboutBinding? = null
    /**
     * The !! throws if the binding is used outside the view lifecycle, for example after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter {
        get<InstallmentAboutPresenter>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBankInstallmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the view hierarchy, which the fragment
        // instance may outlive.
        _binding = null
        super.onDestroyView()
    }

    override fun showData(data: String) {
        binding.subtitleTextView.text = fromHtml(requireContext(), data)
    }

    override fun showSessionEnd() {
        // The AllowingStateLoss variant does not throw if the host state has already been saved.
        dismissAllowingStateLoss()
    }
}
