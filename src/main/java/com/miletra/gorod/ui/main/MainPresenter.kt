/*
 * Hosts the logic behind the main screen: it starts the app-wide listeners and one-off loads, then
 * turns incoming events into navigation calls on the view state. Results from child activities,
 * fragment dialogs, widgets, pushes, NFC tags and deep links are unpacked from their Bundle or
 * Intent and, when they carry a link, passed to the private onOpenByLink that takes a LinkType and
 * its arguments. That method matches the LinkType against a long ordered chain and hands a
 * fragment or dialog from one of the routers to the view. Two pieces of state are shared: navBar,
 * filled once the system nav bar loads and read by the tab and tooltip handlers by position, and
 * gorodAction, which is dispatched only after that load. RxJava work is collected with putIn into
 * disposables, while coroutine work runs in coroutineScope on the main thread and is cancelled in
 * onDestroy.
 */
package com.miletra.gorod.ui.main

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IAppUpdateManager
import ru.drarerex.core.managers.IFirebaseManager
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ProfileTab
import ru.drarerex.core.model.entity.UpdateStatus
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.IntroView
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.model.network.Regulation
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.SimActivationType
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.TroikaBindingNextStep
import ru.drarerex.core.model.network.TroikaBindingNextStepType
import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core.model.network.TroikaBindingResultModalButtonLink
import ru.drarerex.core.model.network.TroikaBindingResultModalButtonLinkType
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.WidgetLinkType
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IRatingRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IBonusPlusRouter
import ru.drarerex.core.routers.IExpiredBonusesRouter
import ru.drarerex.core.routers.IFacilitiesRouter
import ru.drarerex.core.routers.IFavouriteRouter
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.routers.ILeClickRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IMaximaRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.core.routers.IPromoCodesRouter
import ru.drarerex.core.routers.IRatingRouter
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.core.routers.ISubscriptionRouter
import ru.drarerex.core.routers.ITroikaConfirmationRouter
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.getQueryParametersMap

/**
 * Repositories provide data, managers wrap analytics, location, push tokens, widgets and app
 * updates, and the routers build the fragments and dialogs that this presenter passes to the view
 * state.
 */
