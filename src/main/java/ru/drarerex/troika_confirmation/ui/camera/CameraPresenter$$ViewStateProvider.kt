package ru.drarerex.troika_confirmation.ui.camera

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `CameraPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a fresh state, so every presenter keeps its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICameraActivity$$State`()
    }

}
