/*
 * Ties the widget's lifecycle to background refresh and analytics. When the first instance is
 * placed it logs an event, sets the placement flag and schedules periodic refresh. When the last
 * one is removed it undoes each of those steps. The worker calls updateWidget to write the fetched
 * JSON, or just a fresh timestamp on failure, into Glance state, and then redraws.
 */
package ru.drarerex.troika_widget.ui

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.WorkManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.storage.IPreferences

class GorodWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {

    /**
     * A new GorodWidget is built on each access, so the widget object must hold no state of its
     * own; everything lives in Glance preferences.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = GorodWidget()

    private val analyticsManager: IAnalyticsManager by inject()
    private val preferences: IPreferences by inject()

    override fun onEnabled(context: Context) {
        analyticsManager.logEvent("install", "widget")
        preferences.isAppWidgetPlaced = true
        GorodWidgetWorker.startPeriodicWork(WorkManager.getInstance(context))
        super.onEnabled(context)
    }

    override fun onDisabled(context: Context) {
        analyticsManager.logEvent("uninstall", "widget")
        preferences.isAppWidgetPlaced = false
        GorodWidgetWorker.cancelWorkers(WorkManager.getInstance(context))
        super.onDisabled(context)
    }

    companion object {
        /**
         * data is ignored when isError is true, so any JSON stored earlier stays on screen. Only
         * the update time moves forward.
         */
        suspend fun updateWidget(context: Context, data: String, isError: Boolean) {
            // State is written to every placed instance, and updateAll below redraws them all.
            GlanceAppWidgetManager(context).getGlanceIds(GorodWidget::class.java).forEach { glanceId ->
                updateAppWidgetState(context, glanceId) { prefs ->
                    if (isError) {
                        // The update time is stored as a string of epoch milliseconds, so readers
                        // must parse it back with the same format.
                        prefs[GorodWidget.widgetUpdateTimePreferences] =
                            System.currentTimeMillis().toString()
                    } else {
                        prefs[GorodWidget.widgetDataPreferences] = data
                        prefs[GorodWidget.widgetUpdateTimePreferences] =
                            System.currentTimeMillis().toString()
                    }
                }
            }
            // Writing state alone does not redraw. Without this call the new values would appear
            // only on the next refresh of the host.
            GorodWidget().updateAll(context)
        }
    }
}
