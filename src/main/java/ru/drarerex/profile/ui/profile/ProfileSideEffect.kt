/*
 * One-off events for the profile UI: forward a navigation action, open the gallery or camera (with
 * a Uri), request camera permission, or show an optional message.
 */
package ru.drarerex.profile.ui.profile

import android.net.Uri
import ru.drarerex.core.model.entity.MainNavigationAction

sealed class ProfileSideEffect {

    data class OnNavigationAction(
        val action: MainNavigationAction
    ) : ProfileSideEffect()

    data object OpenGallery : ProfileSideEffect()

    data object RequestCameraPermission : ProfileSideEffect()

    data class OpenCamera(
        val uri: Uri
    ) : ProfileSideEffect()

    data class ShowMessage(val msg: String?) : ProfileSideEffect()

}
