/*
 * Translates ManagementNavigationAction values into one-shot events for ManagementFragment:
 * fragments to push, main-level navigation actions and a close signal. Construction immediately
 * queues a push of a new SettingsFragment, so the host starts with settings.
 */
package ru.drarerex.subsription.ui.managment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.subsription.model.ManagementNavigationAction
import ru.drarerex.subsription.ui.settings.SettingsFragment

class ManagementViewModel : ViewModel() {

    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    private val _pushFragmentEvent = SingleLiveEvent<Fragment>()
    private val _closeResult = SingleLiveEvent<Void>()

    init {
        processNavigationAction(
            ManagementNavigationAction.PushFragment(
                SettingsFragment.newInstance()
            )
        )
    }

    fun processNavigationAction(action: ManagementNavigationAction) {
        when (action) {
            is ManagementNavigationAction.PushFragment -> {
                _pushFragmentEvent.value = action.fragment
            }
            is ManagementNavigationAction.OpenByLink -> {
                _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(action.link)
            }
            is ManagementNavigationAction.CloseResult -> {
                // The close signal is emitted before the PerformBack request, so the result goes
                // out ahead of the back navigation.
                _closeResult.call()
                _makeNavigationActionEvent.value = MainNavigationAction.PerformBack
            }
        }
    }

    val closeResult: LiveData<Void> get() = _closeResult

    val makeNavigationAction: LiveData<MainNavigationAction> get() = _makeNavigationActionEvent

    val pushFragmentEvent: LiveData<Fragment> get() = _pushFragmentEvent

}
