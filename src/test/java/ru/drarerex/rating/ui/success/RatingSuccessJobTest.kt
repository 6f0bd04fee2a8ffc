package ru.drarerex.rating.ui.success

import android.view.ViewGroup
import android.widget.TextView
import backend.GorodApiStandIn
import backend.P10Host.Companion.waitFor
import backend.SignedInMain
import backend.SignedInMain.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.model.network.BoxDialog
import ru.drarerex.core.model.network.Choice
import ru.drarerex.core.model.network.FinalDialog
import ru.drarerex.core.model.network.OtherAnswer
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core.model.network.RatingDialog
import ru.drarerex.rating.R
import ru.drarerex.rating.ui.form.FormActivity

// The rating form as the main screen opens it after a low rating, App's Koin: a choice ticked and Send
// open the success screen, which shows the server's final texts.
@RunWith(RobolectricTestRunner::class)
class RatingSuccessJobTest {

    private val main = SignedInMain(GorodApiStandIn())
    private val rateApp = RateApp(
        FinalDialog("Thanks", "We read every answer", "Your answer helps", "Close"),
        BoxDialog(1, "Tell us and get %points", 2, "What went wrong?", "Send", OtherAnswer(false, "Other"), listOf(Choice(1, "Slow"), Choice(2, "Crashes"))),
        RatingDialog("Tell us how it goes", "Rate", "How do you like the app?", "Later"),
        experience = 50, token = "t1",
    )

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun sendOpensTheSuccessScreenWithTheFinalTexts() {
        main.activity.openRatingFeedback("2", rateApp)
        val form = Robolectric.buildActivity(FormActivity::class.java, shadowOf(main.activity).nextStartedActivity).setup().get()
        val boxes = form.findViewById<ViewGroup>(R.id.containerView)
        (0 until boxes.childCount).map { boxes.getChildAt(it) }.first { "Crashes" in texts(it) }.performClick()
        form.findViewById<TextView>(R.id.textViewSend).performClick()

        val success = Robolectric.buildActivity(SuccessActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        assertEquals("Thanks", waitFor { success.findViewById<TextView>(R.id.textViewTitleBonus).text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Your answer helps", success.findViewById<TextView>(R.id.textViewTy).text.toString())
    }
}
