/*
 * Turns a close-button click into the effect launched by the base view model.
 */
package app.factories

import app.payment.api.SdkConfigRepository
import store.ActionDispatcher
import ecom.ui.BaseViewModel

class FinishViewModel(
    reducer: ActionDispatcher,
    configRepository: SdkConfigRepository
) : BaseViewModel<CloseRequestEvent>(configRepository, reducer) {

    /**
     * The only event handled here is OnCloseBtnClicked.
     */
    override fun handleEvent(event: CloseRequestEvent) {
        when(event){
            is CloseRequestEvent.OnCloseBtnClicked -> launchEffect()
        }
    }
}
