/*
 * Function object that passes a loaded TroikaBindingNextStep to MainPresenter as a successful
 * confirmation-step load.
 */
package com.miletra.gorod.ui.main

import ru.drarerex.core.model.network.TroikaBindingNextStep

internal class MainPresenterOnOpenTroikaConfirmation(private val presenter: MainPresenter) :
    (TroikaBindingNextStep) -> Unit {

    override fun invoke(nextStep: TroikaBindingNextStep) {
        presenter.onTroikaConfirmationNextStepLoadingSuccess(nextStep)
    }
}
