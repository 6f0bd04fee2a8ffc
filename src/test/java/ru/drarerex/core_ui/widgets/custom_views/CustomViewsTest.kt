/*
 * Exercises three custom views in isolation: ExpandableTextView's trimming and tap toggling,
 * SimpleRatingBar's change reports, and ViewBinderHelper keeping only one keyed SwipeRevealLayout
 * open.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.app.Application
import android.text.Spannable
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core_ui.widgets.custom_views.swipe_reveal.SwipeRevealLayout
import ru.drarerex.core_ui.widgets.custom_views.swipe_reveal.ViewBinderHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomViewsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun expandableTextShortensLongTextUntilTappedAndLetsCallersStyleTheTail() {
        // Text longer than trimLength 10 is cut to ten characters, followed by an ellipsis, a
        // space and trimText.
        val view = ExpandableTextView(context).apply { trimLength = 10; trimText = "more" }
        var styledTail: CharSequence? = null
        // The callback receives the whole displayed text and the tail. The test slices the tail's
        // length off the end to check that it is trimText.
        view.setOnCustomizeSpannable { text, tail -> styledTail = text.subSequence(text.length - tail.length, text.length) }

        view.text = "short"
        assertEquals("short", view.text.toString())

        view.text = "0123456789abcdef"
        assertEquals("0123456789… more", view.text.toString())
        assertTrue(view.text is Spannable)
        assertEquals("more", styledTail.toString())

        // Each click toggles between the full text and the trimmed text.
        view.performClick()
        assertEquals("0123456789abcdef", view.text.toString())
        view.performClick()
        assertEquals("0123456789… more", view.text.toString())
    }

    @Test
    fun ratingBarReportsWhoChangedTheRating() {
        val bar = SimpleRatingBar(context)
        val changes = mutableListOf<Pair<Float, Boolean>>()
        bar.setOnRatingBarChangeListener { _, rating, fromUser -> changes += rating to fromUser }

        bar.rating = 3f
        bar.rating = 3f
        bar.setRating(9f)

        // Setting 3 a second time reports nothing. 9 is reported as 5. Every report has fromUser
        // false, since code set the rating.
        assertEquals(listOf(3f to false, 5f to false), changes)
    }

    @Test
    fun swipeHelperKeepsOnlyOneRowOpen() {
        val helper = ViewBinderHelper().apply { setOpenOnlyOne(true) }
        fun row() = SwipeRevealLayout(context).apply { addView(View(context)); addView(View(context)) }
        val first = row()
        val second = row()
        // Rows are bound to the keys "1" and "2", and openLayout addresses them by key.
        helper.bind(first, "1")
        helper.bind(second, "2")

        helper.openLayout("1")
        // With open-only-one enabled, opening row 2 closes row 1.
        helper.openLayout("2")

        assertFalse(first.isOpened)
        assertTrue(second.isOpened)

        val recycled = first
        // Binding a view to a new key gives it that key's open state, as when a list reuses a row
        // for other data.
        helper.bind(recycled, "2")
        assertTrue(recycled.isOpened)
    }
}
