/*
 * Bottom sheet where the user picks which operation categories appear in the history, using five
 * switches. The presenter comes from the Koin default scope and fills the switches through
 * initView from stored preferences. Tapping show hands the switch states to the presenter to save,
 * and the presenter then calls dismissWithResult. The sheet then posts an empty "history_filter"
 * result so the caller can reload. View access is valid only between onCreateView and
 * onDestroyView.
 */
package com.miletra.gorod.ui.events.operation_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult

import com.miletra.gorod.databinding.DialogFilterOperationsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.koin.android.ext.android.getDefaultScope

import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment

class HistoryOperationFilterFragment :
    BaseBottomSheetDialogFragment<IHistoryOperationFilterFragment>(),
    IHistoryOperationFilterFragment {

    companion object {
        fun newInstance(): HistoryOperationFilterFragment {
            return HistoryOperationFilterFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var _binding: DialogFilterOperationsBinding? = null
    /**
     * Throws if used outside the view's lifetime, for example from a click or callback after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The sheet opens fully expanded.
     */
    override val stateMode = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Lazy, so one presenter instance serves both the base class and the show handler.
     */
    private val presenter by lazy {
        getDefaultScope().get<HistoryOperationFilterPresenter>()
    }
    override fun getMvpPresenter() = presenter
    override fun getMvpView() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFilterOperationsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument order must match saveData: purchase, card replenish, debit, quest, other.
        binding.show.setOnClickListener {
            presenter.saveData(
                binding.purchaseSwitch.isChecked,
                binding.cardReplenishSwitch.isChecked,
                binding.debitSwitch.isChecked,
                binding.questSwitch.isChecked,
                binding.otherSwitch.isChecked
            )
        }
        binding.imageViewClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun initView(
        isPurchase: Boolean,
        isCardReplenish: Boolean,
        isDebit: Boolean,
        isQuest: Boolean,
        isOther: Boolean
    ) {
        binding.purchaseSwitch.isChecked = isPurchase
        binding.cardReplenishSwitch.isChecked = isCardReplenish
        binding.debitSwitch.isChecked = isDebit
        binding.questSwitch.isChecked = isQuest
        binding.otherSwitch.isChecked = isOther
    }

    override fun dismissWithResult() {
        // The bundle carries no data, so the listener only learns that the filter changed and must
        // read the preferences again.
        setFragmentResult("history_filter", Bundle())
        dismiss()
    }
}
