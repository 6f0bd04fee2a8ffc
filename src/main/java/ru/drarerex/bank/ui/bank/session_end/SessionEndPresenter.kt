/*
 * Drives the session-end screen from the reason the fragment sets. On first attach it shows the
 * texts for that reason and, for BLOCK only, loads the system contacts. The loaded contacts are
 * kept so the action button can dial the bank phone. Every button click and the screen opening are
 * reported to analytics, with event names chosen by reason.
 */
package ru.drarerex.bank.ui.bank.session_end

import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.BankSessionEndReason
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class SessionEndPresenter(
    private val systemRepository: ISystemRepository,
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<ISessionEndFragment>() {

    /**
     * Stays null until a load succeeds, so dialing is not possible before then.
     */
    private var contacts: SystemContacts? = null
    lateinit var reason: BankSessionEndReason

    private fun loadContacts() {
        // The loading state is shown before subscribing, and the subscription is put into
        // disposables.
        viewState.showContactsLoadingState(LoadingState.LOADING, null)
        systemRepository.getSystemContacts()
            .observeOnMainThread()
            .subscribe(this::onContactsLoadingSuccess, this::onContactsLoadingError)
            .putIn(disposables)
    }

    private fun onContactsLoadingError(throwable: Throwable) {
        // Only a ClientException passes its message to the view; any other error passes null.
        viewState.showContactsLoadingState(
            LoadingState.ERROR,
            if (throwable is ClientException) {
                throwable.message
            } else {
                null
            }
        )
    }

    private fun onContactsLoadingSuccess(contacts: SystemContacts) {
        this.contacts = contacts
        viewState.showContacts(contacts)
        viewState.showContactsLoadingState(LoadingState.NONE, null)
    }

    fun log() {
        // Reasons other than BLOCK and TIMEOUT log nothing.
        when (reason) {
            BankSessionEndReason.BLOCK -> {
                analyticsManager.logEvent("open", "screen", "rb_blocked_bybank")
            }
            BankSessionEndReason.TIMEOUT -> {
                analyticsManager.logEvent("open", "screen", "rb_session_finish")
            }
            else -> {}
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInfo(reason)
        // Contacts are needed only when the action button dials the bank, which is the BLOCK case.
        if (reason == BankSessionEndReason.BLOCK) {
            loadContacts()
        }
    }

    fun processActionClick() {
        if (reason == BankSessionEndReason.BLOCK) {
            analyticsManager.logEvent(
                action = "click",
                category = "button",
                value = "rb_call",
                screen = "rb_blocked_bybank"
            )
            // If contacts are not loaded or have no bank phone, the click is only logged.
            contacts?.bank?.phone?.let {
                viewState.openDial(it)
            }
        } else {
            analyticsManager.logEvent(
                action = "click",
                category = "button",
                value = "rb_back_main",
                screen = "rb_session_finish"
            )
            // Any non-BLOCK reason finishes the activity through showSuccess.
            viewState.showSuccess()
        }
    }

    fun processCloseClick() {
        // The screen name is fixed to the blocked screen, because the close button is only visible
        // for BLOCK.
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            value = "rb_back_main",
            screen = "rb_blocked_bybank"
        )
        viewState.showSuccess()
    }

    fun processRetryClick() {
        // Each retry starts a fresh load and adds another subscription to disposables.
        loadContacts()
    }
}
