/*
 * Checks that a banner click logged through IAnalyticsManager becomes unique work named
 * "analytic", and that the work reports the click to GorodApiStandIn. The work succeeds when the
 * server takes the click and fails when it refuses it. The Koin graph uses the storage, managers
 * and repo modules plus an AppInfo. WorkManager runs on synchronous executors, so each test only
 * has to poll the work's state through stateAfter.
 */
package ru.drarerex.managers.managers

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// AnalyticsManager enqueues, the worker sends through IStatisticsRepository to the API stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsWorkTest {

    /**
     * Field initializers run in order for each test instance, so every test gets a freshly started
     * api. WorkManager is set up before startKoin, so objects the graph resolves find the test
     * WorkManager.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val api = GorodApiStandIn().start()
    private val koin = run {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor()).build()
        )
        // AppInfo comes from App's appModule, not in the build yet
        startKoin { androidContext(app); modules(storageModule, managersModule, repoModule, module { single { AppInfo(1, "test") } }) }.koin
    }

    @After
    fun tearDown() {
        api.stop()
        // Koin keeps one global context, so it must be stopped before the next test instance calls
        // startKoin again.
        stopKoin()
    }

    /**
     * Logs through the resolved manager, then polls the newest WorkInfo of "analytic" up to 100
     * times, 50 ms apart (about 5 s). The main looper is idled between polls so posted tasks can
     * run.
     */
    private fun stateAfter(log: IAnalyticsManager.() -> Unit): WorkInfo.State {
        koin.get<IAnalyticsManager>().log()
        repeat(100) {
            val state = WorkManager.getInstance(app).getWorkInfosForUniqueWork("analytic").get().last().state
            // Only a finished state ends the wait. Retried work stays ENQUEUED, so it would run
            // out the loop and reach the error below.
            if (state.isFinished) return state
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        error("the work did not finish")
    }

    @Test
    fun aBannerClickIsSentByItsWorker() {
        assertEquals(WorkInfo.State.SUCCEEDED, stateAfter { logBannerClickEvent(2, "home") })
        // bannerClicks holds the (id, place) pairs the server received: exactly one, 2L with
        // "home".
        assertEquals(listOf(2L to "home"), api.bannerClicks)
    }

    @Test
    fun aClickTheServerRefusesFailsTheWorkWithoutRetry() {
        assertEquals(WorkInfo.State.FAILED, stateAfter { logBannerClickEvent(99, "home") })
        // A FAILED state with an empty bannerClicks list shows that id 99 was refused and not
        // recorded.
        assertTrue(api.bannerClicks.isEmpty())
    }
}
