/*
 * Exercises the widget receiver with Koin's widgetModule. Placing and removing a widget switches a
 * stored flag that decides whether balance work is put into WorkManager. An update writes the same
 * data into every placed widget's Glance state. Each test sets up its own test WorkManager, and
 * the first keeps the flag in a local variable behind a fake IPreferences.
 */
package ru.drarerex.troika_widget.ui

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.testing.fake
import ru.drarerex.troika_widget.di.widgetModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GorodWidgetReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the unique work for a name synchronously; an empty list means nothing was enqueued
     * under it.
     */
    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    @Test
    fun balanceUpdatesAreScheduledOnlyWhileAWidgetIsPlaced() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        var placed = false
        // isAppWidgetPlaced reads placed and setAppWidgetPlaced writes it, so the receiver and the
        // widget manager see each other's change.
        val preferences = fake<IPreferences> { name, args ->
            when (name) {
                "isAppWidgetPlaced" -> placed
                "setAppWidgetPlaced" -> { placed = args[0] as Boolean; null }
                else -> null
            }
        }
        val koin = startKoin {
            androidContext(app)
            modules(widgetModule, module { single { preferences }; single { fake<IAnalyticsManager>() } })
        }.koin
        val manager = koin.get<IWidgetManager>()

        // With no widget placed, an update enqueues no one-time work.
        manager.updateWidgetData()
        assertTrue(work("troika_one_time_work").isEmpty())

        // onEnabled sets the flag and enqueues the periodic work, and after that an update
        // enqueues one one-time work.
        GorodWidgetReceiver().onEnabled(app)
        assertTrue(placed)
        assertEquals(1, work("troika_periodic_work").size)
        manager.updateWidgetData()
        assertEquals(1, work("troika_one_time_work").size)

        GorodWidgetReceiver().onDisabled(app)
        assertFalse(placed)
        // Disabling clears the flag and cancels the periodic work, which stays listed with the
        // CANCELLED state.
        assertEquals(WorkInfo.State.CANCELLED, work("troika_periodic_work").single().state)
    }

    @Test
    fun aBalanceUpdateReachesEveryPlacedWidget() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val provider = ComponentName(app, GorodWidgetReceiver::class.java)
        // Robolectric's widget manager gets one installed provider for the receiver, with widgets
        // 1 and 2 bound to it.
        val widgets = shadowOf(AppWidgetManager.getInstance(app)).run {
            addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
            listOf(1, 2).onEach { bindAppWidgetId(it, provider) }
        }
        val glance = GlanceAppWidgetManager(app)
        val stored = runBlocking {
            // Updating with {} leaves {} under widgetDataPreferences in each bound widget's Glance
            // preferences, found by its Glance id.
            GorodWidgetReceiver.updateWidget(app, "{}", false)
            widgets.map { getAppWidgetState(app, PreferencesGlanceStateDefinition, glance.getGlanceIdBy(it))[GorodWidget.widgetDataPreferences] }
        }
        assertEquals(listOf("{}", "{}"), stored)
    }
}
