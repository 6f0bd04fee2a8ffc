/*
 * View contract that the services presenter calls to fill the toolbar, main card, service list and
 * bonuses, and to push screens or open chat or mail.
 */
package com.miletra.gorod.ui.services

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.CardServices
import ru.drarerex.core.model.network.PhoneCard
import ru.drarerex.core_ui.ui.base.BaseView

interface IServicesFragment : BaseView {
    fun initToolbar(title: String?)
    fun initMainCard(card: PhoneCard?)
    fun initGorodServices(services: CardServices?)
    fun updateBonuses(availableBonuses: Int)
    fun showFragment(fragment: Fragment)
    fun openChat()
    fun openMail()
}
