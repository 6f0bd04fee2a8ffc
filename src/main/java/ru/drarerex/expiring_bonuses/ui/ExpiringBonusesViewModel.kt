/*
 * Turns navigation actions into one-shot events that the fragment observes. Links become main
 * navigation actions, fragments become child pushes, and dialogs become child dialogs.
 * Construction queues a ManagementFragment push, so the container starts on that screen once the
 * fragment subscribes.
 */
package ru.drarerex.expiring_bonuses.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction
import ru.drarerex.expiring_bonuses.ui.management.ManagementFragment

class ExpiringBonusesViewModel : ViewModel() {

    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    private val _pushFragmentEvent = SingleLiveEvent<Fragment>()
    private val _openDialog = SingleLiveEvent<DialogFragment>()

    init {
        // Set during construction, before the fragment has attached any observer.
        processNavigationAction(ExpiringBonusesNavigationAction.PushFragment(ManagementFragment.newInstance()))
    }

    val makeNavigationAction: LiveData<MainNavigationAction>
        get() = _makeNavigationActionEvent

    val pushFragmentEvent: LiveData<Fragment>
        get() = _pushFragmentEvent

    val openDialog: LiveData<DialogFragment>
        get() = _openDialog

    fun processNavigationAction(action: ExpiringBonusesNavigationAction) {
        // Each branch assigns value, so this must be called on the main thread.
        when (action) {
            is ExpiringBonusesNavigationAction.OpenByLink -> {
                _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(action.link)
            }
            is ExpiringBonusesNavigationAction.PushFragment -> {
                _pushFragmentEvent.value = action.fragment
            }
            is ExpiringBonusesNavigationAction.OpenDialog -> {
                _openDialog.value = action.dialogFragment
            }
        }.let { }
    }

}
