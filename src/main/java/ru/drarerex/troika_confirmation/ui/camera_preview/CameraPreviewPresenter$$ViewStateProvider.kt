/*
 * Gives the presenter a fresh view state object, which queues and replays commands for the preview
 * screen.
 */
package ru.drarerex.troika_confirmation.ui.camera_preview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CameraPreviewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICameraPreviewActivity$$State`()
    }

}
