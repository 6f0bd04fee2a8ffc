/*
 * Chooses where a widget tap leads: logs a click event for widget actions, then emits either the
 * open-main or the open-splash event with the unchanged action.
 */
package com.miletra.gorod.ui.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.miletra.gorod.ui.main.MainActivity
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.storage.IPreferences

class WidgetViewModel(
    gorodAction: GorodAction,
    preferences: IPreferences,
    analyticsManager: IAnalyticsManager,
) : ViewModel() {

    private val _openMainEvent = SingleLiveEvent<GorodAction>()
    val openMainEvent: LiveData<GorodAction> = _openMainEvent

    private val _openSplashEvent = SingleLiveEvent<GorodAction>()
    val openSplashEvent: LiveData<GorodAction> = _openSplashEvent

    /**
     * The third log field is the link type's string form, lowercased; with no link the safe call
     * yields null, whose toString() is "null", so that literal is logged.
     */
    init {
        (gorodAction as? GorodAction.WidgetAction)?.let { gorodActionWidget ->
            analyticsManager.logEvent(
                "click",
                "widget",
                gorodActionWidget.link?.type.toString().lowercase()
            )
        }
        // Same routing rule as for push taps: main only with a live MainActivity and an
        // authenticated user.
        if (MainActivity.isCreated() && preferences.isAuthenticated) {
            _openMainEvent.value = gorodAction
        } else {
            _openSplashEvent.value = gorodAction
        }
    }

}
