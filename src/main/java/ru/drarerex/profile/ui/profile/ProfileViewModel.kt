/*
 * Drives the profile screen through an Orbit MVI container: every UI action enters through process
 * and is handled in its own intent, which either reduces ProfileScreenState or posts a
 * ProfileSideEffect for the view to carry out. When the container starts, the constructor's tab
 * goes through the same path as a tab click, so it is logged, stored in state, and its intro is
 * opened. The avatar flow runs in steps: source choice, then gallery or camera permission, then a
 * temp URI for the camera, then the resulting temp file, then updateAvatar.
 */
package ru.drarerex.profile.ui.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ProfileTab
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.profile.ui.settings.SettingsFragment
import java.io.File

class ProfileViewModel(
    private val tab: ProfileTab,
    private val profileRepository: IProfileRepository,
    private val fileManager: IFileManager,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<ProfileScreenState, ProfileSideEffect> {

    /**
     * The start block runs processTabClick once with the constructor's tab, so the first tab is
     * set from there rather than in initialState.
     */
    override val container: Container<ProfileScreenState, ProfileSideEffect> = container(
        initialState = ProfileScreenState(
            ScreenState.None,
        ),
    ) {
        processTabClick(tab)
    }

    fun process(viewAction: ProfileViewAction) {
        when (viewAction) {
            is ProfileViewAction.OnRetryClick -> processRetryClick()
            is ProfileViewAction.OnSettingsClick -> processSettingsClick()
            is ProfileViewAction.OnMainNavigationAction -> processMainNavigationAction(viewAction.action)
            is ProfileViewAction.AvatarSourceChoice -> processAvatarSourceChoice(viewAction.which)
            is ProfileViewAction.OnCameraPermissionResult -> processCameraPermissionResult(viewAction.isGranted)
            is ProfileViewAction.OnImagePickerResult -> processImagePickerResult(viewAction.uri)
            is ProfileViewAction.OnCameraResult -> processCameraResult(viewAction.isSuccess)
            is ProfileViewAction.OnTabClick -> processTabClick(viewAction.tab)
        }
    }

    private fun processRetryClick() = intent {
    }

    private fun processSettingsClick() = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "settings",
            screen = "profile",
        )
        postSideEffect(
            sideEffect = ProfileSideEffect.OnNavigationAction(
                action = MainNavigationAction.PushFragment(
                    fragment = SettingsFragment.newInstance(),
                ),
            ),
        )
    }

    private fun processMainNavigationAction(action: MainNavigationAction) = intent {
        postSideEffect(
            sideEffect = ProfileSideEffect.OnNavigationAction(
                action = action,
            ),
        )
    }

    private fun processAvatarSourceChoice(which: Int) = intent {
        // Index 0 opens the gallery, and every other value requests camera permission first, so
        // the camera is only opened after a permission result.
        if (which == 0) {
            postSideEffect(ProfileSideEffect.OpenGallery)
        } else {
            postSideEffect(ProfileSideEffect.RequestCameraPermission)
        }
    }

    private fun processCameraPermissionResult(isGranted: Boolean) = intent {
        // A denied permission ends the intent with no side effect, so the camera is never opened.
        if (!isGranted) return@intent

        try {
            // await suspends until the Rx source emits the URI and rethrows its error into the
            // catch below, so OpenCamera is posted only when a URI was obtained.
            val uri = fileManager.getCameraTempUri().await()
            postSideEffect(ProfileSideEffect.OpenCamera(uri))
        } catch (t: Throwable) {
        }
    }

    private fun processCameraResult(isSuccess: Boolean) = intent {
        // A cancelled or failed capture stops here, so no avatar upload starts.
        if (!isSuccess) return@intent

        try {
            val avatar = fileManager.getCameraTempFile().await()
            updateAvatar(avatar)
        } catch (t: Throwable) {
        }
    }

    private fun processImagePickerResult(uri: Uri?) = intent {
        if (uri == null) return@intent

        try {
            // The picked content URI is first copied into a temp file, because updateAvatar takes
            // a File, not a Uri.
            val avatar = fileManager.saveToTempFile(uri).await()
            updateAvatar(avatar)
        } catch (t: Throwable) {
        }
    }

    /**
     * Any tab other than PROFILE is logged with the value "avatar".
     */
    private fun processTabClick(tab: ProfileTab) = intent {
        analyticsManager.logEvent(
            action = "click",
            category = "block",
            label = "switcher",
            value = if (tab == ProfileTab.PROFILE) {
                "profile"
            } else {
                "avatar"
            },
            screen = "profile",
        )

        // The when is exhaustive over ProfileTab, so adding a tab fails to compile until it is
        // mapped to an intro screen.
        val introScreen: IntroScreen = when (tab) {
            ProfileTab.PROFILE -> IntroScreen.PROFILE
            ProfileTab.AVATAR -> IntroScreen.PROFILE_AVATAR
        }
        // The state is updated before the intro navigation is posted, so the chosen tab is already
        // in state when the intro opens.
        reduce {
            state.copy(tab = tab)
        }

        postSideEffect(
            sideEffect = ProfileSideEffect.OnNavigationAction(
                action = MainNavigationAction.OpenIntro(
                    screen = introScreen,
                ),
            )
        )
    }

    /**
     * The repository result never changes the screen state; a failed upload shows a message.
     */
    private fun updateAvatar(file: File) = intent {
        try {
            profileRepository.updateAvatar(file).await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled intent ends quietly instead of falling into
            // the Throwable branch and showing a message.
            throw e
        } catch (t: Throwable) {
            // Only a ClientException passes its message, and any other error posts
            // ShowMessage(null).
            postSideEffect(ProfileSideEffect.ShowMessage(if (t is ClientException) t.message else null))
        }
    }
}
