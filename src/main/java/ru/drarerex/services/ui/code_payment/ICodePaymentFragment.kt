/*
 * Defines the view callbacks CodePaymentPresenter uses to fill the payment code screen, report
 * errors, show refreshed codes and bonuses, and request main navigation actions.
 * CodePaymentFragment implements it.
 */
package ru.drarerex.services.ui.code_payment

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.model.network.PaymentTokenResponse
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.core_ui.ui.base.BaseView

interface ICodePaymentFragment : BaseView {

    fun initTitle(title: String?)

    fun initCard(card: PhoneCard?)

    fun initFooter(description: String?, partners: Partners?)

    fun updateError(message: String?)

    fun updateCode(paymentToken: PaymentTokenResponse?)

    fun updateBonuses(bonuses: Int)

    fun makeNavigationAction(action: MainNavigationAction)

}
