/*
 * Runs a screen that shows the user profile, call-center contacts and a set of navigation actions.
 * Loads go through profileRepository, switch to the main thread, and end in a viewState call or in
 * handleError; every subscription is added to disposables. The contact list and the denied-contact
 * modal from the last successful load are kept in fields, which the click handlers read later.
 * Contact clicks do nothing until loadCallCenterContacts has succeeded.
 */
package com.miletra.gorod.ui.other

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.CallCenterContact
import ru.drarerex.core.model.network.CallCenterContactDeniedModal
import ru.drarerex.core.model.network.CallCenterContactType
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IPromoCodesRouter
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class OtherPresenter(
    private val profileRepository: IProfileRepository,
    private val preferences: IPreferences,
    private val analyticsManager: IAnalyticsManager,
    private val promoCodesRouter: IPromoCodesRouter
) : BaseMvpPresenter<IOtherFragment>() {

    override fun onFirstViewAttach() {
        viewState.showAppVersion("4.16.0", 133)
    }

    /**
     * Set by the last successful load and null before it; click positions from the list shown to
     * the view index into this list.
     */
    private var contacts: List<CallCenterContact>? = null
    private var deniedContactModal: CallCenterContactDeniedModal? = null

    fun loadProfile() {
        profileRepository
            .getProfile()
            .observeOnMainThread()
            .subscribe(
                { viewState.showProfile(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    fun loadCallCenterContacts() {
        profileRepository
            .getCallCenterContacts()
            .doOnSuccess { deniedContactModal = it.deniedContactModal }
            .doOnSuccess { contacts = it.elements }
            .observeOnMainThread()
            .subscribe(
                { it?.elements?.apply { viewState.showCallCenterContacts(this) } },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    fun processPromoCodesClick() {
        viewState.openPromoCodes(promoCodesRouter.getPromoCodesFragment(null))
    }

    fun processSettingsClick() {
        viewState.openSettings()
    }

    fun processRulesClick() {
        viewState.openRules()
    }

    fun processAnswersClick() {
        viewState.openAnswers()
    }

    fun processUpdatesClick() {
        viewState.openAppMarket()
    }

    fun processNotificationsClick() {
        viewState.openNotifications()
    }

    fun processOperationsHistoryClick() {
        viewState.openOperationsHistory()
    }

    fun processRateAppClick() {
        viewState.openAppMarket()
    }

    fun processTutorialChatClick() {
        viewState.openTutorialChat()
    }

    fun processExitClick() {
        viewState.showExitConfirmation()
    }

    /**
     * Preferences are cleared and the splash opened only after logout succeeds; on failure the
     * local data stays and handleError runs.
     */
    fun processExitConfirmed() {
        profileRepository
            .logout()
            .observeOnMainThread()
            .subscribe(
                { onLogoutSuccess() },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun onLogoutSuccess() {
        preferences.clear()
        viewState.openSplash()
    }

    /**
     * A position outside the list, such as -1 from an unbound row, makes getOrNull return null and
     * the method return.
     */
    fun processContactClick(position: Int) {
        val contact = contacts?.getOrNull(position) ?: return

        val modal = deniedContactModal
        val allowed = contact.allowed
        // The first matching branch wins, and the allowed check comes before the type checks. For
        // example, allowed = null with type CHAT shows the denied modal, or nothing if there is no
        // modal. A type that is not listed does nothing.
        when {
            allowed != true -> modal?.let { viewState.showContactDenied(it) }
            contact.type == CallCenterContactType.EMAIL -> contact.value?.let { viewState.openEmailSending(it) }
            contact.type == CallCenterContactType.CHAT -> viewState.openChat()
            contact.type == CallCenterContactType.CALL -> contact.value?.let { viewState.openPhoneCall(it) }
            contact.type == CallCenterContactType.WHATSAPP -> contact.value?.let { viewState.openWhatsApp(it) }
        }
    }

    fun processContactDeniedModalActionClick() {
        // The action opens the first email contact with allowed == true; if there is none, or its
        // value is null, nothing happens.
        val mail = contacts?.firstOrNull { it.type == CallCenterContactType.EMAIL && it.allowed == true } ?: return
        mail.value?.apply { viewState.openEmailSending(this) }
    }

    fun log() {
        analyticsManager.logOpenScreenOther()
    }

    /**
     * UnauthorizedException is checked first and opens the introduction. Other errors show a
     * message, which is null for anything that is not a ClientException.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is UnauthorizedException) {
            viewState.openIntroduction()
        } else if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }
}
