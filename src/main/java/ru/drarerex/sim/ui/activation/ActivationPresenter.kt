/*
 * Turns navigation actions from the activity into view commands. Only OpenLivetex needs data: it
 * asks for the call-center status and then picks chat or feedback. The first screen is sent once,
 * when the first view attaches.
 */
package ru.drarerex.sim.ui.activation

import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.ActivationNavigationAction
import ru.drarerex.sim.ui.activation.barcode_info.BarcodeInfoFragment

class ActivationPresenter(
    private val systemRepository: ISystemRepository,
) : BaseMvpPresenter<IActivationActivity>() {

    /**
     * The subscription is stored in disposables so it ends with the presenter. A failed status
     * request opens neither screen.
     */
    private fun onOpenCallCenter() {
        systemRepository.getSystemCallCenterStatus()
            .observeOnMainThread()
            .subscribe({ callCenter ->
                if (callCenter.chatAvailable) {
                    viewState.openLivetex()
                } else {
                    viewState.openFeedBack()
                }
            }, {

            })
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        // This runs once per presenter, so the barcode info screen is not sent again after a
        // rotation.
        viewState.showInitFragment(BarcodeInfoFragment.newInstance())
    }

    fun processNavigationAction(action: ActivationNavigationAction) {
        when (action) {
            is ActivationNavigationAction.PushFragment       -> viewState.pushFragment(action.fragment)
            is ActivationNavigationAction.ProcessActivation  -> viewState.processActivation(action.type)
            is ActivationNavigationAction.OpenLivetex        -> onOpenCallCenter()
        }
    }
}
