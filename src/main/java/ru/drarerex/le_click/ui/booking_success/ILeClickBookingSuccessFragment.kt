/*
 * Defines the calls the success presenter makes on its dialog: fill it from a modal, and navigate
 * and close.
 */
package ru.drarerex.le_click.ui.booking_success

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickBookingSuccessModal

interface ILeClickBookingSuccessFragment : MvpView {
    fun showModal(modal: LeClickBookingSuccessModal)

    /**
     * Runs once, so a recreated dialog does not repeat the navigation.
     */
    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction, fromMarket: Boolean?)
}
