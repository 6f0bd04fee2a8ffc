/*
 * Sends the rating and postpone requests from the repository. Each result is observed on the main
 * thread, and success is forwarded to the attached view if one is set. Each subscription is added
 * to disposables.
 */
package com.miletra.gorod.ui.rating.box

import ru.drarerex.core.repositories.IRatingRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class RatingFeedBackBoxPresenter(
    private val repository: IRatingRepository
) : BasePresenter<IRatingFeedBackBoxFragment>() {

    fun sendRating(token: String, ratingCount: String) {
        // The rating count string is passed through unchanged. A failure produces no view
        // callback.
        repository.sendRating(token, ratingCount).observeOnMainThread().subscribe({
            mView?.onRatingSent()
        }, {

        }).putIn(disposables)
    }

    fun sendPostPone(token: String): Unit {
        // Called from the close button, which leaves the screen immediately, so mView may already
        // be gone when the result arrives.
        repository.sendPostPone(token).observeOnMainThread().subscribe({
            mView?.onPostPoneSent()
        }, {

        }).putIn(disposables)
    }
}
