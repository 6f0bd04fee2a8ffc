package ru.drarerex.stories.ui.poll

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.startUnderApp
import com.miletra.gorod.App
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.routers.IStoriesRouter
import ru.drarerex.stories.ui.StoriesActivity

// A poll opened by its link (App's Koin, the stories screen from IStoriesRouter) that the API refuses.
@RunWith(RobolectricTestRunner::class)
class PollLoadTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val api = GorodApiStandIn()

    @After
    fun tearDown() {
        // The choreographer's paused flag belongs to the shadow and not to this instance, so it is
        // unpaused here even when the test failed after pausing it.
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    @Test
    fun aPollThatCannotBeLoadedLeavesTheStoryOpenWithNoQuestion() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        api.startUnderApp()
        ShadowChoreographer.setPaused(true)
        // What a device's main thread would crash on
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // With this handler, an exception that would end the test thread is added to crashes
        // instead, and the assertion below then reports it.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // 987654L is passed together with LinkType.POLL, so the router builds the poll variant
            // of the stories intent.
            val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(app, 987654L, LinkType.POLL)
            val activity = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
            @Suppress("RestrictedApi")
            val poll = waitFor {
                // waitFor keeps returning null until a PollFragment exists and its store holds a
                // PollViewModel; the !! then fails the test if neither ever appears.
                activity.supportFragmentManager.fragments.filterIsInstance<PollFragment>().firstOrNull()?.let { f ->
                    f.viewModelStore.keys().firstNotNullOfOrNull { f.viewModelStore[it] as? PollViewModel }
                }
            }!!
            // Thirty rounds of 100 ms of looper time each come to 3 s of simulated time; the 30 ms
            // real sleeps, about 0.9 s in all, give background threads time to post their results
            // back.
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
            // The refusal reaches the view model's own handler: the screen stays, no question shows.
            assertEquals(emptyList<Throwable>(), crashes)
            assertNull(poll.question.value)
            assertFalse(activity.isFinishing)
        } finally {
            // The original handler is put back even when an assertion above failed, so later tests
            // on this thread are not left with the capturing handler.
            main.uncaughtExceptionHandler = handler
        }
    }
}
