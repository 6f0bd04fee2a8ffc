/*
 * Moxy view contract for the web chat container. Navigation and dialog calls are one-shot, so they
 * are delivered once and not replayed to a re-attached view.
 */
package ru.drarerex.web_chat.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction

interface IWebChatFragment : MvpView {
    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun pushDialogFragment(dialogFragment: DialogFragment)

    /**
     * This call and showMetadataLoadingState have no annotation here; the state class keeps only
     * the latest call of each for replay.
     */
    fun pushFragment(fragment: Fragment)

    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?)
}
