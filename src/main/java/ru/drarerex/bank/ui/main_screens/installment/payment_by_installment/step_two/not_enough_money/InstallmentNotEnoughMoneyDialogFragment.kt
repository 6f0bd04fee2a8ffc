/*
 * A bottom sheet dialog, with no arguments, telling the user there is not enough money for the
 * installment payment. Its text comes from the layout alone, so there is nothing to bind from the
 * presenter. A tap on the action button goes to the presenter, which logs it and calls
 * processResult, and that posts an empty fragment result under "installment_not_enough_money".
 * Unlike the hard-error dialog, processResult does not dismiss this dialog itself. The binding is
 * held only between onCreateView and onDestroyView.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.databinding.DialogBankInstallmentNotEnoughMoneyBinding
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class InstallmentNotEnoughMoneyDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    IInstallmentNotEnoughMoneyDialogFragment {

    private var _binding: DialogBankInstallmentNotEnoughMoneyBinding? = null
    /**
     * Throws if read while no view exists, so the click listener must only fire while the view is
     * alive.
     */
    private val binding: DialogBankInstallmentNotEnoughMoneyBinding
        get() = _binding!!

    private val presenter by moxyPresenter { get<InstallmentNotEnoughMoneyPresenter>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogBankInstallmentNotEnoughMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        // Logs the open event each time the view is created, including when it is rebuilt.
        presenter.log()
    }

    override fun processResult() {
        // Posts an empty bundle, so the listener reacts to the key alone.
        setFragmentResult(
            "installment_not_enough_money",
            bundleOf()
        )
    }

    override fun showSessionEnd() {
        // Allows closing even after the state has been saved, when a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(): InstallmentNotEnoughMoneyDialogFragment {
            val fragment = InstallmentNotEnoughMoneyDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
