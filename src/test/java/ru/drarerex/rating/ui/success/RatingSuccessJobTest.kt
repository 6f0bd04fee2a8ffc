package ru.drarerex.rating.ui.success

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.SignedInMain.Companion.texts
import backend.tap
import com.miletra.gorod.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar
import ru.drarerex.rating.R
import ru.drarerex.rating.ui.dialog.RatingDialogFragment
import ru.drarerex.rating.ui.form.FormActivity

// The rating as the main screen offers it at its third start (App's Koin, the API stand-in): two stars open
// the form with the points it gives, a choice ticked and Send open the success screen with the server's final texts.
@RunWith(RobolectricTestRunner::class)
class RatingSuccessJobTest {

    private val api = GorodApiStandIn()
    private val main = SignedInMain(api)

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun aLowRatingsFormSentOpensTheSuccessScreenWithTheFinalTexts() {
        waitFor { api.shell.ratingAsks.values.sum().takeIf { it >= 1 } }!!
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { api.shell.ratingAsks.values.sum().takeIf { it >= 2 } }!!
        second.pause().stop().destroy()
        val third = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val rating = waitFor { third.get().supportFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().firstOrNull()?.view }!!
            rating.findViewById<SimpleRatingBar>(R.id.ratingBar).setRating(2f)
            rating.findViewById<TextView>(R.id.rateTextView).performClick()

            // (the main screens may have asked for the notifications' permission first)
            val started = waitFor { shadowOf(third.get()).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == FormActivity::class.java.name } }
            val form = Robolectric.buildActivity(FormActivity::class.java, started).setup().get()
            val boxes = form.findViewById<ViewGroup>(R.id.containerView)
            assertTrue(texts(boxes).toString(), texts(boxes).first().startsWith("Choose what to improve and get 10"))
            val design = (0 until boxes.childCount).map { boxes.getChildAt(it) }.first { "Design" in texts(it) }
            // each choice's box is drawn beside its label, on the label's line; a finger ticks it
            val box = design.findViewById<ImageView>(R.id.imageViewCheckBox)
            val label = design.findViewById<TextView>(R.id.textViewBox)
            waitFor { label.takeIf { it.width > 0 } }
            assertTrue(box.drawable != null && box.width > 0 && box.right <= label.left && box.top < label.bottom && label.top < box.bottom)
            tap(box)
            form.findViewById<TextView>(R.id.textViewSend).performClick()

            val sent = waitFor { shadowOf(form).nextStartedActivity?.takeIf { it.component?.className == SuccessActivity::class.java.name } }
            val success = Robolectric.buildActivity(SuccessActivity::class.java, sent).setup().get()
            assertEquals("Thank you!", waitFor { success.findViewById<TextView>(R.id.textViewTitleBonus).text.toString().takeIf { it.isNotEmpty() } })
            assertEquals("Your answer helps", success.findViewById<TextView>(R.id.textViewDescriptionBonus).text.toString())
            // read top down: Close, the title, the thank-you button, which closes the screen
            val close = success.findViewById<View>(R.id.imageViewCloseBonus)
            val title = success.findViewById<TextView>(R.id.textViewTitleBonus)
            val thanks = success.findViewById<TextView>(R.id.textViewThankBonus)
            assertTrue(close.bottom <= title.top && title.bottom <= thanks.top)
            tap(thanks)
            assertTrue(success.isFinishing)
        } finally {
            third.pause().stop().destroy()
        }
    }
}
