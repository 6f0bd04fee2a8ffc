/*
 * View contract for the how-to dialog. showInfo has no strategy annotation, while the three
 * navigation-style calls are marked @OneExecution and run only once.
 */
package ru.drarerex.offers.ui.partner_card.modal.how_to

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Partner

interface IHowToDialogFragment : MvpView {

    fun showInfo(partner: Partner)

    @OneExecution
    fun openLinkInBrowser(link: String)

    @OneExecution
    fun exit()

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

}
