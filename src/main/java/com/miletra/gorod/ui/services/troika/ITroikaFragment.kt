/*
 * Commands the Troika presenter sends to its view. Navigation and one-off actions are marked
 * @OneExecution so they run once rather than replay on a re-attached view. For each data method,
 * the state class keeps only the latest call for replay.
 */
package com.miletra.gorod.ui.services.troika

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.model.network.TravelHistoryItem

interface ITroikaFragment : MvpView {
    fun showData(data: CardInfo)

    fun showTravelHistory(visits: List<TravelHistoryItem>)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

    @OneExecution
    fun showFragment(fragment: Fragment)

    @OneExecution
    fun openChat()

    @OneExecution
    fun openMail()

    @OneExecution
    fun openCardConfirmationCreate()

    @OneExecution
    fun openCardConfirmationReplace()

    @OneExecution
    fun showCopyToast()

    fun showBonuses(bonuses: Int)
}
