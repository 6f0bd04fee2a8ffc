/*
 * Lists what the presenter can ask the code payment screen to do: fill its parts, refresh the code
 * after a token request, report errors, and open a partner, chat or mail.
 */
package com.miletra.gorod.ui.services.code_payment

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.PartnersResponse
import ru.drarerex.core.model.network.PaymentTokenResponse
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.core_ui.ui.base.BaseView

interface ICodePaymentFragment : BaseView {
    fun updateBonuses(bonuses: Int)
    fun initTitle(title: String?)
    fun initCard(card: PhoneCard?)
    /**
     * Called after each successful token refresh; the fragment reloads the code image and restarts
     * the timer from the token.
     */
    fun updateCode(paymentToken: PaymentTokenResponse?)
    /**
     * Also resets the timer, so it serves both failed card loads and failed refreshes.
     */
    fun updateError(message: String?)
    fun initFooter(description: String?, partners: PartnersResponse?)
    fun showFragment(fragment: Fragment)
    fun openChat()
    fun openMail()
}
