/*
 * Runs the profile tab as an Orbit MVI container. The container starts in Loading and loads
 * account data once, when it is created. The view sends each user action through process, which
 * routes it to a private handler. Most handlers log an analytics click and then post a one-shot
 * side effect (navigation, external app or update flow) without touching state, so loadData is the
 * only place that reduces state. Installing an update also needs the view to pass an activity
 * result launcher back through startAppUpdate.
 */
package ru.drarerex.profile.ui.profile.tab_profile

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IAppUpdateManager
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.entity.AvailableAppUpdateType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.ContactCenterChannel
import ru.drarerex.core.model.network.ContactCenterChannelType
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.core.routers.IPromoCodesRouter
import ru.drarerex.core_ui.utils.formatToDelimiter

class TabProfileViewModel(
    private val profileRepository: IProfileRepository,
    private val appInfo: AppInfo,
    private val profileRouter: IProfileRouter,
    private val helpRouter: IHelpRouter,
    private val promoCodeRouter: IPromoCodesRouter,
    private val appUpdateManager: IAppUpdateManager,
    private val analyticsManager: IAnalyticsManager
) : ViewModel(), ContainerHost<TabProfileScreenState, TabProfileSideEffect> {

    /**
     * The trailing lambda is the container's creation hook, so loadData runs once for the
     * container's lifetime, not on every view subscription. The screen shows Loading until
     * loadData reduces.
     */
    override val container = container<TabProfileScreenState, TabProfileSideEffect>(
        TabProfileScreenState(ScreenState.Loading())
    ) {
        loadData()
    }

    /**
     * screenState leaves Loading in the reduce below, after the repository result is available,
     * or when the request fails.
     */
    private fun loadData() = intent {
        // The repository returns an Rx source that is awaited as a coroutine. The handlers below
        // run in a fixed order, and the order of the two catch blocks matters.
        val profileBasicBottom = try {
            profileRepository.getProfileBasicBottom().await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled scope ends the intent. Without this, the
            // general Exception catch below would treat cancellation as a load failure and reduce
            // state on a dead screen.
            throw e
        } catch (e: Exception) {
            // On failure the screen leaves Loading with only appInfo filled in. Coins, bonuses and
            // contacts keep their initial values, and no error side effect is posted, so the view
            // cannot tell a failed load from an empty one.
            reduce { state.copy(screenState = ScreenState.None, appInfo = appInfo) }
            return@intent
        }
        // Coins and bonuses become display strings through formatToDelimiter. expiringBonuses and
        // the contact center list are stored unchanged for the view to render.
        reduce {
            state.copy(
                screenState = ScreenState.None,
                coins = profileBasicBottom.account.coins.formatToDelimiter(),
                bonuses = profileBasicBottom.account.bonuses.formatToDelimiter(),
                expiringBonuses = profileBasicBottom.account.expiringBonuses,
                contactCenter = profileBasicBottom.contactCenter,
                appInfo = appInfo
            )
        }
    }

    private fun processCheckUpdateClick() = intent {
        analyticsManager.logEvent("click", "block", "check_update", screen = "profile")

        // Any result other than UPDATE_AVAILABLE sends the user to the app market instead, so
        // every other update type value takes the market path.
        val approveUpdateType = appUpdateManager.checkAppUpdate().await()
        if (approveUpdateType == AvailableAppUpdateType.UPDATE_AVAILABLE) {
            // The view reacts to this effect by starting the update flow, which ends in
            // startAppUpdate with its launcher.
            postSideEffect(TabProfileSideEffect.StartImmediateUpdate)
        } else {
            postSideEffect(TabProfileSideEffect.OpenAppMarket)
        }
    }

    private fun processDocumentsClick() = intent {
        // Every block click logs its analytics event before posting its side effect, and each
        // event uses its own block name.
        analyticsManager.logEvent("click", "block", "information", screen = "profile")

        postSideEffect(
            TabProfileSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(
                    helpRouter.getDocumentsFragment()
                )
            )
        )
    }

    private fun processFaqClick() = intent {
        analyticsManager.logEvent("click", "block", "faq", screen = "profile")

        postSideEffect(
            TabProfileSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(
                    helpRouter.getFaqFragment()
                )
            )
        )
    }

    private fun processHistoryOperationClick() = intent {
        analyticsManager.logEvent("click", "block", "operations", screen = "profile")

        postSideEffect(
            TabProfileSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(profileRouter.getHistoryOperationFragment())
            )
        )
    }

    private fun processLogoutClick() = intent {
        // Logout logs no analytics event and only posts the action; the navigation host handles
        // the actual logout.
        postSideEffect(TabProfileSideEffect.OnNavigationAction(MainNavigationAction.Logout))
    }

    private fun processLogsClick() = intent {
        analyticsManager.logEvent("click", "block", "send_log", screen = "profile")

        postSideEffect(
            TabProfileSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(helpRouter.getLogsExportFragment())
            )
        )
    }

    private fun processMenuItemClick(item: ContactCenterChannel) = intent {
        // Each channel type logs its own button event. CALL, EMAIL and TELEGRAM pass item.value to
        // the view to open an external app. CHAT and FEEDBACK ignore item.value and post
        // navigation actions instead.
        when (item.type) {
            ContactCenterChannelType.CALL -> {
                analyticsManager.logEvent("click", "button", "call_support", screen = "profile")

                postSideEffect(TabProfileSideEffect.OpenPhoneCall(item.value))
            }
            ContactCenterChannelType.CHAT -> {
                analyticsManager.logEvent("click", "button", "message_support", screen = "profile")

                postSideEffect(TabProfileSideEffect.OnNavigationAction(MainNavigationAction.OpenCallCenter))
            }
            ContactCenterChannelType.EMAIL -> {
                analyticsManager.logEvent("click", "button", "mail_support", screen = "profile")

                postSideEffect(TabProfileSideEffect.OpenEmail(item.value))
            }
            ContactCenterChannelType.TELEGRAM -> {
                analyticsManager.logEvent("click", "button", "telegram_support", screen = "profile")

                postSideEffect(TabProfileSideEffect.OpenTelegram(item.value))
            }
            ContactCenterChannelType.FEEDBACK -> {
                analyticsManager.logEvent("click", "button", "feedback", screen = "profile")

                postSideEffect(
                    TabProfileSideEffect.OnNavigationAction(
                        MainNavigationAction.OpenFeedBack
                    )
                )
            }
        }
    }

    private fun processPromoCodesClick() = intent {
        analyticsManager.logEvent("click", "block", "promocodes", screen = "profile")

        postSideEffect(
            TabProfileSideEffect.OnNavigationAction(
                MainNavigationAction.PushFragment(
                    promoCodeRouter.getPromoCodesFragment("")
                )
            )
        )
    }

    private fun processRateAppClick() = intent {
        analyticsManager.logEvent("click", "block", "rate_app", screen = "profile")

        // Rate app posts the same OpenAppMarket effect as the non-update branch of the update
        // check.
        postSideEffect(TabProfileSideEffect.OpenAppMarket)
    }

    /**
     * Unlike the other handlers, this one runs outside an intent. It logs synchronously on the
     * caller's thread and touches no state or side effects.
     */
    private fun processScreenInit() {
        analyticsManager.logEvent("open", "screen", "profile")
    }

    private fun processTutorialClick() = intent {
        analyticsManager.logEvent("click", "block", "onboarding", screen = "profile")

        postSideEffect(TabProfileSideEffect.OpenTutorialActivity)
    }

    /**
     * This is the only public entry for view actions. OnMenuItemClick is the one action that
     * carries data: the chosen contact channel.
     */
    fun process(action: TabProfileViewAction) {
        when (action) {
            is TabProfileViewAction.OnCheckUpdateClick -> processCheckUpdateClick()
            is TabProfileViewAction.OnDocumentsClick -> processDocumentsClick()
            is TabProfileViewAction.OnFaqClick -> processFaqClick()
            is TabProfileViewAction.OnHistoryOperationClick -> processHistoryOperationClick()
            is TabProfileViewAction.OnLogoutClick -> processLogoutClick()
            is TabProfileViewAction.OnLogsClick -> processLogsClick()
            is TabProfileViewAction.OnMenuItemClick -> processMenuItemClick(action.item)
            is TabProfileViewAction.OnPromoCodesClick -> processPromoCodesClick()
            is TabProfileViewAction.OnRateAppClick -> processRateAppClick()
            is TabProfileViewAction.OnScreenInit -> processScreenInit()
            is TabProfileViewAction.OnTutorialClick -> processTutorialClick()
        }
    }

    fun startAppUpdate(
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>?,
        updateType: Int
    ) {
        // A null launcher makes this call do nothing. updateType is passed to the update manager
        // as is.
        updateLauncher?.also { appUpdateManager.startAppUpdate(it, updateType) }
    }
}
