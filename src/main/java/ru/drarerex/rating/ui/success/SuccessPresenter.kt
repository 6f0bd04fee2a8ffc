/*
 * Holds the values the success screen passes in. On the first view attach it sends the negative
 * rating once and pushes the rating to the view if one is present.
 */
package ru.drarerex.rating.ui.success

import android.annotation.SuppressLint
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.repositories.IRatingRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SuccessPresenter(
    private val repository: IRatingRepository,
) : BaseMvpPresenter<ISuccessActivity>() {
    var rateApp: RateApp? = null
    var choicesId: String? = null
    var otherAnswer: String? = null

    @SuppressLint("CheckResult")
    private fun sendNegativeRating() {
        // The outcome is ignored: both callbacks are empty and the subscription is only kept in
        // disposables.
        repository.sendNegativeRating(rateApp?.token, choicesId, otherAnswer)
            .observeOnMainThread()
            .subscribe({
            }, {
            })
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        sendNegativeRating()
        rateApp?.let { viewState.showData(rateApp = it) }
    }
}
