/*
 * Loads notifications once when the presenter is created and handles clicks forwarded from the
 * list. Each repository call is observed on the main thread, and its subscription is kept in the
 * shared disposables. Results go to the optional view, so nothing is delivered while the view is
 * absent. Action clicks pick a screen from the link type. Status clicks change read state through
 * the repository. All failures pass through one error mapper.
 */
package com.miletra.gorod.ui.events.notifications

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.model.network.NotificationLinkType
import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core.repositories.INotificationsRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.routers.IPromoCodesRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class NotificationsPresenter(
    private val repository: INotificationsRepository,
    private val offersRouter: IOffersRouter,
    private val promoCodeRouter: IPromoCodesRouter,
) : BasePresenter<INotificationsFragment>() {

    override fun onCreate(mView: INotificationsFragment?) {
        super.onCreate(mView)
        loadNotifications()
    }

    private fun loadNotifications() {
        repository.getNotifications(100)
            .map { it.elements }
            .observeOnMainThread()
            .subscribe(
                { mView?.showNotifications(it!!) },
                this::handleError
            )
            .putIn(disposables)
    }

    fun processActionClick(notification: NotificationResponse) {
        // Deal and partner links need linkObjectId, and promo codes need linkObjectValue; a
        // missing value or any other link type does nothing.
        when (notification.linkType) {
            NotificationLinkType.DEAL -> {
                notification.linkObjectId?.let { mView?.openDealDetails(offersRouter.getDealDetailsFragment(it)) }
            }
            NotificationLinkType.PARTNER -> {
                notification.linkObjectId?.let { mView?.openDealDetails(offersRouter.getPartnerDetailsFragment(it)) }
            }
            NotificationLinkType.PROMO_CODE -> {
                notification.linkObjectValue?.let { mView?.showFragment(promoCodeRouter.getPromoCodesFragment(it)) }
            }
            else -> {}
        }
    }

    // Toggles the read state: read notifications become unread, all others become read
    fun processStatusClick(notification: NotificationResponse) {
        // A notification without an id is ignored in both branches.
        when (notification.readed) {
            true -> notification.id?.let { unreadNotification(it) }
            else -> notification.id?.let { readNotification(it) }
        }
    }

    private fun readNotification(notificationId: Long) {
        // The row changes only after the request succeeds, so a failed call leaves the shown state
        // as it was.
        repository.readNotification(notificationId).observeOnMainThread().subscribe(
            { mView?.updateNotificationStatus(notificationId, true) },
            this::handleError,
        ).putIn(disposables)
    }

    private fun unreadNotification(notificationId: Long) {
        repository.unreadNotification(notificationId).observeOnMainThread().subscribe(
            { mView?.updateNotificationStatus(notificationId, false) },
            this::handleError,
        ).putIn(disposables)
    }

    /**
     * Unauthorized errors lead to sign-in, client errors show their own message, and anything else
     * passes null so the view shows its default connection error.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is UnauthorizedException -> mView?.openIntroduction()
            is ClientException -> mView?.showError(throwable.message)
            else -> mView?.showError(null)
        }
    }
}
