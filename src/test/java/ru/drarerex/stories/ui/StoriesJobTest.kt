package ru.drarerex.stories.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.composeNodes
import backend.signIn
import backend.tap
import backend.text
import backend.textView
import com.miletra.gorod.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core.repositories.IHomeRepository
import ru.drarerex.core.routers.IStoriesRouter
import ru.drarerex.stories.R

// A home story as the main screen opens it (the stories from the dashboard, the one tapped), as App's
// Koin runs it against the API stand-in: the training is read slide by slide to its end (its last slide has a
// button) and the poll after it is answered; the poll, tapped on MainActivity's dashboard, takes an answer and
// moves on to its next question.
@RunWith(RobolectricTestRunner::class)
class StoriesJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // A short tap of a finger on the right half of the story (on its picture), which shows the next slide.
    private fun tapRightHalf(activity: StoriesActivity) {
        val window = activity.window.decorView
        val x = window.width * 3 / 4f
        val y = window.height / 3f
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    // The text view showing [text] within the screen (not on a neighbouring page the pager keeps aside).
    private fun onScreen(activity: StoriesActivity, text: String): TextView? =
        textView(activity.window.decorView, text)?.takeIf { it.getGlobalVisibleRect(Rect()) }

    // The chosen poll choice's frame, shown and laid out.
    private fun shownFrame(view: View): View? = if (view.id == R.id.strokeImageView) view.takeIf { it.isShown && it.width > 0 }
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownFrame(g.getChildAt(it)) } }

    @Test
    fun theTrainingStoryTappedOnTheDashboardIsReadToItsEndAndThePollAfterItAnswered() {
        signIn(api)
        val stories = GlobalContext.get().get<IHomeRepository>().getHome().blockingGet().stories!!
        val intent = GlobalContext.get().get<IStoriesRouter>().getStoriesActivity(ApplicationProvider.getApplicationContext(), stories, stories.first().id!!)
        val activity = Robolectric.buildActivity(StoriesActivity::class.java, intent).setup().get()
        assertTrue(waitFor { texts(activity.window.decorView).takeIf { "Story 1, slide 1" in it } } != null)
        tapRightHalf(activity)
        assertTrue(waitFor { onScreen(activity, "Story 1, slide 2") } != null)
        tapRightHalf(activity)
        // the last slide, with its reward and its button in the slide's colours
        assertTrue(waitFor { onScreen(activity, "Open Bonus+") } != null)
        assertTrue(onScreen(activity, "Story 1, slide 3") != null)
        tapRightHalf(activity)
        // past the training's end, the next story: the poll, answered
        tap(waitFor { onScreen(activity, "Bank card") }!!)
        // the chosen choice is framed in the slide's text colour, its inside clear so its label reads
        val frame = waitFor { shownFrame(activity.window.decorView) }!!
        assertEquals(Color.TRANSPARENT, (frame.background as GradientDrawable).color?.defaultColor)
        tap(waitFor { onScreen(activity, "Answer") }!!)
        assertTrue(waitFor { onScreen(activity, "What would you add?") } != null)
    }

    @Test
    fun thePollStoryTappedOnTheMainScreensDashboardTakesAnAnswer() {
        signIn(api)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            tap(waitFor { composeNodes(main.get().window.decorView).firstOrNull { it.text() == "Story 2" } }!!)
            // (the main screen may have asked for the notifications' permission first)
            val started = waitFor { shadowOf(main.get()).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == StoriesActivity::class.java.name } }
            val stories = Robolectric.buildActivity(StoriesActivity::class.java, started).setup().get()
            tap(waitFor { textView(stories.window.decorView, "Bank card") }!!)
            tap(waitFor { textView(stories.window.decorView, "Answer") }!!)
            assertTrue(waitFor { textView(stories.window.decorView, "What would you add?") } != null)
        } finally {
            main.pause().stop().destroy()
        }
    }
}
