/*
 * Presents two transfer choices in a bottom sheet and hands each tap to the presenter, which logs
 * it and calls back openTransferWithPhone or openTransferBetweenAccounts. Those callbacks pass the
 * choice to the credit account navigation from getCreditAccountNavigation, then close the sheet.
 */
package ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.databinding.DialogBankTransferCreditAccountBinding
import ru.drarerex.bank.ui.main_screens.credit_account.ICreditAccountSubscreen
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class CreditAccountTransferDialogFragment : BaseMvpBottomSheetDialogFragment(), ICreditAccountTransferDialogFragment, ICreditAccountSubscreen {

    companion object {

        fun newInstance(): CreditAccountTransferDialogFragment {
            val fragment = CreditAccountTransferDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }

    }

    private var _binding: DialogBankTransferCreditAccountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * The presenter instance is supplied by Koin's get() inside the moxyPresenter factory.
     */
    private val presenter: CreditAccountTransferDialogPresenter by moxyPresenter { get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogBankTransferCreditAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first layout leads to the phone transfer and the second to the between-accounts
        // transfer, with the presenter choosing the callback.
        binding.firstLayout.setOnClickListener { presenter.processFirstLayoutClick() }

        binding.secondLayout.setOnClickListener { presenter.processSecondLayoutClick() }

        // Runs on every view creation, so a recreated view logs the open event again.
        presenter.log()
    }

    override fun openTransferBetweenAccounts() {
        // If no navigation is found, the safe call skips the transfer but the sheet is still
        // dismissed.
        getCreditAccountNavigation(this)?.processTransferBetweenAccounts()
        dismiss()
    }

    override fun openTransferWithPhone() {
        getCreditAccountNavigation(this)?.processTransferWithPhone()
        dismiss()
    }

    override fun showSessionEnd() {
        // Allowing state loss lets the sheet close even after its state has been saved.
        dismissAllowingStateLoss()
    }

}
