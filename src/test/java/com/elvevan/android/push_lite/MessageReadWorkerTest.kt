/*
 * Tests a push worker and a notification-handling activity under Robolectric. Each worker test
 * installs a DependencyGraph as the static instance, runs one MessageReadWorker request to its end
 * and checks the final WorkInfo state and what the graph's repository committed or left pending.
 * tearDown clears the static instance so no graph carries into the next test. The last test sends
 * the activity intents carrying a PushAction and checks which notifications the shadow manager
 * still holds.
 */
package com.elvevan.android.push_lite

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.elvevan.android.push_lite.di.DependencyGraph
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.model.PushAction
import com.elvevan.android.push_lite.repository.PushRepository
import com.elvevan.android.push_lite.settings.PushSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageReadWorkerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Installs the graph, then replaces the test WorkManager with one whose SynchronousExecutor
     * runs work on the calling thread. So the WorkInfo read back is already in a final state.
     */
    private fun run(graph: DependencyGraph, vararg input: Pair<String, String>): WorkInfo {
        DependencyGraph.instance = graph
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        val request = OneTimeWorkRequestBuilder<MessageReadWorker>().setInputData(workDataOf(*input)).build()
        val workManager = WorkManager.getInstance(app)
        // result.get() blocks until the enqueue is done, and with the synchronous executor the
        // worker has run by then.
        workManager.enqueue(request).result.get()
        return workManager.getWorkInfoById(request.id).get()!!
    }

    @After
    fun tearDown() { DependencyGraph.instance = null }

    @Test
    fun marksTheMessageReadUnderTheSenderIdOrItsOwnPrefix() {
        val graph = DependencyGraph(pushSettings = PushSettings("sender"))
        // A bare id is expected to get the settings' sender as prefix: "42" becomes "sender:42".
        assertEquals(WorkInfo.State.SUCCEEDED, run(graph, "key.id" to "42").state)
        assertEquals(setOf("sender:42"), graph.repository.local().committed)

        // An id that already has a prefix is expected to be committed unchanged.
        assertEquals(WorkInfo.State.SUCCEEDED, run(graph, "key.id" to "other:7").state)
        assertTrue("other:7" in graph.repository.local().committed)

        // no message id: nothing is marked, the work still succeeds
        val empty = DependencyGraph()
        assertEquals(WorkInfo.State.SUCCEEDED, run(empty).state)
        assertTrue(empty.repository.local().committed.isEmpty())
    }

    @Test
    fun aServerErrorFailsTheWorkReportsItAndLeavesTheMarkUncommitted() {
        val failing = object : PushRepository.Remote() {
            override fun fetchMessages(ids: Set<String>): List<String> = throw PushServerErrorException("down")
        }
        val graph = DependencyGraph(repository = PushRepository(failing))

        // The remote throws on fetchMessages, so the run is expected to end FAILED.
        assertEquals(WorkInfo.State.FAILED, run(graph, "key.id" to "a:1").state)
        assertTrue(graph.repository.local().committed.isEmpty())
        // The id stays pending, not committed, and exactly one error report is expected, naming
        // doWork.
        assertEquals(setOf("a:1"), graph.repository.local().pendingIds())
        assertEquals("doWork", graph.errorReporter.reports.single().context!!.function)
    }

    @Test
    fun aTapArrivingAtTheOpenTrampolineHidesItsOwnNotification() {
        DependencyGraph.instance = DependencyGraph()
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = NotificationCompat.Builder(app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build()
        manager.notify(1, notification)
        manager.notify(2, notification)
        // tap(1) carries PushAction("m1", 1), whose number matches the notification id posted
        // above.
        fun tap(id: Int) = Intent(app, NotificationHandlingActivity::class.java).putExtra("action", PushAction("m$id", id))

        // Only created. The first intent alone should remove notification 1 and leave 2.
        val activity = Robolectric.buildActivity(NotificationHandlingActivity::class.java, tap(1)).create()
        assertNull(shadowOf(manager).getNotification(1))
        assertNotNull(shadowOf(manager).getNotification(2))

        // A second tap reaching the same activity through onNewIntent must hide its own
        // notification too.
        activity.newIntent(tap(2))
        assertNull(shadowOf(manager).getNotification(2))
    }
}
