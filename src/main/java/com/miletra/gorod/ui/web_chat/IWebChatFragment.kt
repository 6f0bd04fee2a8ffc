/*
 * Declares the Moxy view contract for the web chat screen. Each method's annotation decides how
 * its call is kept for views that attach later: tagged state replays the latest call, Skip drops
 * calls made while no view is attached, and OneExecution runs a call once.
 */
package com.miletra.gorod.ui.web_chat

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.CallCenterContactDeniedModal
import ru.drarerex.core.model.network.ChatsMetadataAgreementPage

interface IWebChatFragment : MvpView {

    /**
     * Both page methods share the agreement_state tag, so a new web page or agreement replaces
     * whichever of the two was stored, and a reattached view sees only the latest one.
     */
    @StateStrategyType(tag = "agreement_state", value = AddToEndSingleTagStrategy::class)
    fun showWebPage(url: String)

    @StateStrategyType(tag = "agreement_state", value = AddToEndSingleTagStrategy::class)
    fun showAgreement(page: ChatsMetadataAgreementPage)

    @Skip
    fun showError(message: String)

    @Skip
    fun showEmailSendingConfirmation(deniedModal: CallCenterContactDeniedModal)

    @Skip
    fun openIntroduction()

    @Skip
    fun openGoodsProduct(id: Long)

    @Skip
    fun openEmailSending(email: String)

    @Skip
    fun openCoupon(fragment: DialogFragment)

    @Skip
    fun openSupportChat()

    @Skip
    fun exit()

    /**
     * Signals stay queued until a view receives them and are then removed, so each one runs once.
     */
    @OneExecution
    fun signalOpenChatToWeb(chatId: String)

    @OneExecution
    fun signalDiscussProductToWeb(productId: Long)

    @OneExecution
    fun signalTokenToWeb(token: String)

    @OneExecution
    fun signalBackToWeb()

    @OneExecution
    fun signalStackClearToWeb()

    @OneExecution
    fun signalContactsAccessToWeb()

    @OneExecution
    fun signalNoContactsAccessToWeb()

    @Skip
    fun requestLocationPermission()

    @Skip
    fun requestContactsPermission()
}
