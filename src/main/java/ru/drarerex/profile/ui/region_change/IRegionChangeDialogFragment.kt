/*
 * Moxy view contract for the region change bottom sheet: shows modal text, reports errors,
 * navigates and closes. Error, navigation and close are one-shot commands and are not replayed.
 */
package ru.drarerex.profile.ui.region_change

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal

interface IRegionChangeDialogFragment : MvpView {

    /**
     * Without an annotation, the matching state command uses AddToEndSingleStrategy, so the latest
     * content is restored on reattach.
     */
    fun showInfo(modal: ResultModal)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun close()

}
