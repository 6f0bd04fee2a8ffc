/*
 * Contract through which the filter presenter drives the screen: it renders tag groups, restyles
 * one tag, toggles the action button and closes the screen.
 */
package ru.drarerex.le_click.ui.filters

import kotlin.Pair
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.LeClickTagGroup

interface ILeClickFilterFragment: MvpView {
    @OneExecution
    fun closeScreen(isClearStack: Boolean)
    fun showData(data: List<LeClickTagGroup>, selectedIds: Set<Pair<Long, Long>>, expandedGroupId: Set<Long>)
    /**
     * Skip calls are not kept for replay, so a view attached later never receives them.
     */
    @Skip
    fun updateFilter(groupPosition: Int, filterPosition: Int, isSelect: Boolean)
    fun updateActionButton(isActive: Boolean)
}
