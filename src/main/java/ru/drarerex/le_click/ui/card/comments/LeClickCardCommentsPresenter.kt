/*
 * Drives the restaurant reviews screen. It loads pages of reviews from the repository, keeps a
 * cursor for paging, and turns dialog and activity results into complaint requests, reloads and
 * view updates. The first load starts when the view first attaches and uses whatever restaurantId
 * holds at that moment, so restaurantId needs to be set before then. Each repository call is
 * observed on the main thread, and its subscription is added to disposables. On failure, a
 * ClientException message is passed to the view; any other failure shows an error with a null
 * message.
 */
package ru.drarerex.le_click.ui.card.comments

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import moxy.InjectViewState
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.LeClickComplainMicroNotification
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.le_click.ui.card.comments.complain.ComplainDialogFragment

@InjectViewState
class LeClickCardCommentsPresenter(
    private var repository: ILeClickRepository,
) : BaseMvpPresenter<ILeClickCardCommentsFragment>() {

    /**
     * -1 marks an unset restaurant, and the feedback button does nothing while this value is held.
     */
    var restaurantId = -1L
    /**
     * Paging cursor holding the id of the last review in the latest page. It is null once a reload
     * starts or after a page with no elements, and while it is null, loads that are not reloads
     * are skipped.
     */
    private var lastElementId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadReviews()
    }

    /**
     * Only the complaint dialog's key is handled. A review or complaint id missing from the bundle
     * reads as 0.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        if (requestKey == "le_click_complain") {
            sendComplain(
                reviewId = data.getLong("review_id"),
                complainId = data.getLong("complain_id"),
            )
        }
    }

    fun processFeedBackButtonClick() {
        if (restaurantId != -1L) {
            viewState.openFeedbackActivity(restaurantId)
        }
    }

    fun processReportClick(id: Long?) {
        id?.let {
            viewState?.showDialog(ComplainDialogFragment.newInstance(it))
        }
    }

    /**
     * Only RESULT_OK is handled. restaurantRating is null when the result carries no intent and 0
     * when the extra is missing. Reviews are reloaded only when a micro notification came back,
     * but the view receives both values either way.
     */
    fun processFeedbackResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val restaurantRating = result.data?.getIntExtra("restaurant_rating", 0)
            // API 33 and later use the typed getParcelableExtra overload; older versions use the
            // untyped one.
            val microNotification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra(
                    "micro_notification",
                    MicroNotification::class.java
                )
            } else {
                result.data?.getParcelableExtra<MicroNotification>("micro_notification")
            }
            if (microNotification != null) {
                loadReviews()
            }
            viewState.showFeedbackResult(restaurantRating, microNotification)
        }
    }

    private fun sendComplain(reviewId: Long, complainId: Long) {
        repository
            .sendComplain(reviewId, restaurantId, complainId)
            .observeOnMainThread()
            .subscribe(
                { onComplainSent(it) },
                { complainError(it) }
            )
            .putIn(disposables)
    }

    private fun complainError(throwable: Throwable) {
        if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    private fun onComplainSent(data: LeClickComplainMicroNotification) {
        viewState.showMicroNotification(data)
    }

    /**
     * With isReload true, the cursor is cleared and the first page is fetched. With false, the
     * page after lastElementId is fetched, and the call returns early when there is no cursor, for
     * example after an empty page.
     */
    fun loadReviews(isReload: Boolean = true) {
        if (!isReload && lastElementId == null) {
            return
        }

        if (isReload) {
            lastElementId = null
        }

        repository
            .getRestaurantReviews(restaurantId, lastElementId)
            .doOnSuccess { reviews ->
                lastElementId = reviews?.elements?.lastOrNull()?.id
            }
            .observeOnMainThread()
            .subscribe(
                { viewState.showReviews(it, isReload) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }
}