internal class MainPresenter(
    private val authRepository: IAuthRepository,
    internal val profileRepository: IProfileRepository,
    private val introRepository: IIntroRepository,
    private val systemRepository: ISystemRepository,
    private val ratingRepository: IRatingRepository,
    private val troikaRepository: ITroikaRepository,
    private val firebaseManager: IFirebaseManager,
    private val analyticsManager: IAnalyticsManager,
    private val locationManager: ILocationManager,
    private val maximaRouter: IMaximaRouter,
    private val leClickRouter: ILeClickRouter,
    private val offersRouter: IOffersRouter,
    private val marketRouter: IMarketRouter,
    private val goodsRouter: IGoodsRouter,
    private val troikaConfirmationRouter: ITroikaConfirmationRouter,
    private val troikaReplenishRouter: ITroikaReplenishRouter,
    private val onboardingRouter: IOnboardingRouter,
    private val promoCodeRouter: IPromoCodesRouter,
    private val profileRouter: IProfileRouter,
    private val ratingRouter: IRatingRouter,
    private val servicesRouter: IServicesRouter,
    private val subscriptionRouter: ISubscriptionRouter,
    private val expiringBonusesRouter: IExpiredBonusesRouter,
    private val helpRouter: IHelpRouter,
    private val widgetManager: IWidgetManager,
    private val favouriteRouter: IFavouriteRouter,
    private val appUpdateManager: IAppUpdateManager,
    private val homeRouter: IHomeRouter,
    private val facilitiesRouter: IFacilitiesRouter,
    private val bonusPlusRouter: IBonusPlusRouter
) : BaseMvpPresenter<IMainActivity>() {
    //region Fields

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // The launch action, set from outside before processGorodAction runs. It is read but not
    // cleared there, so calling processGorodAction again repeats the same action.
    var gorodAction: GorodAction? = null
    // Stays null until getSystemNavBar succeeds; until then every position lookup below finds
    // nothing and the tab and tooltip handlers do nothing.
    private var navBar: SystemNavBar? = null

    //endregion

    //region Init

    override fun onFirstViewAttach() {
        // The stream listeners are started first and the one-shot requests after them; none of
        // these calls waits for another to finish.
        listenLocation()
        listenAppUpdateStatus()
        listenSessionEnd()
        listenTroikaChange()

        // When the nav bar arrives, onNavBarLoaded also dispatches gorodAction, so a launch action
        // waits for this request and is skipped if it fails.
        loadNavBar()
        loadAccount()
        loadRating()
        sendPushToken()
        checkRegion()
    }

    //endregion

    //region Clean

    override fun onDestroy() {
        // Cancelling the scope stops the location flow collection along with any pending region
        // check or resume-time geolocation send.
        coroutineScope.cancel()
        super.onDestroy()
    }

    //endregion

    //region Processing

    fun processAppPause() {
        // Logs an analytics event only; no work is paused here.
        analyticsManager.logEvent("pause", "app_process")
    }

    fun processAppResume() {
        // The resume event is logged before the location send is launched, so it is recorded even
        // when no location is available.
        analyticsManager.logEvent("resume", "app_process")

        // Runs on Dispatchers.Main.immediate. await suspends until the Rx request completes, and
        // its result body is discarded. The third argument is false here, while checkRegion and
        // listenLocation pass true.
        coroutineScope.launch {
            // Failures while sending the location are ignored
            try {
                // When there is no current location the coroutine ends without sending anything.
                val location = locationManager.currentLocation() ?: return@launch
                profileRepository.sendGeoLocation(location.latitude, location.longitude, false)
                    .await()
            } catch (e: Throwable) {
            }
        }
    }


    fun processBackPress() {
        // The click is logged before the view performs the back step.
        analyticsManager.logEvent("click", "button", "back")

        viewState.performBack()
    }

    // Routes fragment-dialog results by request key; unknown keys are ignored. For "rating",
    // getBoolean returns false when "success" is missing, so a Bundle without that flag is handled
    // as a cancellation and the rating is posted to sendPostPone.
    fun processDialogResult(requestKey: String, data: Bundle) {
        if (requestKey == "rating" && data.getBoolean("success")) {
            // A missing rating reads as 0f, which is below the 4f threshold in onRatingSuccess and
            // leads to the feedback screen.
            val rating = data.getFloat("rating", 0f)
            // Android 13 added the getParcelable overload that checks the class; older versions
            // use the deprecated untyped overload. Every extraction below uses the same split.
            val rateData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("rate_data", RateApp::class.java)
            } else {
                data.getParcelable("rate_data")
            }
            // Without the RateApp payload there is no token to report, so the result is dropped.
            if (rateData != null) {
                onRatingSuccess(rating, rateData)
            }
            return
        }

        // This is reached only when "success" is false or missing, because the success branch
        // returns first.
        if (requestKey == "rating") {
            val rateData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("rate_data", RateApp::class.java)
            } else {
                data.getParcelable("rate_data")
            }
            if (rateData != null) {
                onRatingCancelled(rateData)
            }
            return
        }

        // Both values may be null. onTroikaConfirmationResultSuccess checks the link before the
        // modal, and does nothing when neither applies.
        if (requestKey == "troika_confirmation_result") {
            val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("link", TroikaBindingResultModalButtonLink::class.java)
            } else {
                data.getParcelable("link")
            }

            val modal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("modal_data", TroikaBindingResultModal::class.java)
            } else {
                data.getParcelable("modal_data")
            }
            onTroikaConfirmationResultSuccess(link, modal)

            return
        }

        // The intro modal's button link goes through the same link dispatcher as every other
        // source.
        if (requestKey == "intro_modal") {
            val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("link", Link::class.java)
            } else {
                data.getParcelable("link")
            }

            if (link != null) {
                onOpenByLink(link)
            }

            return
        }
    }

    // Only RESULT_OK with a "link" extra leads anywhere; any other result code, or a missing
    // Intent, ends here.
    fun processFeedBackResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("link", Link::class.java)
        } else {
            result.data?.getParcelableExtra("link")
        }

        if (link != null) {
            onOpenByLink(link)
        }
    }

    // Dispatches the launch action by its kind. Each kind feeds a different entry point: deep
    // links are parsed or resolved by the server, pushes use their body link, NFC opens
    // replenishment and widgets open Troika screens.
    fun processGorodAction() {
        val action = gorodAction ?: return

        when (action) {
            is GorodAction.DeepLink -> {
                processDeepLink(action)
            }

            is GorodAction.Push -> {
                onOpenByPush(action)
            }

            is GorodAction.Nfc -> {
                onOpenByNfc(action)
            }

            is GorodAction.WidgetAction -> {
                onOpenByWidget(action)
            }

            GorodAction.None -> {}
        }
    }

    // Both the OK and the CANCELED result ask for the notification permission when the intro was
    // shown for IntroScreen.HOME. OK then follows the returned link, while CANCELED reports which
    // intro and slide were closed. Any other result code is ignored.
    fun processIntroResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityResult.data?.getParcelableExtra("link", Link::class.java)
                } else {
                    activityResult.data?.getParcelableExtra("link")
                }

                val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityResult.data?.getSerializableExtra("screen", IntroScreen::class.java)
                } else {
                    // as? yields null for a missing or foreign value, so the HOME check below
                    // simply fails.
                    activityResult.data?.getSerializableExtra("screen") as? IntroScreen
                }

                if (screen == IntroScreen.HOME) {
                    viewState.requestNotificationsPermission()
                }

                if (link != null) {
                    onOpenByLink(link)
                }
            }

            Activity.RESULT_CANCELED -> {
                // The `?: 0L` covers a result that has no Intent at all, so 0 is also reported
                // when the ids are absent.
                val introId = activityResult.data?.getLongExtra("intro_id", 0L) ?: 0L
                val slideId = activityResult.data?.getLongExtra("slide_id", 0L) ?: 0L
                val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityResult.data?.getSerializableExtra("screen", IntroScreen::class.java)
                } else {
                    activityResult.data?.getSerializableExtra("screen") as? IntroScreen
                }

                if (screen == IntroScreen.HOME) {
                    viewState.requestNotificationsPermission()
                }

                // Fire-and-forget: its errors are swallowed inside processIntroCancelled.
                processIntroCancelled(introId, slideId)
            }
        }
    }

    fun processLocationStateChanged() {
        // Only analytics is touched here; location sending is driven by the flow in
        // listenLocation.
        analyticsManager.logLocationStateEvent()
    }

    // Called after the user accepts the dialog shown for MainNavigationAction.Logout. The auth
    // intro opens only after the logout request succeeds.
    fun processLogoutConfirm() {
        authRepository.logout()
            .observeOnMainThread()
            .subscribe { onLogoutSuccess() }
            .putIn(disposables)
    }

    // Translates actions raised by child screens into view-state calls. Every action that carries
    // a link, or a type with its arguments, is sent to the onOpenByLink dispatcher.
    fun processNavigationAction(action: MainNavigationAction) {
        when (action) {
            is MainNavigationAction.ShowMicroNotification -> {
                viewState.showMicroNotification(action.microNotification)
            }

            is MainNavigationAction.PushFragment -> {
                viewState.pushFragment(action.fragment)
            }

            is MainNavigationAction.PopFragment -> {
                viewState.popFragment(action.depth)
            }

            is MainNavigationAction.OpenScanner -> {
                viewState.switchTabToScanner()
            }

            is MainNavigationAction.OpenGoods -> {
                viewState.switchTabToGoods()
            }

            is MainNavigationAction.OpenWebChat -> {
                viewState.switchTabToChat(action.chatId, action.productId)
            }

            is MainNavigationAction.OpenByLink -> {
                onOpenByLink(action.link)
            }

            is MainNavigationAction.OpenBy -> {
                // OpenBy carries no category ids, payment methods or params. The coupons-heading
                // branches therefore get empty lists, and TROIKA_REPLENISH_ROUBLES_STATUS gets
                // null params.
                onOpenByLink(
                    type = action.type,
                    objectId = action.objectId,
                    symname = action.symname,
                    url = action.url,
                    partnerCategoryIds = null,
                    paymentMethods = null,
                    params = null
                )
            }

            // Logs nothing and sends no request; it only opens the auth intro screen.
            MainNavigationAction.OpenAuthIntro -> {
                viewState.openAuthIntro()
            }

            MainNavigationAction.OpenSignIn -> {
                viewState.openSignIn()
            }

            // Only shows the confirmation; the actual logout happens in processLogoutConfirm.
            MainNavigationAction.Logout -> {
                viewState.showLogoutConfirmation()
            }

            MainNavigationAction.PerformBack -> {
                viewState.performBack()
            }

            is MainNavigationAction.ClearTo -> {
                viewState.clearTo(action.to)
            }

            // Does not open the binding screen directly: the server's next step decides between
            // the binding screen and a result dialog.
            MainNavigationAction.OpenTroikaConfirmation -> {
                onOpenTroikaConfirmation()
            }

            MainNavigationAction.OpenWriteReplenishByNfc -> {
                // The write-by-NFC action opens the NFC screen; its result returns through
                // processNfcResult.
                viewState.openNfc()
            }

            MainNavigationAction.OpenSimActivation -> {
                viewState.openSimPromo()
            }

            MainNavigationAction.OpenSim -> {
                viewState.openSim()
            }

            is MainNavigationAction.OpenVideo -> {
                viewState.openVideo(action.videoId)
            }

            is MainNavigationAction.OpenIntro -> {
                // The intro is fetched from the server for this screen. Depending on what comes
                // back, onIntroLoaded opens the full intro, opens a modal intro, or only asks for
                // notifications.
                loadIntro(action.screen)
            }

            // The partners' map, pushed over the current tab.
            is MainNavigationAction.OpenOffers -> {
                viewState.pushFragment(offersRouter.getMapFragment())
            }

            // Sent by the cashback screens (scanners, goods products): their intro is the cashback one.
            MainNavigationAction.OpenIntroduction -> {
                loadIntro(IntroScreen.CASHBACK)
            }

            MainNavigationAction.OpenCallCenter -> {
                // The call center opens the Livetex chat or the feedback form, depending on a
                // status request.
                openCallCenter()
            }

            MainNavigationAction.OpenFeedBack -> {
                viewState.openFeedBack()
            }

            is MainNavigationAction.OpenStories -> {
                viewState.openStories(action.stories, action.id)
            }

            MainNavigationAction.OpenServices -> {
                // OpenServices and OpenBonusPlus switch to the same tab and differ only in the
                // header type selected.
                viewState.switchTabToBonusPlus(BonusPlusHeaderType.SERVICES)
            }

            is MainNavigationAction.OpenAdvertisingDialog -> {
                // Unlike most actions here, the advertising dialog is pushed as a dialog fragment
                // rather than as a fragment.
                viewState.pushDialogFragment(homeRouter.getAdvertiseDialogFragment(action.id))
            }

            MainNavigationAction.OpenBonusPlus -> {
                viewState.switchTabToBonusPlus(BonusPlusHeaderType.COUPONS)
            }
        }
    }

    // Opens rouble replenishment for the scanned card tag UID rather than for a card number. NFC
    // launch actions arrive here through onOpenByNfc.
    fun processNfcAction(cardTagUid: String) {
        viewState.pushFragment(
            troikaReplenishRouter.getTroikaReplenish(
                cardTagUid = cardTagUid,
                paymentType = TroikaReplenishPaymentType.ROUBLES
            )
        )
    }

    // The account is reloaded only when a result modal came back, and before its dialog is pushed.
    // An OK result without modal_data changes nothing.
    fun processNfcResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val resultModal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("modal_data", ResultModal::class.java)
        } else {
            result.data?.getParcelableExtra("modal_data")
        }

        if (resultModal != null) {
            loadAccount()
            viewState.pushDialogFragment(troikaReplenishRouter.getResultDialog(resultModal))
        }
    }

    fun processOpenMarketConfirmed() {
        // Reached after the user accepts the store prompt shown for ratings of 4 or more.
        viewState.openGooglePlay()
    }

    // The account is reloaded whatever the result code, so the profile reflects any reward for the
    // feedback.
    fun processRatingFeedbackResult(result: ActivityResult) {
        loadAccount()
    }

    // OK opens the SIM screen only when OPEN_SIM is returned. CANCELED can still carry a link,
    // which is then followed.
    fun processSimActivationResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val simActivation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getSerializableExtra(
                        "sim_activation",
                        SimActivationType::class.java
                    )
                } else {
                    result.data?.getSerializableExtra("sim_activation") as? SimActivationType
                }

                if (simActivation == SimActivationType.OPEN_SIM) {
                    viewState.openSim()
                }
            }

            Activity.RESULT_CANCELED -> {
                val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableExtra("link", Link::class.java)
                } else {
                    result.data?.getParcelableExtra("link")
                }

                if (link != null) {
                    onOpenByLink(link)
                }
            }
        }
    }

    // Same unpacking as the feedback and stories results: only RESULT_OK with a "link" extra
    // navigates.
    fun processSimResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("link", Link::class.java)
        } else {
            result.data?.getParcelableExtra("link")
        }

        if (link != null) {
            onOpenByLink(link)
        }
    }

    // Follows the link a story returns, for example a button inside a story; any other result code
    // is ignored.
    fun processStoriesResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val link = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("link", Link::class.java)
        } else {
            result.data?.getParcelableExtra("link")
        }

        if (link != null) {
            onOpenByLink(link)
        }
    }

    // The position indexes navBar.elements. getOrNull turns an out-of-range index into null, so
    // position 5 with four elements, or any position before the nav bar loads, does nothing. An
    // element without a type does nothing as well.
    fun processTooltipClick(position: Int) {
        val element = navBar?.elements?.getOrNull(position)

        element?.type?.let {
            viewState.switchTabTo(it)
        }
    }

    // Only the tooltip id is reported to the server and any error is ignored. The navBar held in
    // memory is not changed, so the same element keeps its tooltip data.
    fun processTooltipClosed(position: Int) {
        val element = navBar?.elements?.getOrNull(position)
        val tooltip = element?.tooltip ?: return

        systemRepository.closeTooltip(tooltip.id)
            .observeOnMainThread()
            .subscribe({}, {})
            .putIn(disposables)
    }

    // The label comes from the server-provided element, so tabs are logged by that label rather
    // than by position.
    fun logNavigationTabClick(position: Int) {
        val element = navBar?.elements?.getOrNull(position)
        if (element != null) {
            analyticsManager.logEvent("click", "tab", element.analyticsLabel)
        }
    }

    // Widget data is refreshed on every OK result, before and independently of whether a result
    // modal is present.
    fun processTroikaConfirmationResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        widgetManager.updateWidgetData()

        val resultModal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("modal_data", TroikaBindingResultModal::class.java)
        } else {
            result.data?.getParcelableExtra("modal_data")
        }

        if (resultModal != null) {
            viewState.pushDialogFragment(troikaConfirmationRouter.getResultDialogFragment(resultModal))
        }
    }

    //endregion

    //region Utils

    private fun checkRegion() {
        // Sends the current location with the third argument set to true and looks for a modal in
        // the response. When one is present, the region-change dialog is shown with that modal and
        // the returned region id. Any exception, including one from the location lookup, is
        // swallowed.
        coroutineScope.launch {
            // Failures while checking the region are ignored
            try {
                val location = locationManager.currentLocation() ?: return@launch
                val resultBody =
                    profileRepository.sendGeoLocation(location.latitude, location.longitude, true)
                        .await()

                val modal = resultBody.modal
                if (modal != null) {
                    viewState.pushDialogFragment(
                        profileRouter.getRegionChangeDialogFragment(
                            modal = modal,
                            regionId = resultBody.regionId
                        )
                    )
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun listenAppUpdateStatus() {
        // ofType passes on only UpdateStatus emissions from the subject. onUpdateStatusChanged
        // then acts only on DOWNLOADED, and errors end the subscription silently.
        appUpdateManager.updateSubject.ofType(UpdateStatus::class.java)
            .observeOnMainThread()
            .subscribe(
                { onUpdateStatusChanged(it) },
                {}
            )
            .putIn(disposables)
    }

    private fun listenLocation() {
        // Each non-null location from the flow is sent to the profile repository, and null
        // emissions are skipped. The block only starts an Rx subscription and does not suspend, so
        // collectLatest has nothing to cancel, and each send's subscription is added to
        // disposables.
        coroutineScope.launch {
            try {
                locationManager.locationFlow().collectLatest {
                    if (it != null) {
                        profileRepository.sendGeoLocation(it.latitude, it.longitude, true)
                            .observeOnMainThread()
                            .subscribe({}, {})
                            .putIn(disposables)
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun listenSessionEnd() {
        // hide() exposes the subject only as an observable. Each emission, meaning the session has
        // ended, opens the sign-in screen.
        authRepository.sessionEndSubject.hide()
            .observeOnMainThread()
            .subscribe({ viewState.openSignIn() }, {})
            .putIn(disposables)
    }

    private fun listenTroikaChange() {
        // Any Troika change reloads the account, so balances and card data are fetched again.
        troikaRepository.troikaChangeSubject
            .observeOnMainThread()
            .subscribe {
                loadAccount()
            }
            .putIn(disposables)
    }

    private fun loadAccount() {
        // Nothing in this class uses the emitted account, and errors have no handler here. Callers
        // use it only to request fresh account data after actions that change it.
        profileRepository.getAccount()
            .observeOnMainThread()
            .subscribe()
            .putIn(disposables)
    }

    // Load errors are ignored, so a failed request shows nothing and does not ask for
    // notifications.
    private fun loadIntro(screen: IntroScreen) {
        introRepository.getMainIntro(screen)
            .observeOnMainThread()
            .subscribe(
                { onIntroLoaded(it, screen) },
                {}
            )
            .putIn(disposables)
    }

    private fun loadNavBar() {
        // Only the success path is handled. A failed load leaves navBar null and never dispatches
        // gorodAction.
        systemRepository.getSystemNavBar()
            .observeOnMainThread()
            .subscribe({ onNavBarLoaded(it) })
            .putIn(disposables)
    }

    private fun loadRating() {
        // When the server returns a rateApp, the rating dialog is pushed. Results keyed "rating"
        // come back through processDialogResult.
        ratingRepository.getRating()
            .observeOnMainThread()
            .subscribe {
                val rateApp = it.rateApp
                if (rateApp != null) {
                    viewState.pushDialogFragment(ratingRouter.getRatingDialog(rateApp))
                }
            }
            .putIn(disposables)
    }

    // The server resolves the id, a deep-link path, into a Link, which then goes through
    // onOpenByLink; errors are ignored.
    private fun loadSystemLink(id: String) {
        systemRepository.getSystemLink(id)
            .observeOnMainThread()
            .subscribe(
                { onSystemLinkLoaded(it) },
                {}
            )
            .putIn(disposables)
    }

    // There are four outcomes. With no splash screen on HOME, the view only asks for
    // notifications. With no splash screen on any other screen, nothing happens. A
    // MODAL_TEXT_IMAGE splash opens the modal intro, and any other view opens the full intro
    // screen.
    private fun onIntroLoaded(intro: Intro, screen: IntroScreen) {
        val splashScreen = intro.splashScreen
        if (splashScreen == null && screen == IntroScreen.HOME) {
            viewState.requestNotificationsPermission()
            return
        }

        if (splashScreen != null && splashScreen.view != IntroView.MODAL_TEXT_IMAGE) {
            viewState.openIntro(splashScreen, screen)
            return
        }

        if (splashScreen != null && splashScreen.view == IntroView.MODAL_TEXT_IMAGE) {
            viewState.openModalIntro(splashScreen)
            return
        }
    }

    private fun onLogoutSuccess() {
        viewState.openAuthIntro()
    }

    // navBar is stored before anything else so that the tab and tooltip handlers can resolve
    // positions. The launch action is dispatched only after the navigation is shown.
    internal fun onNavBarLoaded(navBar: SystemNavBar) {
        this.navBar = navBar

        viewState.showNavigation(navBar)
        processGorodAction()
    }

    // A Link without a type is dropped. Link params are not carried over; only deep links parsed
    // in processDeepLink supply params.
    private fun onOpenByLink(link: Link) {
        val linkType = link.type ?: return

        onOpenByLink(
            type = linkType,
            objectId = link.objectId,
            symname = link.symname,
            url = link.url,
            partnerCategoryIds = link.partnerCategoryIds,
            paymentMethods = link.paymentMethods,
            params = null
        )
    }

    // NFC launches reuse the same path as a tag scanned while the app is running.
    private fun onOpenByNfc(action: GorodAction.Nfc) {
        processNfcAction(action.uid)
    }

    // A CHAT link switches to the chat tab using objectUid rather than objectId. For any other
    // type only the type and objectId are passed, and a push without a body link or type does
    // nothing.
    private fun onOpenByPush(push: GorodAction.Push) {
        if (push.bodyLink?.type == LinkType.CHAT) {
            viewState.switchTabToChat(chatId = push.bodyLink?.objectUid)
            return
        }

        val bodyLink = push.bodyLink?.type ?: return
        onOpenByLink(
            type = bodyLink,
            objectId = push.bodyLink?.objectId,
            symname = null,
            url = null,
            partnerCategoryIds = null,
            paymentMethods = null,
            params = null
        )
    }

    // The widget link type selects the Troika screen or a replenishment mode for action.objectId.
    // AUTHORIZATION only refreshes the widget data, and a null or any other type is ignored.
    private fun onOpenByWidget(action: GorodAction.WidgetAction) {
        when (action.link?.type) {
            WidgetLinkType.TROIKA -> {
                viewState.pushFragment(servicesRouter.getTroikaFragment(action.objectId))
            }

            WidgetLinkType.TROIKA_REPLENISH_ROUBLES -> {
                viewState.pushFragment(
                    troikaReplenishRouter.getTroikaReplenish(
                        troikaNumber = action.objectId,
                        paymentType = TroikaReplenishPaymentType.ROUBLES
                    )
                )
            }

            WidgetLinkType.TROIKA_REPLENISH_BONUSES -> {
                viewState.pushFragment(
                    troikaReplenishRouter.getTroikaReplenish(
                        troikaNumber = action.objectId,
                        paymentType = TroikaReplenishPaymentType.BONUSES
                    )
                )
            }

            WidgetLinkType.AUTHORIZATION -> {
                widgetManager.updateWidgetData()
            }

            else -> {}
        }
    }

    // Asks the server for the next binding step instead of opening the binding screen directly.
    // Only success is handled.
    private fun onOpenTroikaConfirmation() {
        troikaRepository.getBindingNextStep()
            .observeOnMainThread()
            .subscribe({ onTroikaConfirmationNextStepLoadingSuccess(it) })
            .putIn(disposables)
    }

    // Reports that the user postponed rating, identified by the RateApp token; errors have no
    // handler here.
    private fun onRatingCancelled(rateApp: RateApp) {
        ratingRepository.sendPostPone(rateApp.token)
            .observeOnMainThread()
            .subscribe()
            .putIn(disposables)
    }

    // The rating is split at 4. For example, 4.5 shows the store prompt and sends "4" (toInt
    // truncates), then reloads the account. A rating of 3.9 opens the feedback screen with "3" and
    // sends no rating here.
    private fun onRatingSuccess(rating: Float, rateApp: RateApp) {
        if (rating >= 4f) {
            viewState.showOpenMarketConfirmation()

            ratingRepository.sendRating(rateApp.token, rating.toInt().toString())
                .observeOnMainThread()
                .subscribe({ loadAccount() }, {})
                .putIn(disposables)
        } else {
            viewState.openRatingFeedback(rating.toInt().toString(), rateApp)
        }
    }

    internal fun onSystemLinkLoaded(link: Link) {
        onOpenByLink(link)
    }

    // TROIKA_BIND opens the binding screen. Any other step shows the result dialog when a modal is
    // present, and does nothing otherwise.
    internal fun onTroikaConfirmationNextStepLoadingSuccess(result: TroikaBindingNextStep) {
        if (result.nextStep == TroikaBindingNextStepType.TROIKA_BIND) {
            viewState.openTroikaConfirmation()
            return
        }

        val modal = result.modal
        if (modal != null) {
            viewState.pushDialogFragment(
                troikaConfirmationRouter.getResultDialogFragment(
                    modal
                )
            )
        }
    }

    private fun onTroikaConfirmationResultSuccess(
        link: TroikaBindingResultModalButtonLink?,
        modal: TroikaBindingResultModal?
    ) {
        // A button link asking to bind takes precedence over the modal, even when both are
        // present.
        if (link?.type == TroikaBindingResultModalButtonLinkType.TROIKA_BIND) {
            viewState.openTroikaConfirmation()
            return
        }

        if (modal != null) {
            viewState.pushDialogFragment(troikaConfirmationRouter.getResultDialogFragment(modal))
            return
        }
    }

    private fun onUpdateStatusChanged(status: UpdateStatus) {
        // Other statuses, such as progress updates, are ignored; only a finished download offers
        // the update dialog.
        if (status == UpdateStatus.DOWNLOADED) {
            viewState.showUpdateDialog()
        }
    }

    // When chat is available the Livetex chat opens, and otherwise the feedback form does. If the
    // status request fails, nothing opens.
    private fun openCallCenter() {
        systemRepository.getSystemCallCenterStatus()
            .observeOnMainThread()
            .subscribe({
                if (it.chatAvailable) {
                    viewState.openLivetex()
                } else {
                    viewState.openFeedBack()
                }
            }, {})
            .putIn(disposables)
    }

    // A deep link without a URI does nothing. A URI with path segments is resolved by the server
    // through loadSystemLink. Otherwise the query is read directly: "type" is uppercased and
    // matched to a LinkType name, "object_id" is parsed as a Long, and the remaining query
    // parameters become params. For example, ?type=troika_replenish_roubles_status&order=12 gives
    // TROIKA_REPLENISH_ROUBLES_STATUS with a null objectId and params {order=12}.
    private fun processDeepLink(deepLink: GorodAction.DeepLink) {
        val uri = deepLink.url

        if (uri != null) {
            if (uri.pathSegments.isNotEmpty()) {
                loadSystemLink(uri.path.toString())
            } else {
                try {
                    val link = uri.getQueryParameter("type")
                    val objectId = uri.getQueryParameter("object_id")

                    val linkType = link?.uppercase()
                    // A non-numeric object_id becomes null, so branches that need an id fall
                    // through.
                    val linkId = objectId?.toLongOrNull()

                    val params = uri.getQueryParametersMap()
                    // The two keys already used are removed, so params holds only the extra
                    // arguments forwarded to the status screen.
                    params.remove("type")
                    params.remove("object_id")

                    // valueOf throws IllegalArgumentException for a name that LinkType does not
                    // define, and the catch below then drops the link.
                    onOpenByLink(
                        type = LinkType.valueOf(linkType ?: ""),
                        objectId = linkId,
                        symname = null,
                        url = null,
                        partnerCategoryIds = null,
                        paymentMethods = null,
                        params = params
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun processIntroCancelled(introId: Long, slideId: Long) {
        // Reports which intro and slide were dismissed; both ids may be 0 when the result carried
        // none. Errors are ignored.
        introRepository.sendIntroClosed(introId, slideId)
            .observeOnMainThread()
            .subscribe({}, {})
            .putIn(disposables)
    }

    private fun sendPushToken() {
        // Fetches the push token and then registers it with the "add" action. A failure in either
        // step is ignored.
        firebaseManager.getToken()
            .flatMap { profileRepository.manageDeviceToken(it, "add") }
            .observeOnMainThread()
            .subscribe({}, {})
            .putIn(disposables)
    }

    // Central link dispatcher. The first branch whose type matches, and whose required argument is
    // present, wins. A null type, or a type whose conditions all fail, does nothing. Branches that
    // need objectId fall through when it is null. For example, DEAL without an id opens nothing,
    // while RESTAURANT without an id still opens the restaurant list.
    private fun onOpenByLink(
        type: LinkType?,
        objectId: Long?,
        symname: String?,
        url: String?,
        partnerCategoryIds: List<Long>?,
        paymentMethods: List<String>?,
        params: Map<String, String>?
    ) {
        // PARTNERS_SECTION and BONUS_PLUS_PARTNERS open the same partners list, as do
        // OFFERS_PARTNER_CATEGORY and BONUS_PLUS_PARTNERS_CATEGORY with an id.
        if (type == LinkType.PARTNERS_SECTION) {
            viewState.pushFragment(bonusPlusRouter.getBonusPlusPartnersFragment())
        } else if (type == LinkType.PARTNER_PAYMENT_TOKEN && objectId != null) {
            viewState.pushFragment(servicesRouter.getCodePaymentFragment(objectId))
        } else if (type == LinkType.PARTNER && objectId != null) {
            viewState.pushFragment(offersRouter.getPartnerCardFragment(objectId))
        } else if (type == LinkType.DEALS_SECTION) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.DEALS)
        } else if (type == LinkType.DEAL && objectId != null) {
            viewState.pushFragment(offersRouter.getDealDetailsFragment(objectId))
        } else if (type == LinkType.OFFERS) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.CASHBACK)
        } else if (type == LinkType.OFFERS_PARTNER_CATEGORY && objectId != null) {
            viewState.pushFragment(bonusPlusRouter.getBonusPlusPartnersFragment(objectId))
        } else if (type == LinkType.PROFILE_NOTIFICATIONS) {
            viewState.pushFragment(profileRouter.getNotificationFragment())
        } else if (type == LinkType.PROFILE_OPERATIONS) {
            viewState.pushFragment(profileRouter.getHistoryOperationFragment())
        } else if (type == LinkType.PROFILE) {
            // PROFILE and PROFILE_OTHER open the same default profile screen; only PROFILE_AVATAR
            // selects a tab.
            viewState.pushFragment(profileRouter.getProfileFragment())
        } else if (type == LinkType.PROFILE_OTHER) {
            viewState.pushFragment(profileRouter.getProfileFragment())
        } else if (type == LinkType.PROFILE_AVATAR) {
            viewState.pushFragment(profileRouter.getProfileFragment(ProfileTab.AVATAR))
        } else if (type == LinkType.AVATAR_ITEM_CHARACTER) {
            viewState.pushFragment(profileRouter.getAvatarShop(AvatarShopTab.CHARACTERS))
        } else if (type == LinkType.AVATAR_ITEM_BACKGROUND) {
            viewState.pushFragment(profileRouter.getAvatarShop(AvatarShopTab.BACKGROUNDS))
        } else if (type == LinkType.AVATAR_ITEM_OWNED) {
            viewState.pushFragment(profileRouter.getAvatarShop(AvatarShopTab.PURCHASES))
        } else if (type == LinkType.ACHIEVEMENTS_SECTION) {
            viewState.pushFragment(profileRouter.getAchievementsFragment())
        } else if (type == LinkType.ACHIEVEMENT && objectId != null) {
            viewState.pushFragment(profileRouter.getAchievementsFragment(objectId))
        } else if (type == LinkType.SHOP_PRODUCT_SUBSCRIPTION && objectId != null) {
            viewState.pushDialogFragment(marketRouter.getServicesSubscribeDialogFragment(objectId))
        } else if (type == LinkType.SHOP_SERVICE_SHOWCASE && objectId != null) {
            viewState.openWebService(objectId)
        } else if (type == LinkType.SHOP_ORDER && objectId != null) {
            viewState.pushFragment(marketRouter.getOrdersFragment(objectId))
        } else if (type == LinkType.SHOP_ORDERS_SECTION) {
            viewState.pushFragment(marketRouter.getOrdersFragment())
        } else if (type == LinkType.SERVICE_WIFI) {
            viewState.pushFragment(maximaRouter.getMaximaFragment())
        } else if (type == LinkType.SERVICE_SHOWCASE && objectId != null) {
            viewState.switchTabToShowCase(objectId)
        } else if (type == LinkType.SERVICES) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.SERVICES)
        } else if (type == LinkType.SERVICES_GOROD) {
            viewState.pushFragment(servicesRouter.getGorodCardFragment())
        } else if (type == LinkType.COUPONS_SECTION) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.COUPONS)
        } else if (type == LinkType.COUPONS_SECTION_HEADING && objectId != null) {
            // Missing category ids or payment methods become empty lists. The
            // BONUS_PLUS_COUPONS_HEADING branch below does the same.
            viewState.pushFragment(
                bonusPlusRouter.getCouponsHeadingFragment(
                    objectId,
                    partnerCategoryIds ?: listOf(),
                    paymentMethods ?: listOf()
                )
            )
        } else if (type == LinkType.COUPON && objectId != null) {
            viewState.pushFragment(marketRouter.getCouponCardFragment(objectId))
        } else if (type == LinkType.QUESTS_SECTION) {
            viewState.pushFragment(profileRouter.getQuestsFragment())
        } else if (type == LinkType.QUESTS_GROUP && objectId != null) {
            viewState.pushFragment(profileRouter.getQuestsFragment(objectId))
        } else if (type == LinkType.SCANNED_CHEQUE && objectId != null) {
            viewState.pushFragment(goodsRouter.getGoodsChequeInfoFragment(objectId))
        } else if (type == LinkType.SCANNED_GOODS_SECTION) {
            viewState.pushFragment(goodsRouter.getGoodsScanHistoryFragment())
        } else if (type == LinkType.SCANNED_CHEQUES_SECTION) {
            viewState.pushFragment(goodsRouter.getChequesFragment())
        } else if (type == LinkType.SCANNER) {
            // SCANNER, GOODS_SECTION and CASHBACK switch tabs rather than pushing a fragment.
            viewState.switchTabToScanner()
        } else if (type == LinkType.GOODS_SECTION) {
            viewState.switchTabToGoods()
        } else if (type == LinkType.GOODS_FAVOURITES) {
            viewState.pushFragment(goodsRouter.getGoodsFavoritesFragment())
        } else if (type == LinkType.ONBOARDING) {
            viewState.pushFragment(onboardingRouter.getOnboardingFragment())
        } else if (type == LinkType.CASHBACK) {
            viewState.switchTabToGoods()
        } else if (type == LinkType.CASHBACK_DEAL_SECTION_CATEGORY && objectId != null) {
            viewState.pushFragment(goodsRouter.getDealsFragment(objectId))
        } else if (type == LinkType.HOME) {
            viewState.switchTabToHome()
        } else if (type == LinkType.TROIKA && objectId != null) {
            viewState.pushFragment(servicesRouter.getTroikaFragment(objectId))
        } else if (type == LinkType.TROIKA_VISITS_HISTORY) {
            viewState.pushFragment(servicesRouter.getTravelHistoryFragment())
        } else if (type == LinkType.TROIKA_REPLENISH_OPERATIONS) {
            viewState.pushFragment(servicesRouter.getReplenishOperationsFragment())
        } else if (type == LinkType.TROIKA_REPLENISH_ROUBLES_SUCCESS && objectId != null) {
            // The card is pushed first and the success screen after it, so both are added in one
            // call.
            viewState.pushFragment(servicesRouter.getTroikaFragment(objectId))
            viewState.pushFragment(troikaReplenishRouter.getSuccessReplenishFragment())
        } else if (type == LinkType.TROIKA_REPLENISH_ROUBLES_STATUS) {
            // Only deep links fill params; links from other sources reach this branch with null
            // params.
            viewState.pushFragment(troikaReplenishRouter.getSuccessReplenishFragment(params = params))
        } else if (type == LinkType.TROIKA_BIND) {
            onOpenTroikaConfirmation()
        } else if (type == LinkType.TROIKA_REPLENISH_WRITE_METHODS) {
            viewState.pushDialogFragment(troikaReplenishRouter.getWritingMethodsDialog())
        } else if (type == LinkType.TROIKA_REPLENISH_ROUBLES) {
            // Unlike the TROIKA branch, objectId is passed even when null, so replenishment also
            // opens without a card number.
            viewState.pushFragment(
                troikaReplenishRouter.getTroikaReplenish(
                    troikaNumber = objectId,
                    paymentType = TroikaReplenishPaymentType.ROUBLES
                )
            )
        } else if (type == LinkType.TROIKA_REPLENISH_BONUSES) {
            viewState.pushFragment(
                troikaReplenishRouter.getTroikaReplenish(
                    troikaNumber = objectId,
                    paymentType = TroikaReplenishPaymentType.BONUSES
                )
            )
        } else if (type == LinkType.TROIKA_REPLENISH_WRITE_TERMINAL) {
            viewState.pushFragment(troikaReplenishRouter.getHowToWriteReplenish(type = TroikaReplenishWriteMethodType.TERMINAL))
        } else if (type == LinkType.URL && !url.isNullOrBlank()) {
            viewState.openLinkInBrowser(url)
        } else if (type == LinkType.PDF && !url.isNullOrBlank()) {
            viewState.pushFragment(helpRouter.getPdfFragment(url))
        } else if (type == LinkType.POLL && objectId != null) {
            viewState.openPoll(objectId)
        } else if (type == LinkType.TRAINING && objectId != null) {
            viewState.openTraining(objectId)
        } else if (type == LinkType.VIDEO && objectId != null) {
            // VIDEO links open the same player as MainNavigationAction.OpenVideo, keyed by
            // objectId.
            viewState.openVideo(objectId)
        } else if (type == LinkType.PAGE && objectId != null) {
            // For PAGE, objectId is checked before symname, so a link carrying both opens by id.
            viewState.openRegulations(objectId)
        } else if (type == LinkType.PAGE && symname != null) {
            // For PAGE_SCREEN the order is reversed: symname is checked before objectId, so the
            // Regulation is built by type name.
            viewState.openRegulations(symname)
        } else if (type == LinkType.PAGE_SCREEN && symname != null) {
            viewState.pushFragment(
                helpRouter.getDocumentFragment(
                    Regulation(
                        type = symname,
                        id = null
                    )
                )
            )
        } else if (type == LinkType.PAGE_SCREEN && objectId != null) {
            viewState.pushFragment(
                helpRouter.getDocumentFragment(
                    Regulation(
                        type = null,
                        id = objectId
                    )
                )
            )
        } else if (type == LinkType.RESTAURANT && objectId != null) {
            // With an id, the restaurant list is pushed and then the restaurant on top of it.
            // Without an id, the next branch opens only the list.
            viewState.pushFragment(leClickRouter.getLeClickFragment())
            viewState.pushFragment(leClickRouter.getLeClickRestaurantFragment(objectId))
        } else if (type == LinkType.RESTAURANT) {
            viewState.pushFragment(leClickRouter.getLeClickFragment())
        } else if (type == LinkType.RESTAURANTS_SECTION) {
            viewState.pushFragment(leClickRouter.getLeClickFragment())
        } else if (type == LinkType.RESTAURANT_BOOKING && objectId != null) {
            viewState.pushFragment(leClickRouter.getLeClickBookingFragment(objectId))
        } else if (type == LinkType.RESTAURANTS_SECTION_CATEGORY && objectId != null) {
            viewState.pushFragment(leClickRouter.getRestaurantsFragment(objectId))
        } else if (type == LinkType.CALL_CENTER) {
            openCallCenter()
        } else if (type == LinkType.PROMO_CODE) {
            // symname is passed even when null; the promo codes router receives it as is.
            viewState.pushFragment(promoCodeRouter.getPromoCodesFragment(symname))
        } else if (type == LinkType.SIM_MAIN) {
            viewState.openSim()
        } else if (type == LinkType.SIM_LANDING) {
            viewState.openSimPromo()
        } else if (type == LinkType.SUBSCRIPTION) {
            viewState.pushFragment(subscriptionRouter.getSubscriptionFragment())
        } else if (type == LinkType.SUBSCRIPTION_SETTINGS) {
            // Settings are pushed after the subscription screen, so both are added in one call.
            viewState.pushFragment(subscriptionRouter.getSubscriptionFragment())
            viewState.pushFragment(subscriptionRouter.getSubscriptionSettings())
        } else if (type == LinkType.SUBSCRIPTION_START) {
            // SUBSCRIPTION_START passes true to the subscription screen, which plain SUBSCRIPTION
            // does not.
            viewState.pushFragment(subscriptionRouter.getSubscriptionFragment(true))
        } else if (type == LinkType.EXPIRING_BONUSES) {
            viewState.pushFragment(expiringBonusesRouter.getExpiredBonusesFragment())
        } else if (type == LinkType.FAVOURITES_SECTION) {
            viewState.pushFragment(favouriteRouter.getFavouriteFragment())
        } else if (type == LinkType.FACILITIES) {
            viewState.pushFragment(facilitiesRouter.getFacilitiesFragment())
        } else if (type == LinkType.BONUS_PLUS) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.COUPONS)
        } else if (type == LinkType.BONUS_PLUS_DEALS) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.DEALS)
        } else if (type == LinkType.BONUS_PLUS_CASHBACK) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.CASHBACK)
        } else if (type == LinkType.BONUS_PLUS_COUPONS) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.COUPONS)
        } else if (type == LinkType.BONUS_PLUS_COUPONS_HEADING && objectId != null) {
            viewState.pushFragment(
                bonusPlusRouter.getCouponsHeadingFragment(
                    objectId,
                    partnerCategoryIds ?: listOf(),
                    paymentMethods ?: listOf()
                )
            )
        } else if (type == LinkType.BONUS_PLUS_PARTNERS) {
            viewState.pushFragment(bonusPlusRouter.getBonusPlusPartnersFragment())
        } else if (type == LinkType.BONUS_PLUS_PARTNERS_CATEGORY && objectId != null) {
            viewState.pushFragment(bonusPlusRouter.getBonusPlusPartnersFragment(objectId))
        } else if (type == LinkType.BONUS_PLUS_SERVICES) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.SERVICES)
        } else if (type == LinkType.BONUS_PLUS_RAFFLES) {
            viewState.switchTabToBonusPlus(BonusPlusHeaderType.RAFFLES)
        } else if (type == LinkType.FAQ) {
            // symname holds the category id here. When it is null, `return` leaves without pushing
            // anything. A symname that is not a number makes toLong throw NumberFormatException
            // out of this method.
            viewState.pushFragment(
                helpRouter.getFaqCategoryFragment(
                    categoryId = symname?.toLong() ?: return,
                    faqId = objectId
                )
            )
        }
    }

    //endregion
}
