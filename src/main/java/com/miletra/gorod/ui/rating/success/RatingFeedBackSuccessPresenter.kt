/*
 * Sends the negative rating through the repository and ignores both success and error. The
 * subscription is tracked in disposables.
 */
package com.miletra.gorod.ui.rating.success

import ru.drarerex.core.repositories.IRatingRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class RatingFeedBackSuccessPresenter(
    private val repository: IRatingRepository
) : BasePresenter<IRatingFeedBackSuccessFragment>() {
    /**
     * Both handlers are empty, so the screen looks the same whether the request succeeds or fails.
     */
    fun sendNegativeRating(token: String, choicesId: String, otherAnswer: String) {
        repository.sendNegativeRating(token, choicesId, otherAnswer)
            .observeOnMainThread()
            .subscribe({

            }, {

            })
            .putIn(disposables)
    }
}
