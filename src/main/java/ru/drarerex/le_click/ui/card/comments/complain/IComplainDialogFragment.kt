/*
 * Commands the presenter sends to the complaint dialog, routed through the view state.
 */
package ru.drarerex.le_click.ui.card.comments.complain

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.LeClickComplainMetadata

interface IComplainDialogFragment : MvpView {

    fun showData(data: LeClickComplainMetadata)

    fun updateRadioGroup(selectedComplainId: Long)

    /**
     * Runs once and is not replayed when a view reattaches.
     */
    @OneExecution
    fun setResult(reviewId: Long?, selectedComplainId: Long?)
}
