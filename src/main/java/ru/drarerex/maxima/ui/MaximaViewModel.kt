/*
 * Turns Maxima navigation actions into one-shot events for the hosting fragment. Inner pushes and
 * the info reset stay in the Maxima container. Links and FAQ categories go to the main navigation,
 * and FAQ categories get their fragment from helpRouter. On creation it queues the info screen as
 * the first push.
 */
package ru.drarerex.maxima.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.maxima.ui.info.InfoFragment
import ru.drarerex.maxima.ui.model.MaximaNavigationAction

class MaximaViewModel(private val helpRouter: IHelpRouter) : ViewModel() {

    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    val makeNavigationAction: LiveData<MainNavigationAction> = _makeNavigationActionEvent

    private val _pushFragmentEvent = SingleLiveEvent<Fragment>()
    val pushFragmentEvent: LiveData<Fragment> = _pushFragmentEvent

    private val _openInfoAndClearBackstackEvent = SingleLiveEvent<Fragment>()
    val openInfoAndClearBackstackEvent: LiveData<Fragment> = _openInfoAndClearBackstackEvent

    init {
        // This runs once per view model, so a recreated fragment view reuses the queued first
        // screen rather than requesting another.
        processNavigationAction(MaximaNavigationAction.PushFragment(InfoFragment.newInstance()))
    }

    fun processNavigationAction(action: MaximaNavigationAction) {
        when (action) {
            is MaximaNavigationAction.PushFragment -> {
                _pushFragmentEvent.value = action.fragment
            }
            is MaximaNavigationAction.OpenByLink -> {
                _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(action.link)
            }
            is MaximaNavigationAction.OpenFaqCategory -> {
                // The FAQ fragment is pushed through main navigation, outside the Maxima
                // container, so the inner back stack never holds it.
                _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(
                    helpRouter.getFaqCategoryFragment(action.categoryId)
                )
            }
            is MaximaNavigationAction.OpenInfoAndClearBackstack -> {
                // A fresh InfoFragment is sent each time; the fragment clears its stack before
                // showing it.
                _openInfoAndClearBackstackEvent.value = InfoFragment.newInstance()
            }
        }
    }
}
