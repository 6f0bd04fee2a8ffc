/*
 * Holds the RateApp and rating count that the activity sets before the first view attach. On that
 * attach, the presenter first sends the rating, using the RateApp token and the count. It then
 * pushes showData when a RateApp is present. sendPostPone reports a close. Each subscription goes
 * into disposables and delivers on the main thread.
 */
package ru.drarerex.rating.ui.form

import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.repositories.IRatingRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class FormPresenter(private val ratingRepository: IRatingRepository) :
    BaseMvpPresenter<IFormActivity>() {
    var rateApp: RateApp? = null
    var ratingCount: String? = null

    // Response and errors are ignored
    private fun sendRating() {
        ratingRepository.sendRating(rateApp?.token, ratingCount)
            .observeOnMainThread()
            .subscribe({
            }) { throwable ->
            }
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Sent even when rateApp is null, in which case the token is null.
        sendRating()
        rateApp?.let { viewState.showData(it) }
    }

    // Response and errors are ignored
    fun sendPostPone() {
        ratingRepository.sendPostPone(rateApp?.token)
            .observeOnMainThread()
            .subscribe({
            }) { throwable ->
            }
            .putIn(disposables)
    }
}
