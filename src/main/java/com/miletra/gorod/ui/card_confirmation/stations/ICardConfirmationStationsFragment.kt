/*
 * Declares the view contract the presenter calls: showing data, giving input-validity feedback,
 * reporting success or errors, and opening photo confirmation.
 */
package com.miletra.gorod.ui.card_confirmation.stations

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.TroikaStationMetadata
import ru.drarerex.core.model.network.TubeStation

interface ICardConfirmationStationsFragment : MvpView {
    fun showData(
        metadata: TroikaStationMetadata,
        isPhotoAllowed: Boolean,
        stations: List<TubeStation>
    )

    fun showInputCorrectness(isStationsValid: Boolean, isActionAvailable: Boolean)

    @OneExecution
    fun showConfirmationSuccess(cardNumber: String, verificationPeriod: String?)

    /**
     * With the skip strategy, the error reaches only views attached at that moment and is not kept
     * for views that attach later.
     */
    @Skip
    fun showError(serverMessage: String?, cardNumber: String)

    @OneExecution
    fun openPhotoConfirmation(number: String)
}
