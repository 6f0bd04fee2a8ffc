/*
 * Declares the view contract for the other screen. Each annotation picks the Moxy strategy that
 * IOtherFragment$$State gives the matching command.
 */
package com.miletra.gorod.ui.other

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.CallCenterContact
import ru.drarerex.core.model.network.CallCenterContactDeniedModal
import ru.drarerex.core.model.network.Profile

interface IOtherFragment : MvpView {
    /**
     * AddToEndSingle keeps only the latest call queued and replays it to a reattached view.
     */
    @AddToEndSingle
    fun showProfile(profile: Profile)
    @AddToEndSingle
    fun showAppVersion(versionName: String, versionCode: Int)
    /**
     * Skip delivers only to views attached at call time; nothing is stored.
     */
    @Skip
    fun showError(message: String?)
    @Skip
    fun showContactDenied(modal: CallCenterContactDeniedModal)
    @Skip
    fun showExitConfirmation()
    @Skip
    fun openSettings()
    @Skip
    fun openPromoCodes(promoCodeFragment: Fragment)
    @Skip
    fun openRules()
    @Skip
    fun openAnswers()
    @Skip
    fun openAppMarket()
    @Skip
    fun openTutorialChat()
    @Skip
    fun openOperationsHistory()
    @Skip
    fun openNotifications()
    /**
     * OneExecution is held until a view receives it once, then dropped.
     */
    @OneExecution
    fun openSplash()
    @Skip
    fun openEmailSending(email: String)
    @Skip
    fun openChat()
    @AddToEndSingle
    fun showCallCenterContacts(contacts: List<CallCenterContact>)
    @Skip
    fun openPhoneCall(phone: String)
    @Skip
    fun openWhatsApp(url: String)
    @OneExecution
    fun openIntroduction()
}
