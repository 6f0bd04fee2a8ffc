/*
 * Shows a bottom sheet offering two transfer methods and forwards each tap to its presenter. The
 * presenter logs the tap and calls back openTransferWithPhone or openTransferBetweenAccounts.
 * Those callbacks hand off to the current-account navigation and then close the sheet.
 */
package ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.databinding.DialogBankTransferCurrentAccountBinding
import ru.drarerex.bank.ui.main_screens.current_account.ICurrentAccountSubscreen
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class CurrentAccountTransferDialogFragment : BaseMvpBottomSheetDialogFragment(), ICurrentAccountTransferDialogFragment, ICurrentAccountSubscreen {

    private val presenter: CurrentAccountTransferDialogPresenter by moxyPresenter {
        get<CurrentAccountTransferDialogPresenter>()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: DialogBankTransferCurrentAccountBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogBankTransferCurrentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstLayout.setOnClickListener { presenter.processFirstLayoutClick() }
        binding.secondLayout.setOnClickListener { presenter.processSecondLayoutClick() }

        // Runs on every view creation, so the open event is logged again whenever the view is
        // rebuilt.
        presenter.log()
    }

    override fun openTransferBetweenAccounts() {
        // If no navigation is found, the sheet still closes without navigating.
        getCurrentAccountNavigation(this)?.processTransferBetweenAccounts()
        dismiss()
    }

    override fun openTransferWithPhone() {
        getCurrentAccountNavigation(this)?.processTransferWithPhone()
        dismiss()
    }

    override fun showSessionEnd() {
        // Allowing state loss lets the sheet close even after its state has been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance() = CurrentAccountTransferDialogFragment().apply { arguments = Bundle() }
    }
}
