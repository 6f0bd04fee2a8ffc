/*
 * View contract for the number screen. The three @OneExecution calls are delivered once, while the
 * state class keeps showInputCorrectness for replay.
 */
package com.miletra.gorod.ui.card_confirmation.number

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface ICardConfirmationNumberFragment : MvpView {

    fun showInputCorrectness(isNumberValid: Boolean, isActionAvailable: Boolean)

    @OneExecution
    fun showActionSuccess(number: String, isStationsAllowed: Boolean, isPhotosAllowed: Boolean)

    @OneExecution
    fun showActionError(message: String?)

    @OneExecution
    fun showConfirmationSuccess(number: String, verificationPeriod: String?)

}
