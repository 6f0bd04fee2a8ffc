/*
 * Shows a bottom sheet with two transfer choices: by phone and card to card. A tap on either
 * option goes to the presenter, which logs it and calls back openTransferWithPhone or
 * openTransferCard2Card. Those callbacks hand the choice to the credit card navigation found for
 * this fragment and then close the sheet. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.databinding.DialogBankTransferCreditCardBinding
import ru.drarerex.bank.ui.main_screens.credit_card.ICreditCardSubscreen
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class CreditCardTransferDialogFragment : BaseMvpBottomSheetDialogFragment(), ICreditCardTransferDialogFragment,
    ICreditCardSubscreen {

    private var _binding: DialogBankTransferCreditCardBinding? = null
    /**
     * Non-null accessor for the binding; it throws if it is used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<CreditCardTransferDialogPresenter>() }

    companion object {

        fun newInstance(): CreditCardTransferDialogFragment {
            return CreditCardTransferDialogFragment().apply {
                // An empty arguments Bundle is attached, so arguments is non-null even though
                // nothing is passed in.
                arguments = Bundle()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankTransferCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from keeping the destroyed view hierarchy
        // alive while it stays in memory.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstLayout.setOnClickListener {
            presenter.processFirstLayoutClick()
        }

        binding.secondLayout.setOnClickListener {
            presenter.processSecondLayoutClick()
        }

        // The opening event is logged each time the view is created, so a re-created view logs it
        // again.
        presenter.log()
    }

    override fun openTransferWithPhone() {
        // If no navigation handler is found, the safe call does nothing, but the sheet is still
        // dismissed.
        getCreditCardNavigation(this)?.processTransferWithPhone()
        dismiss()
    }

    override fun openTransferCard2Card() {
        getCreditCardNavigation(this)?.processTransferCard2Card()
        dismiss()
    }

    override fun showSessionEnd() {
        // The state-loss variant lets the sheet close even when the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

}
