/*
 * View contract for the empty-address modal; navigation and closing run once and are not replayed
 * when a view re-attaches.
 */
package ru.drarerex.save_time.ui.empty_address

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.ErrorModal

interface ISaveTimeEmptyAddressDialogFragment: MvpView {

    fun showData(modal: ErrorModal)

    @OneExecution
    fun openChooseAddress(productId: Long?)

    @OneExecution
    fun close()

}
