/*
 * Drives the preview screen: it shows the photo at path once per presenter, then maps apply to
 * success and retry to cancellation.
 */
package ru.drarerex.troika_confirmation.ui.camera_preview

import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class CameraPreviewPresenter : BaseMvpPresenter<ICameraPreviewActivity>() {

    lateinit var path: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showPhoto(path)
    }

    fun processApplyClick() {
        viewState.showSuccess()
    }

    fun processRetryClick() {
        viewState.showCancelled()
    }

}
