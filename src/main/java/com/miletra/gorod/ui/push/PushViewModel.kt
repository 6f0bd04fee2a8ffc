/*
 * Routes a push tap: for push actions it logs an analytics click, then in init emits one of two
 * events telling the activity to open the main screen or the intro screen, carrying the same
 * action onward.
 */
package com.miletra.gorod.ui.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.miletra.gorod.ui.main.MainActivity
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.storage.IPreferences

class PushViewModel(
    gorodAction: GorodAction,
    preferences: IPreferences,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {

    private val _openMainEvent = SingleLiveEvent<GorodAction>()
    val openMainEvent: LiveData<GorodAction> = _openMainEvent

    private val _openSplashEvent = SingleLiveEvent<GorodAction>()
    val openSplashEvent: LiveData<GorodAction> = _openSplashEvent

    init {
        (gorodAction as? GorodAction.Push)?.let {
            logPushClick(it)
        }
        // Main is chosen only when a MainActivity instance exists and the user is authenticated;
        // if either check fails, the action, of any kind, goes to the intro screen.
        if (MainActivity.isCreated() && preferences.isAuthenticated) {
            _openMainEvent.value = gorodAction
        } else {
            _openSplashEvent.value = gorodAction
        }
    }

    private fun logPushClick(
        gorodActionPush: GorodAction.Push
    ) {
        // Missing uids are logged as empty strings rather than skipping the event.
        val messageUid = gorodActionPush.messageUid ?: ""
        val actionUid = gorodActionPush.bodyLink?.uid ?: ""
        analyticsManager.logPushClickEvent(messageUid, actionUid)
    }

}
