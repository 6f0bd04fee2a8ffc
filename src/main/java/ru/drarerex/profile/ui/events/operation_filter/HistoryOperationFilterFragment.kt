/*
 * Bottom-sheet dialog where the user picks which operation types the history shows. On first
 * attach the presenter reads the stored set from the repository and passes it to showData, which
 * turns the five switches on or off. The action button reads the switches back and hands them to
 * the presenter. The presenter saves the selection, then calls dismissResult, which posts the
 * "history_filter" result and closes the dialog. The close icon dismisses without saving or
 * posting anything.
 */
package ru.drarerex.profile.ui.events.operation_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.OperationsFilterType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.profile.databinding.DialogProfileFilterOperationsBinding

class HistoryOperationFilterFragment : BaseMvpBottomSheetDialogFragment(),
    IHistoryOperationFilterFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DialogProfileFilterOperationsBinding? = null
    private val binding
        get() = _binding!!

    private val presenter by moxyPresenter {
        get<HistoryOperationFilterPresenter>()
    }

    companion object {

        fun newInstance(): HistoryOperationFilterFragment {
            val fragment = HistoryOperationFilterFragment()
            val args = Bundle().apply {

            }

            fragment.arguments = args

            return fragment
        }
    }

    override fun dismissResult() {
        // The bundle is empty, so the key alone tells listeners the filter was saved; the
        // selection itself is in the repository.
        setFragmentResult("history_filter", Bundle())
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProfileFilterOperationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views once they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeImageView.setOnClickListener {
            dismiss()
        }

        // Switch states are read at click time and passed as plain flags; the presenter turns them
        // into a filter set, including the all-off case.
        binding.actionButton.setOnClickListener {
            val isPurchase = binding.purchaseSwitch.isChecked
            val isCardReplenish = binding.cardReplenishSwitch.isChecked
            val isDebit = binding.debitSwitch.isChecked
            val isQuest = binding.questSwitch.isChecked
            val isOther = binding.otherSwitch.isChecked

            presenter.processButtonClick(
                isPurchase = isPurchase,
                isCardReplenish = isCardReplenish,
                isDebit = isDebit,
                isQuest = isQuest,
                isOther = isOther
            )
        }
    }

    override fun showData(filterOperations: Set<OperationsFilterType>) {
        // This mapping must match processButtonClick: card replenish is TROIKA and debit is
        // CREDIT. A stored set of only NONE turns every switch off.
        binding.purchaseSwitch.isChecked = filterOperations.contains(OperationsFilterType.PURCHASE)
        binding.cardReplenishSwitch.isChecked = filterOperations.contains(OperationsFilterType.TROIKA)
        binding.debitSwitch.isChecked = filterOperations.contains(OperationsFilterType.CREDIT)
        binding.questSwitch.isChecked = filterOperations.contains(OperationsFilterType.QUEST)
        binding.otherSwitch.isChecked = filterOperations.contains(OperationsFilterType.OTHER)
    }
}
