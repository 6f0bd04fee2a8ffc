/*
 * Declares what the photo form presenter can do to its screen: render metadata and chosen photos,
 * show loading and sending states, update one photo slot, and trigger the camera, permission and
 * navigation effects.
 */
package ru.drarerex.troika_confirmation.ui.photo_form

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadata
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhoto
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhotoCamera
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

interface IPhotoFormFragment : MvpView {

    fun showData(metadata: TroikaBindingConfirmationByPhotosMetadata, inputs: Map<String, String>)

    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?)

    fun showActionAvailability(isAvailable: Boolean)

    fun showPhotoSendingState(loadingState: LoadingState, errorMessage: String?)

    @OneExecution
    fun showInputChanged(
        position: Int,
        item: TroikaBindingConfirmationByPhotosMetadataPhoto,
        inputPath: String?
    )

    @OneExecution
    fun requestCameraPermission()

    @OneExecution
    fun openCamera(
        cameraData: TroikaBindingConfirmationByPhotosMetadataPhotoCamera,
        symname: String?
    )

    @OneExecution
    fun makeNavigationAction(action: TroikaConfirmationNavigationAction)

}
