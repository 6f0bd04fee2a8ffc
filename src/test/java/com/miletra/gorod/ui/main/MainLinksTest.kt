package com.miletra.gorod.ui.main

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.signIn
import backend.startUnderApp
import backend.tap
import backend.textView
import com.miletra.gorod.App
import com.miletra.gorod.R
import com.miletra.gorod.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BodyLink
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.help.ui.faq.feedback.FeedBackActivity
import ru.drarerex.help.ui.faq.feedback.ask.FaqAskFragment
import ru.drarerex.le_click.ui.restaurants.RestaurantsFragment
import ru.drarerex.market.ui.orders.OrdersFragment
import ru.drarerex.market.ui.orders.order.OrderFragment
import ru.drarerex.subsription.ui.SubscriptionFragment
import ru.drarerex.subsription.ui.managment.ManagementFragment

// Screens a signed-in user reaches from the main screen: a push's link opened in MainActivity (App's Koin,
// the API stand-in), each followed to what it shows.
@RunWith(RobolectricTestRunner::class)
class MainLinksTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val api = GorodApiStandIn()
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // The test WorkManager is set up first, so any WorkManager use during sign-in or the
        // activity's start gets the test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        api.startUnderApp()
        signIn(api)
        // Frames only as the clock moves: the dashboard's endless animations would otherwise keep the looper busy
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
        api.stop()
        stopKoin()
    }

    private fun open(type: LinkType?, id: Long? = null): MainActivity {
        // A null type gives a null action, so open(null) starts the main screen with no link.
        val action = type?.let { GorodAction.Push(BodyLink(it, id, null, null), null, null) }
        // setup drives the activity through create, start and resume; the controller is kept so
        // tearDown can destroy it.
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.makeIntent(app, action)).setup().also { main = it }.get()
    }

    /** The fragment of type [T] once it is the one the main screen shows. */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        waitFor(this) { supportFragmentManager.fragments.filter { it.isVisible }.singleOrNull() as? T }

    @Test
    fun orderLinkOpensTheOrderOverTheOrdersList() {
        val main = open(LinkType.SHOP_ORDER, 2)
        val order = main.shown<OrderFragment>()!!
        assertTrue(waitFor { order.view?.let { textView(it, "Coupon order 2") } } != null)
        // Back pops the order and must leave the orders list as the one visible fragment.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.shown<OrdersFragment>() != null)
    }

    @Test
    fun feedbackOpensItsForm() {
        val main = open(null)
        main.onNavigationAction(MainNavigationAction.OpenFeedBack)
        // OpenFeedBack starts an activity for a result. Robolectric only records that intent, so
        // it is replayed into a new FeedBackActivity by hand.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The ask form must be the visible fragment in the feedback screen's container.
        assertTrue(waitFor { feedback.supportFragmentManager.findFragmentById(R.id.containerLayout)?.takeIf { it.isVisible } } is FaqAskFragment)
    }

    @Test
    fun restaurantsCategoryLinkShowsItsSearch() {
        val main = open(LinkType.RESTAURANTS_SECTION_CATEGORY, 1)
        // The category link lands on the restaurants screen, where the search field must be on
        // screen with its hint.
        val search = main.shown<RestaurantsFragment>()!!.requireView().findViewById<EditText>(R.id.queryEditText)
        assertEquals("Restaurant or cuisine", search.hint.toString())
        assertTrue(search.isShown)
    }

    // The settings' link opens them over the subscription, under their own title; after Back the subscription's
    // toolbar has its own title and its Management item again, and a finger on it opens the settings.
    @Test
    fun subscriptionSettingsLinkThenBackLeadsToTheSettingsAgain() {
        val main = open(LinkType.SUBSCRIPTION_SETTINGS)
        val settings = main.shown<ManagementFragment>()!!.requireView()
        assertTrue(waitFor { textView(settings, "Payment card") } != null)
        // The settings keep their own toolbar title while they lie over the subscription.
        assertEquals("Subscription settings", settings.findViewById<Toolbar>(R.id.toolbar).title?.toString())
        main.onBackPressedDispatcher.onBackPressed()
        val subscription = main.shown<SubscriptionFragment>()!!.requireView()
        assertTrue(waitFor { textView(subscription, "City+") } != null)
        assertEquals("City subscription", subscription.findViewById<Toolbar>(R.id.toolbar).title?.toString())
        // The Management item is found by its text inside the subscription's toolbar, and tap
        // clicks it to reopen the settings.
        tap(waitFor { textView(subscription.findViewById(R.id.toolbar), "Management") }!!)
        assertTrue(main.shown<ManagementFragment>() != null)
    }
}
