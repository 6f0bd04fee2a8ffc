/*
 * Commands the filters presenter sends to its dialog. closeScreen runs once, while the State class
 * stores the others with AddToEndSingleStrategy.
 */
package ru.drarerex.le_click.ui.filters_modal

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.LeClickTagGroup

interface ILeClickFiltersDialogFragment : MvpView {

    @OneExecution
    fun closeScreen()

    /**
     * expandedGroupId holds the ids of groups to show expanded.
     */
    fun showData(
        data: List<LeClickTagGroup>,
        selectedIds: Set<Pair<Long, Long>>,
        expandedGroupId: Set<Long>
    )

    fun updateActionButton(isActive: Boolean)

    fun updateResetButton(isVisible: Boolean)
}
