package ru.drarerex.troika_confirmation.ui.camera

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadataPhotoCamera

/**
 * View contract for the camera screen. openPreview, showImageProcessingError and showSuccess are
 * one-shot events, while showInfo is replayed to each newly attached view.
 */
interface ICameraActivity : MvpView {

    fun showInfo(camera: TroikaBindingConfirmationByPhotosMetadataPhotoCamera)

    @OneExecution
    fun openPreview(path: String)

    @OneExecution
    fun showImageProcessingError()

    @OneExecution
    fun showSuccess(path: String, symname: String)

}
