/*
 * User intents and platform results the profile screen sends in: navigation, settings, retry, tab
 * selection, plus outcomes of the camera, camera permission and image picker, and the chosen
 * avatar source.
 */
package ru.drarerex.profile.ui.profile

import android.net.Uri
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ProfileTab

sealed class ProfileViewAction {

    data class OnMainNavigationAction(
        val action: MainNavigationAction,
    ) : ProfileViewAction()

    data object OnSettingsClick : ProfileViewAction()

    data object OnRetryClick : ProfileViewAction()

    data class OnTabClick(
        val tab: ProfileTab,
    ) : ProfileViewAction()

    data class OnCameraResult(
        val isSuccess: Boolean,
    ) : ProfileViewAction()

    data class OnCameraPermissionResult(
        val isGranted: Boolean,
    ) : ProfileViewAction()

    data class OnImagePickerResult(
        val uri: Uri?,
    ) : ProfileViewAction()

    /**
     * Carries the chosen option as a bare Int index, with no mapping defined here.
     */
    data class AvatarSourceChoice(
        val which: Int,
    ) : ProfileViewAction()

}
