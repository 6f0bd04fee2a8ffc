package ru.drarerex.goods

import android.Manifest
import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import backend.GorodApiStandIn
import backend.allFragments
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.tap
import backend.textView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.goods.ui.card.GoodsCardFragment
import ru.drarerex.goods.ui.dashboard.DashboardFragment
import ru.drarerex.goods.ui.feedback.GoodsFeedbackActivity
import ru.drarerex.goods.ui.search.SearchFragment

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

    // A product of a goods deal is rated and reviewed: the goods deal (Cashback -> a category -> a goods deal, as
    // IOffersRouter opens it; the user allows location first, as the deal screen asks it before it loads the deal) lists
    // its products on its card, the product's card shows its related products, and the review is listed on the card.
    @Test
    fun aGoodsDealsProductIsReviewed() {
        shadowOf(main.activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val deal = GlobalContext.get().get<IOffersRouter>().getDealDetailsFragment(21)
        main.push(deal)
        // its card shows its page picture and the partner's logo, at its top and in its partner row, and its goods their pictures
        waitFor { deal.view?.takeIf { v -> listOf(R.id.backgroundImageView, R.id.logoImageView, R.id.partnerLogoImageView).all { v.findViewById<ImageView>(it)?.drawable != null } } }!!
        val product = waitFor { deal.view?.let { textView(it, "Product 3") } }!!
        waitFor { (product.parent as View).findViewById<ImageView>(R.id.imageView).drawable }!!
        tap(product)
        var card = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<GoodsCardFragment>().firstOrNull()?.view }!!
        assertTrue(waitFor { textView(card, "Similar products") } != null)
        assertTrue(listOf("Weight", "150 g", "Brand", "Brand 3").all { waitFor { textView(card, it) } != null }) // its facts, short and long
        assertTrue(listOf("Product 6", "Product 9").all { waitFor { textView(card, it) } != null })
        // A similar product's card pushed over it shows its own menu only, and the first card's is back after Back.
        tap(textView(card, "Product 6")!!)
        val similar = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<GoodsCardFragment>().getOrNull(1)?.view }!!
        assertEquals(1, waitFor { similar.findViewById<Toolbar>(R.id.toolbar).menu.size().takeIf { it > 0 } })
        main.activity.onBackPressedDispatcher.onBackPressed()
        card = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<GoodsCardFragment>().singleOrNull()?.view }!! // its view made again
        assertEquals("Favourite", waitFor { card.findViewById<Toolbar>(R.id.toolbar).menu.takeIf { card.isShown && it.size() == 1 }?.getItem(0)?.title?.toString() })
        assertEquals("Product 3", card.findViewById<Toolbar>(R.id.toolbar).title?.toString()) // its product's name, as before
        // A finger on its heart likes the product, and the heart turns red.
        val toolbar = card.findViewById<Toolbar>(R.id.toolbar)
        tap(ArrayList<View>().also { toolbar.findViewsWithText(it, "Favourite", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
        assertEquals(R.drawable.pict_heart_red_24, waitFor { shadowOf(toolbar.menu.getItem(0).icon).createdFromResId.takeIf { it == R.drawable.pict_heart_red_24 } })
        waitFor { card.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.view }!!.performClick() // the reviews tab
        tap(waitFor { textView(card, "Write a review") }!!)
        val request = shadowOf(main.activity).nextStartedActivityForResult.intent
        val feedback = Robolectric.buildActivity(GoodsFeedbackActivity::class.java, request).setup().get()
        val send = feedback.findViewById<TextView>(R.id.actionTextView)
        waitFor { feedback.findViewById<View>(R.id.ratingBar).takeIf { it.width > 0 && it.height > 0 } }!!.let { bar -> // a finger on the fifth star, once laid out
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, bar.width - 1f, bar.height / 2f, 0)) }
        }
        feedback.findViewById<EditText>(R.id.commentEditText).setText("Fresh and tasty")
        tap(waitFor { send.takeIf { it.isEnabled } }!!)
        val result = waitFor { shadowOf(feedback).takeIf { feedback.isFinishing } }!!
        shadowOf(main.activity).receiveResult(request, result.resultCode, result.resultIntent)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(waitFor { textView(card, "Fresh and tasty") } != null)
    }

    // The Cashback tab's search (MainActivity -> Cashback -> Search, a query typed) lists the goods whose names hold
    // the query, and its empty block when none does.
    @Test
    fun theCashbackTabsSearchFindsGoodsByName() {
        tap(textView(main.activity.findViewById(R.id.tabsLayout), "Cashback")!!)
        val toolbar = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<DashboardFragment>().firstOrNull { it.isVisible }?.view?.findViewById<Toolbar>(R.id.toolbar) }!!
        tap(waitFor { ArrayList<View>().also { toolbar.findViewsWithText(it, "Search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.singleOrNull() }!!)
        val search = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<SearchFragment>().firstOrNull()?.view }!!
        search.findViewById<EditText>(R.id.queryEditText).setText("product 2")
        assertTrue(listOf("Product 2", "Product 20").all { waitFor { textView(search, it) } != null })
        search.findViewById<EditText>(R.id.queryEditText).setText("tea")
        assertTrue(waitFor { textView(search, "Nothing found") } != null)
        assertTrue(textView(search, "Product 2") == null)
    }
}
