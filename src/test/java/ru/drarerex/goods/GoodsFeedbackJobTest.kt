package ru.drarerex.goods

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.GorodApiStandIn
import backend.P10Host.Companion.waitFor
import backend.SignedInMain
import backend.tap
import backend.textView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.goods.ui.card.GoodsCardFragment
import ru.drarerex.goods.ui.feedback.GoodsFeedbackActivity

// A product's review form as the goods card's reviews tab opens it (the card pushed into MainActivity as the
// goods screens push it), App's Koin, against the API stand-in.
@RunWith(RobolectricTestRunner::class)
class GoodsFeedbackJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun theReviewFormAsksWhatWasLikedAndWhatWasNot() {
        val card = GoodsCardFragment.newInstance(3)
        main.push(card)
        waitFor { card.view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.view }!!.performClick() // the reviews tab
        tap(waitFor { textView(card.requireView(), "Write a review") }!!)
        val intent = shadowOf(main.activity).nextStartedActivityForResult.intent
        val feedback = Robolectric.buildActivity(GoodsFeedbackActivity::class.java, intent).setup().get()
        val hint = { id: Int -> feedback.findViewById<ViewGroup>(id).getChildAt(0).findViewById<EditText>(R.id.editText).hint.toString() }
        assertEquals("Product 3", feedback.findViewById<TextView>(R.id.nameTextView).text.toString())
        assertEquals("What did you like about the product?", hint(R.id.plusesView))
        assertEquals("What did you not like about the product?", hint(R.id.minusesView))
    }
}
