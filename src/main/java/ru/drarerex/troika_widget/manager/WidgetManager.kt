/*
 * Requests a widget refresh by scheduling a one-time GorodWidgetWorker job through WorkManager. It
 * does this only when preferences report that a widget is placed; otherwise the call does nothing.
 */
package ru.drarerex.troika_widget.manager

import android.content.Context

import androidx.work.WorkManager

import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.troika_widget.ui.GorodWidgetWorker

class WidgetManager(
    private val context: Context,
    private val preferences: IPreferences
) : IWidgetManager {

    override fun updateWidgetData() {
        if (preferences.isAppWidgetPlaced) {
            GorodWidgetWorker.startOneTimeWork(WorkManager.getInstance(context))
        }
    }
}
