/*
 * Shows the rating dialog from RatingRouter in a plain FragmentActivity and checks its texts and
 * the Bundle it posts under the "rating" fragment result key. The show helper does the setup every
 * test shares. It registers the result listener before showing the dialog, idles the main looper
 * around the test's click, and returns the captured Bundle, or null if none was set.
 */
package ru.drarerex.rating.ui.dialog

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.network.BoxDialog
import ru.drarerex.core.model.network.Choice
import ru.drarerex.core.model.network.FinalDialog
import ru.drarerex.core.model.network.OtherAnswer
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.model.network.RatingDialog
import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar
import ru.drarerex.rating.R
import ru.drarerex.rating.di.ratingModule
import ru.drarerex.rating.router.RatingRouter

// The in-app rating dialog from its router: the server's texts, and the stars given come back as
// the "rating" fragment result (none when postponed).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingDialogTest {
    /**
     * The shared fixture. RateApp's last two arguments are experience and token, and the tests
     * vary only experience.
     */
    private val rateApp = RateApp(
        FinalDialog("Thanks", null, null, "OK"),
        BoxDialog(1, "Pick up to two", 2, "What went wrong?", "Send", OtherAnswer(true, "Other"), listOf(Choice(1, "Slow"), Choice(2, "Crashes"))),
        RatingDialog("Tell us how it goes", "Rate", "How do you like the app?", "Later"),
        experience = null, token = "t1",
    )

    @Before
    fun setUp() {
        startKoin { modules(ratingModule) }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The result listener is bound to the activity's lifecycle, and the result is stored in a
     * local that the lambda captures.
     */
    private fun show(rateApp: RateApp = this.rateApp, click: (RatingDialogFragment) -> Unit): Bundle? {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
            // The theme goes on the instance before setup runs onCreate, so the dialog's views
            // inflate with it.
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("rating", activity) { _, b -> result = b }
        val dialog = RatingRouter().getRatingDialog(rateApp)
        // show commits its transaction asynchronously; the idle at the next line runs it so the
        // dialog's view exists.
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Every test first checks the title, which is the third text of RatingDialog.
        assertEquals("How do you like the app?", dialog.requireView().findViewById<TextView>(R.id.textViewTitle).text.toString())
        click(dialog)
        // The second idle lets the click's work and the fragment result reach the listener before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun rateReturnsTheStars() {
        val result = show {
            // Four stars come back unchanged as the float under "rating", with "success" true.
            it.requireView().findViewById<SimpleRatingBar>(R.id.ratingBar).setRating(4f)
            it.requireView().findViewById<TextView>(R.id.rateTextView).performClick()
        }!!
        assertEquals(4f, result.getFloat("rating"))
        assertEquals(true, result.getBoolean("success"))
    }

    // Rate is off until a star is given, so no rating 0 is posted.
    @Test
    fun rateIsOffUntilAStarIsGiven() {
        // The returned Bundle is ignored here; only the button's enabled state is checked, before
        // and after one star.
        show {
            val rate = it.requireView().findViewById<TextView>(R.id.rateTextView)
            assertFalse(rate.isEnabled)
            it.requireView().findViewById<SimpleRatingBar>(R.id.ratingBar).setRating(1f)
            assertTrue(rate.isEnabled)
        }
    }

    // Points with a subtitle that holds no %points placeholder: the subtitle is shown as it is.
    @Test
    fun pointsWithoutAPlaceholderShowTheSubtitle() {
        // experience is 50 here, the only change from the fixture.
        show(RateApp(rateApp.final, rateApp.form, rateApp.rating, experience = 50, token = "t1")) {
            assertEquals("Tell us how it goes", it.requireView().findViewById<TextView>(R.id.textViewDescription).text.toString())
        }
    }

    @Test
    fun laterReturnsNoStars() {
        // Later still posts a result, with success false and no rating key, so get returns null.
        val result = show { it.requireView().findViewById<TextView>(R.id.cancelTextView).performClick() }!!
        assertFalse(result.getBoolean("success"))
        assertNull(result.get("rating"))
    }
}
