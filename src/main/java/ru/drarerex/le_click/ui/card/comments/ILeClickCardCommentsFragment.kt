/*
 * Declares the commands a presenter sends to the restaurant reviews screen. The Moxy strategy
 * annotations decide delivery: AddToEnd commands are kept and replayed to a view that attaches
 * later. OneExecution commands wait for a view and run once, and Skip commands reach only views
 * attached at the time of the call.
 */
package ru.drarerex.le_click.ui.card.comments

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.LeClickComplainMicroNotification
import ru.drarerex.core.model.network.LeClickRestaurantReviews
import ru.drarerex.core.model.network.MicroNotification

interface ILeClickCardCommentsFragment : MvpView {

    @OneExecution
    fun openFeedbackActivity(id: Long)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

    @Skip
    fun showError(message: String?)

    @OneExecution
    fun showMicroNotification(data: LeClickComplainMicroNotification?)

    /**
     * Skip means a feedback result that arrives while no view is attached is lost.
     */
    @Skip
    fun showFeedbackResult(rating: Int?, feedbackMicroNotification: MicroNotification?)

    /**
     * AddToEnd keeps every call for replay, so appended pages are restored in order.
     */
    @AddToEnd
    fun showReviews(reviews: LeClickRestaurantReviews, isReload: Boolean)
}
