/*
 * Loads and saves the history operation filter through IOperationsRepository for the filter
 * dialog, then closes the dialog.
 */
package ru.drarerex.profile.ui.events.operation_filter

import ru.drarerex.core.model.network.OperationsFilterType
import ru.drarerex.core.repositories.IOperationsRepository
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class HistoryOperationFilterPresenter(
    private val operationsRepository: IOperationsRepository
) : BaseMvpPresenter<IHistoryOperationFilterFragment>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, so the switches show the stored filter when the dialog first
        // opens; later attaches get showData replayed from the view state.
        viewState.showData(operationsRepository.getFilterOperations())
    }

    fun processButtonClick(
        isPurchase: Boolean,
        isCardReplenish: Boolean,
        isDebit: Boolean,
        isQuest: Boolean,
        isOther: Boolean
    ) {
        val selectedOperations = mutableSetOf<OperationsFilterType>().apply {
            if (isPurchase) add(OperationsFilterType.PURCHASE)
            if (isCardReplenish) add(OperationsFilterType.TROIKA)
            if (isDebit) add(OperationsFilterType.CREDIT)
            if (isQuest) add(OperationsFilterType.QUEST)
            if (isOther) add(OperationsFilterType.OTHER)

            // An all-off selection is stored as {NONE}, never as an empty set. For example, five
            // false flags give {NONE}, and showData then turns every switch off.
            if (isEmpty()) {
                add(OperationsFilterType.NONE)
            }
        }

        // Saved before dismissResult, so the stored filter is already current when the
        // "history_filter" result is posted.
        operationsRepository.setFilterOperations(selectedOperations.toSet())

        viewState.dismissResult()
    }
}
