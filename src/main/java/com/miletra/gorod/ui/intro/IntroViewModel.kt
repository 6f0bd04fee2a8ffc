/*
 * Runs the intro screen's startup and intro flow on an Orbit MVI container that starts in a full
 * Loading state. On creation it runs startApp. startApp checks for an app update when Google
 * services are available, then does the system app check. The system check either shows a modal
 * dialog, whose result returns through processDialogResult, or calls sendActions. sendActions logs
 * an install or update event and calls launch. launch sends authenticated users to sign-in and
 * loads the intro slides once for everyone else. The loaded intro and updateType are kept as
 * fields that later click and dialog handlers read.
 */
package com.miletra.gorod.ui.intro

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import com.miletra.gorod.model.ErrorDialogType
import com.miletra.gorod.ui.intro.error_dialog.ErrorDialogFragment
import com.miletra.gorod.ui.intro.system_info.SystemInfoDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.Constants
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IAppUpdateManager
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.model.entity.AvailableAppUpdateType
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.storage.IPreferences

class IntroViewModel(
    private val gorodAction: GorodAction,
    private val intoRepository: IIntroRepository,
    private val preferences: IPreferences,
    private val locationManager: ILocationManager,
    private val systemRepository: ISystemRepository,
    private val analyticsManager: IAnalyticsManager,
    private val appUpdateManager: IAppUpdateManager,
) : ViewModel(), ContainerHost<IntroScreenState, IntroSideEffect> {

    /**
     * Set only by startApp after checkAppUpdate succeeds. It stays null when Google services are
     * missing or the check throws, so the update links in processDialogResult then fall back to
     * OpenMarket.
     */
    var updateType: AvailableAppUpdateType? = null

    /**
     * The onCreate block starts the startup chain through startApp, so the screen only has to
     * observe state and side effects.
     */
    override val container = container<IntroScreenState, IntroSideEffect>(IntroScreenState(screenState = ScreenState.Loading())) {
        startApp()
    }

    /**
     * Cached by loadIntro. While it is null, the sign-in and close handlers have no splash screen
     * id and send nothing to the repository.
     */
    private var intro: Intro? = null

    fun process(action: IntroViewAction) {
        when (action) {
            is IntroViewAction.OnRetryClick -> processRetryClick()
            is IntroViewAction.OnCloseClick -> processCloseClick(action.page)
            is IntroViewAction.OnSignInClick -> processSignInClick(action.isLastSlide)
            is IntroViewAction.OnUnAuthorizedReplenishClick -> processUnAuthorizedReplenishClick()
        }
    }

    // Logs an install or update event when the stored version code is missing or older, then launches
    internal fun sendActions() {
        // No stored version means a first install. For example, stored 200 logs an update and
        // stores 242, stored 242 only launches, and null logs an install.
        when (preferences.lastVersionCode) {
            null -> {
                analyticsManager.logInstallEvent()
                preferences.lastVersionCode = 242
                launch()
            }

            else -> when {
                // The !! cannot fail because null was matched by the branch above.
                preferences.lastVersionCode!! < 242 -> {
                    analyticsManager.logUpdateEvent()
                    preferences.lastVersionCode = 242
                    launch()
                }

                else -> launch()
            }
        }
    }

    private fun launch() = intent {
        analyticsManager.logLaunchEvent()
        // The intro is shown only to unauthenticated users, and only while the shown flag is
        // false. A user who has already seen it gets an empty screen state.
        if (!preferences.isAuthenticated) {
            if (preferences.isIntroScreensShown) {
                reduce { state.copy(screenState = ScreenState.None) }
                return@intent
            }
            // The flag is set before loading, so a failed load still counts as shown on the next
            // launch. Retry calls loadIntro directly and skips this check.
            preferences.isIntroScreensShown = true
            loadIntro()
            return@intent
        }
        // For authenticated users the Loading state stays for 300 ms after the sign-in event is
        // posted, and only then is it cleared.
        postSideEffect(IntroSideEffect.OpenSignIn(gorodAction))
        delay(300)
        reduce { state.copy(screenState = ScreenState.None) }
    }

    private fun processUnAuthorizedReplenishClick() = intent {
        postSideEffect(IntroSideEffect.OpenUnauthorizedReplenish(null))
    }

    private fun processSignInClick(isLastSlide: Boolean) = intent {
        val id = intro?.splashScreen?.id
        // Completion is reported only from the last slide with a known splash id. Any other
        // sign-in click opens sign-in without a server call.
        if (id == null || !isLastSlide) {
            postSideEffect(IntroSideEffect.OpenSignIn(gorodAction))
            return@intent
        }
        try {
            reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }
            intoRepository.sendIntroCompleted(id = id).await()
            reduce { state.copy(screenState = ScreenState.None) }
            // Sign-in opens only after the completion request succeeds. On failure the user sees
            // the error and stays on the intro.
            postSideEffect(IntroSideEffect.OpenSignIn(gorodAction))
        } catch (t: Throwable) {
            // Only ClientException messages reach the user. Any other failure shows the error with
            // a null message.
            val message = if (t is ClientException) t.message else null
            postSideEffect(IntroSideEffect.ShowError(message))
            reduce { state.copy(screenState = ScreenState.None) }
        }
    }

    private fun processCloseClick(page: Int) = intent {
        try {
            val splashScreenId = intro?.splashScreen?.id ?: return@intent
            // getOrNull covers a page outside the slide list. For example, page 5 with 3 slides
            // returns with no request and no loading.
            val splashScreenSlideId = intro?.splashScreen?.slides?.getOrNull(page)?.id ?: return@intent
            // Loading is shown only once there is a close to send, so the returns above leave none.
            reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }
            intoRepository.sendIntroClosed(splashScreenId, splashScreenSlideId).await()
            // Clearing the slides removes the intro from the screen once the close is recorded.
            reduce { state.copy(screenState = ScreenState.None, slides = null) }
        } catch (t: Throwable) {
            val message = if (t is ClientException) t.message else null
            postSideEffect(IntroSideEffect.ShowError(message))
            reduce { state.copy(screenState = ScreenState.None) }
        }
    }

    private fun processRetryClick() {
        loadIntro()
    }

    private fun startApp() = intent {
        // Without Google services the in-app update check is skipped entirely.
        if (!locationManager.isGmsAvailable()) {
            systemAppCheck()
            return@intent
        }
        try {
            updateType = appUpdateManager.checkAppUpdate().await()
            // Only an already DOWNLOADED update shows the update dialog here. UPDATE_AVAILABLE is
            // kept in updateType and used later when a dialog link asks for an update.
            when (updateType == AvailableAppUpdateType.DOWNLOADED) {
                true -> postSideEffect(IntroSideEffect.ShowUpdateDialog)
                false -> systemAppCheck()
            }
        } catch (_: Throwable) {
            systemAppCheck()
        }
    }

    private fun loadIntro() = intent {
        try {
            // A non-transparent Loading covers the whole screen, unlike the transparent one used
            // for click requests.
            reduce { state.copy(screenState = ScreenState.Loading()) }
            val intro = intoRepository.getAuthIntro().await()
            this@IntroViewModel.intro = intro
            reduce { state.copy(screenState = ScreenState.None, slides = intro.splashScreen?.slides) }
        } catch (t: Throwable) {
            val message = if (t is ClientException) t.message else null
            // A failed load becomes an on-screen Error state rather than a side effect, and
            // OnRetryClick calls loadIntro again.
            reduce { state.copy(screenState = ScreenState.Error(subtitle = message)) }
        }
    }

    /**
     * ClientException maps to the server-error dialog. Every other throwable maps to the
     * no-connection dialog.
     */
    private fun onError(throwable: Throwable) = intent {
        if (throwable is ClientException) {
            postSideEffect(IntroSideEffect.ShowDialog(ErrorDialogFragment.newInstance(ErrorDialogType.SERVER_ERROR)))
        } else {
            postSideEffect(IntroSideEffect.ShowDialog(ErrorDialogFragment.newInstance(ErrorDialogType.NO_CONNECTION)))
        }
    }

    fun systemAppCheck() = intent {
        try {
            // A null response and a response without a modal both go on to sendActions.
            val modal = systemRepository.getSystemAppCheck().await()?.modal
            if (modal == null) {
                sendActions()
                return@intent
            }
            // The dialog's answer comes back through processDialogResult under the
            // "splash_system_info" key.
            postSideEffect(IntroSideEffect.ShowDialog(SystemInfoDialogFragment.newInstance(modal)))
        } catch (t: Throwable) {
            onError(t)
        }
    }

    fun processFlexibleUpdateResult(result: ActivityResult) = intent {
        when (result.resultCode) {
            // A successful flexible update dismisses the dialog and goes on with launch. A cancel
            // repeats the system check, and any other result code does nothing.
            Activity.RESULT_OK -> {
                postSideEffect(IntroSideEffect.DismissDialog)
                sendActions()
            }

            Activity.RESULT_CANCELED -> {
                systemAppCheck()
            }
        }
    }

    /**
     * Only a cancel is handled, by repeating the system check. Other result codes leave the screen
     * unchanged.
     */
    fun processImmediateUpdateResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> {
                systemAppCheck()
            }
        }
    }

    fun processDialogResult(
        requestKey: String,
        data: Bundle
    ) = intent {
        when (requestKey) {
            "splash_system_info" -> {
                // API 33 and above use the typed getSerializable. Older versions use a safe cast,
                // so a missing or wrong-typed value yields null and nothing is posted.
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    true -> data.getSerializable("link_type", LinkType::class.java)
                    false -> data.getSerializable("link_type") as? LinkType
                }?.let {
                    when (it) {
                        // The in-app flexible update is used only when startApp found
                        // UPDATE_AVAILABLE. Otherwise the store is opened.
                        LinkType.SOFT_UPDATE -> when (updateType == AvailableAppUpdateType.UPDATE_AVAILABLE) {
                            true -> postSideEffect(IntroSideEffect.StartUpdate(Constants.InAppUpdateCode.FLEXIBLE))
                            else -> postSideEffect(IntroSideEffect.OpenMarket)
                        }

                        LinkType.HARD_UPDATE -> when (updateType == AvailableAppUpdateType.UPDATE_AVAILABLE) {
                            true -> postSideEffect(IntroSideEffect.StartUpdate(Constants.InAppUpdateCode.IMMEDIATE))
                            else -> postSideEffect(IntroSideEffect.OpenMarket)
                        }
                        // ENTER continues startup as if no modal had been returned.
                        LinkType.ENTER -> sendActions()
                        LinkType.EXIT -> postSideEffect(IntroSideEffect.Exit)
                        // RECHECK requests the system app check again, which may show another
                        // modal.
                        LinkType.RECHECK -> systemAppCheck()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The updateType parameter shadows the property of the same name, and only the parameter is
     * passed to the manager.
     */
    fun startAppUpdate(
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>,
        updateType: Int
    ) {
        appUpdateManager.startAppUpdate(updateLauncher, updateType)
    }
}
