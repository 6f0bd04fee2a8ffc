/*
 * Loads restaurant details for the card and turns view events into view-state commands. The
 * fragment sets restaurantId before the first attach, and that attach triggers the load. Later
 * feedback results fetch the details again only to update the review counter. Every subscription
 * is added to disposables.
 */
package ru.drarerex.le_click.ui.card

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class LeClickCardPresenter(
    private var leClickRepository: ILeClickRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ILeClickCardFragment>() {

    var restaurantId: Long = -1L

    private fun handleError(throwable: Throwable) {
        // Client errors carry a message worth showing; anything else is passed as null so the view
        // falls back to its generic text.
        if (throwable is ClientException) {
            viewState.showError(throwable.message)
            return
        }

        viewState.showError(null)
    }

    private fun loadMetadata() {
        // -1 means no id was supplied, so nothing is requested.
        if (restaurantId == -1L) {
            return
        }

        leClickRepository.getRestaurantDetails(restaurantId).observeOnMainThread()
            .subscribe({
                viewState.showData(it)
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent(
            "open", "screen", "le_click_card",
            restaurantId.toString()
        )
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun onPageChange(position: Int) {
        // Echoed back so the view state keeps the latest position for restore; the view ignores it
        // outside restore.
        viewState.showCurrentPage(position)
    }

    fun onImageChange(position: Int) {
        viewState.showCurrentImage(position)
    }

    private fun updateCommentsCounter() {
        leClickRepository.getRestaurantDetails(restaurantId).observeOnMainThread()
            .subscribe({
                // A missing count leaves the tab title unchanged.
                it.reviewsCount?.let {
                    viewState.updateCommentsCounter(it)
                }
            }, {
                handleError(it)
            }).putIn(disposables)
    }

    fun processFeedbackResult(
        rating: Int?,
        feedbackMicroNotification: MicroNotification?
    ) {
        feedbackMicroNotification?.let {
            viewState.showReviewChanged(it)
        }
        updateCommentsCounter()
    }

}
