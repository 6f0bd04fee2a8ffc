/*
 * Declares what the LeClick screen can be told to show. Unannotated methods use the
 * add-to-end-single behaviour seen in the state class, while annotated ones run once.
 */
package ru.drarerex.le_click.ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickItem

interface ILeClickFragment : MvpView {

    fun showData(
        data: List<LeClickItem>,
        isReload: Boolean,
        emptyData: LeClickEmptyData?
    )

    fun showBanner(banner: BannerResponse)

    fun showClearAvailability(isAvailable: Boolean)

    fun showFilterCounter(size: Int)

    /**
     * Navigation, errors and search reset are events rather than state, so they are not replayed
     * to a recreated view.
     */
    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun resetSearch()
}
