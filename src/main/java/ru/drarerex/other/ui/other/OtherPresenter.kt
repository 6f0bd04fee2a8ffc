/*
 * Drives a profile-area screen: on first attach it shows the app version, and on request it loads
 * the profile, the call-center contacts and an intro through repositories, posting each result to
 * the view on the main thread. Every click handler turns a tap into either a navigation action or
 * a direct view call. Contacts are cached in a field by loadCallCenterContacts and read by index
 * in processContactClick, so contact taps do nothing until a load has succeeded. Each subscription
 * is added to the base presenter's disposables.
 */
package ru.drarerex.other.ui.other

import moxy.InjectViewState
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.entity.EventType
import ru.drarerex.core.model.entity.MainNavigationAction.Logout
import ru.drarerex.core.model.entity.MainNavigationAction.OpenCallCenter
import ru.drarerex.core.model.entity.MainNavigationAction.OpenIntro
import ru.drarerex.core.model.entity.MainNavigationAction.PushFragment
import ru.drarerex.core.model.network.CallCenterContact
import ru.drarerex.core.model.network.CallCenterContactType
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.core.routers.IPromoCodesRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

@InjectViewState
class OtherPresenter(
    private val profileRepository: IProfileRepository,
    private val bankAuthRepository: IBankAuthRepository,
    private val analyticsManager: IAnalyticsManager,
    private val promoCodesRouter: IPromoCodesRouter,
    private val appInfo: AppInfo,
    private val profileRouter: IProfileRouter,
    private val helpRouter: IHelpRouter,
    private val introRepository: IIntroRepository
) : BaseMvpPresenter<IOtherFragment>() {

    /**
     * Null until the first successful contact load; the list is then stored even if the view never
     * gets it.
     */
    private var contacts: List<CallCenterContact>? = null

    /**
     * Runs once, when the first view attaches, so the version is pushed a single time per
     * presenter.
     */
    override fun onFirstViewAttach() {
        viewState.showAppVersion(
            appName = appInfo.versionName,
            appCode = appInfo.versionCode
        )
    }

    /**
     * Only a ClientException's message reaches the view; any other error calls showError with
     * null.
     */
    private fun handleError(throwable: Throwable) {
        viewState.showError((throwable as? ClientException)?.message)
    }

    /**
     * An intro with no splash screen causes no navigation.
     */
    private fun onIntroLoaded(intro: Intro) {
        intro.splashScreen?.also { viewState.makeNavigationAction(OpenIntro(it)) }
    }

    /**
     * The cache is written in doOnSuccess, before the switch to the main thread, so it is set
     * before the view shows the list. A null elements list clears the cache and shows nothing.
     */
    fun loadCallCenterContacts() {
        profileRepository.getCallCenterContacts()
                .doOnSuccess { contacts -> this.contacts = contacts.elements }
                .observeOnMainThread()
                .subscribe(
                        { it?.elements?.also { contacts -> viewState.showCallCenterContacts(contacts) } },
                        this::handleError
                )
                .putIn(disposables)
    }

    /**
     * The empty error handler drops failures, so a failed intro load leaves the screen unchanged.
     */
    fun loadIntro() {
        introRepository.getMainIntro(IntroScreen.PROFILE_OTHER)
                .observeOnMainThread()
                .subscribe(
                        this::onIntroLoaded,
                        {}
                )
                .putIn(disposables)
    }

    fun loadProfile() {
        profileRepository.getProfile()
                .observeOnMainThread()
                .subscribe(
                        viewState::showProfile,
                        this::handleError
                )
                .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent(
            eventName = "open",
            eventCategory = "screen",
            eventLabel = "other"
        )
    }

    fun processAnswersClick() {
        viewState.makeNavigationAction(PushFragment(helpRouter.faqFragment))
    }

    /**
     * The index is a position in the cached list; with no cache or an out-of-range index (say 3
     * with two contacts) it returns silently. Each handled type logs its own click event first,
     * and types not listed here do nothing.
     */
    fun processContactClick(index: Int) {
        val contact = contacts?.getOrNull(index) ?: return
        if (contact.type == CallCenterContactType.CHAT) {
            analyticsManager.logEvent(
                eventName = "click",
                eventCategory = "button",
                eventLabel = "message_support",
                screen = "other"
            )
            // For chat, a signed-in bank user gets a support chooser; without one the app
            // navigates to the call center instead.
            if (bankAuthRepository.hasUser()) {
                viewState.openSupportChooser()
            } else {
                viewState.makeNavigationAction(OpenCallCenter)
            }
        } else if (contact.type == CallCenterContactType.EMAIL) {
            analyticsManager.logEvent(
                eventName = "click",
                eventCategory = "button",
                eventLabel = "mail_support",
                screen = "other"
            )
            // A null value still logs the event but opens no email screen.
            contact.value?.also { viewState.openEmailSending(it) }
        } else if (contact.type == CallCenterContactType.CALL) {
            analyticsManager.logEvent(
                eventName = "click",
                eventCategory = "button",
                eventLabel = "call_support",
                screen = "other"
            )
            contact.value?.also { viewState.openPhoneCall(it) }
        } else if (contact.type == CallCenterContactType.WHATSAPP) {
            analyticsManager.logEvent(
                eventName = "click",
                eventCategory = "button",
                eventLabel = "whatsapp_support",
                screen = "other"
            )
            // WhatsApp and Telegram both hand the contact value to the same messaging call; a null
            // value returns after logging.
            val address = contact.value ?: return
            viewState.openMessageApp(address)
        } else if (contact.type == CallCenterContactType.TELEGRAM) {
            analyticsManager.logEvent(
                eventName = "click",
                eventCategory = "button",
                eventLabel = "telegram_support",
                screen = "other"
            )
            val address = contact.value ?: return
            viewState.openMessageApp(address)
        }
    }

    fun processExitClick() {
        viewState.makeNavigationAction(Logout)
    }

    fun processNotificationsClick() {
        viewState.makeNavigationAction(
            PushFragment(profileRouter.getEventsFragment(EventType.NOTIFICATIONS))
        )
    }

    fun processOperationsHistoryClick() {
        viewState.makeNavigationAction(
            PushFragment(profileRouter.getEventsFragment(EventType.OPERATIONS))
        )
    }

    fun processPrivacyClick() {
        viewState.makeNavigationAction(PushFragment(helpRouter.privacyFragment))
    }

    fun processPromoCodesClick() {
        // Passes null to the router, so the promo codes screen opens without any argument.
        viewState.makeNavigationAction(PushFragment(promoCodesRouter.getPromoCodesFragment(null)))
    }

    /**
     * Rating the app and checking for updates both open the app market.
     */
    fun processRateAppClick() {
        viewState.openAppMarket()
    }

    fun processRulesClick() {
        viewState.makeNavigationAction(PushFragment(helpRouter.aboutFragment))
    }

    fun processSettingsClick() {
        viewState.makeNavigationAction(PushFragment(profileRouter.settingsFragment))
    }

    fun processTutorialChatClick() {
        viewState.openTutorialChat()
    }

    fun processUpdatesClick() {
        viewState.openAppMarket()
    }

    /**
     * A long press on the version text opens the log export.
     */
    fun processVersionLongClick() {
        viewState.openLogsExport()
    }

}
