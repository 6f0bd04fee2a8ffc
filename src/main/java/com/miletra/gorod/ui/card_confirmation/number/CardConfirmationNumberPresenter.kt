/*
 * Holds the last unmasked number typed and checks it only by length. A click sends it to the
 * repository's bindCard, and the reply's allowed confirmation types become two flags for the view.
 * The subscription is added to the base presenter's disposables, and results are observed on the
 * main thread before they reach viewState.
 */
package com.miletra.gorod.ui.card_confirmation.number

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.TroikaBinding
import ru.drarerex.core.model.network.TroikaBindingConfirmationType
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class CardConfirmationNumberPresenter(
    private val cardRepository: ITroikaRepository,
) : BaseMvpPresenter<ICardConfirmationNumberFragment>() {

    private var number = ""

    fun processNumberInput(number: String, validLength: Int) {
        this.number = number
        // isNumberValid is always true here, so the next keystroke clears the red state left by a
        // failed request.
        viewState.showInputCorrectness(
            isNumberValid = true,
            isActionAvailable = number.length == validLength,
        )
    }

    fun processActionClick() {
        // The number is captured at click time so later input doesn't affect the result
        val number = number
        cardRepository.bindCard(number)
            .observeOnMainThread()
            .subscribe({ onCardBindingSuccess(it, number) }, ::onCardBindingError)
            .putIn(disposables)
    }

    private fun onCardBindingSuccess(response: TroikaBinding, number: String) {
        // A null metadata or a null type list yields false for both flags.
        val isStationsAllowed =
            response.metadata?.allowedConfirmationTypes?.contains(TroikaBindingConfirmationType.STATIONS) == true
        val isPhotosAllowed =
            response.metadata?.allowedConfirmationTypes?.contains(TroikaBindingConfirmationType.PHOTOS) == true

        viewState.showActionSuccess(
            number = number,
            isStationsAllowed = isStationsAllowed,
            isPhotosAllowed = isPhotosAllowed,
        )
    }

    private fun onCardBindingError(throwable: Throwable) {
        // Only a ClientException's message is forwarded; every other error gives null.
        viewState.showActionError((throwable as? ClientException)?.message)
        viewState.showInputCorrectness(isNumberValid = false, isActionAvailable = false)
    }

    fun processPhotoConfirmationSuccess(verificationPeriod: String?) {
        viewState.showConfirmationSuccess(
            number = number,
            verificationPeriod = verificationPeriod,
        )
    }

}
