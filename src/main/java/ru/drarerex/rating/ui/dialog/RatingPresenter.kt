/*
 * Drives the rating dialog: it shows the texts on first attach, enables rating for a score above
 * zero, and turns rate, cancel or dismiss into one completion call.
 */
package ru.drarerex.rating.ui.dialog

import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class RatingPresenter : BaseMvpPresenter<IRatingDialogFragment>() {
    var rateApp: RateApp? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        rateApp?.let { viewState.showData(it) }
    }

    fun processDismiss() {
        // Without data nothing is sent; dismiss and cancel both report failure with no rating.
        rateApp?.let { viewState.complete(false, null, it) } ?: return
    }

    fun processCancelClick() {
        rateApp?.let { viewState.complete(false, null, it) } ?: return
    }

    fun processRateClick(rating: Float) {
        rateApp?.let { viewState.complete(true, rating, it) } ?: return
    }

    fun processRatingChange(rating: Float) {
        viewState.showAvailability(rating > 0)
    }
}
