/*
 * Declares the commands the restaurant card presenter sends to its view: the details, the selected
 * page and image, errors, review notices and the review counter.
 */
package ru.drarerex.le_click.ui.card

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.LeClickRestaurantDetails
import ru.drarerex.core.model.network.MicroNotification

interface ILeClickCardFragment: MvpView {
    fun showData(details: LeClickRestaurantDetails)

    fun showCurrentPage(position: Int)

    fun showCurrentImage(position: Int)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showReviewChanged(microNotification: MicroNotification)

    @OneExecution
    fun updateCommentsCounter(count: Int)
}
