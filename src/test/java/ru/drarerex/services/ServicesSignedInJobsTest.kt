package ru.drarerex.services

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.services.databinding.DialogServicesColorChooserBinding
import ru.drarerex.services.databinding.FragmentServicesPaymentBinding
import ru.drarerex.services.databinding.FragmentServicesTroikaAddBinding
import ru.drarerex.services.databinding.FragmentServicesTroikaBinding
import ru.drarerex.services.ui.add_troika.AddTroikaFragment
import ru.drarerex.services.ui.code_payment.CodePaymentFragment
import ru.drarerex.services.ui.color_chooser.ColorChooserDialogFragment
import ru.drarerex.services.ui.gorod_card.GorodCardViewModel
import ru.drarerex.services.ui.troika.TroikaFragment
import ru.drarerex.services.ui.troika_cards_modal.TroikaCardsDialogFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.RoublesReplenishViewAction
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishViewModel
import ru.drarerex.webview.ui.WebViewFragment

// Services for a signed-in user, Koin as App starts it on the API stand-in: the Gorod card, the trips of the
// user's bound Troika card open as MainPresenter opens their links (IServicesRouter) and the main screen's Showcase
// tab opens its web showcase; each shows what the API gives. From the main screen: a card added from the Troika
// top-up's card chooser is listed there beside the user's card, and the card chosen by its colour is topped up; the
// home wallet's "My Troika" opens the card screen with its balance and buttons; a partner's payment-code link shows
// the user's code and their favourite partners.
@RunWith(RobolectricTestRunner::class)
class ServicesSignedInJobsTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        signIn(api, "+79990001122")
    }

    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    private val router get() = GlobalContext.get().get<IServicesRouter>()

    @Suppress("RestrictedApi")
    private inline fun <reified M> model(fragment: androidx.fragment.app.Fragment) =
        waitFor { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? M } } }!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun gorodCardShowsTheUsersCard() {
        val fragment = router.getGorodCardFragment()
        ScreenHost.open(fragment)
        val model = model<GorodCardViewModel>(fragment)
        assertEquals("9990001122", waitFor { model.container.stateFlow.value.card?.number })
    }

    @Test
    fun travelHistoryListsTheTripsOfTheBoundCard() {
        GlobalContext.get().get<ITroikaRepository>().run {
            bindByNumber("0001234567").blockingGet()
            confirmBindingByStations("0001234567", 2, 3).blockingGet()
        }
        val fragment = router.getTravelHistoryFragment()
        ScreenHost.open(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the newest trip first: at the first of the card's last stations
        assertTrue("${texts(list)}", waitFor { texts(list).takeIf { "Kievskaya" in it } } != null)
        // each trip row reads the station, then its line's dot and the time, on one line
        val station = textView(list, "Kievskaya")!!
        val time = (station.parent as View).findViewById<TextView>(R.id.timeTextView)
        assertTrue("${station.width} ${station.right} ${time.left}", station.width > 0 && station.right <= time.left && station.top < time.bottom)
    }

    @Test
    fun theMainScreensShowcaseTabOpensItsPage() {
        ShadowChoreographer.setPaused(true) // the dashboard animates without end
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            tap(waitFor { textView(main.get().findViewById(com.miletra.gorod.R.id.tabsLayout), "Showcase") }!!)
            val fragment = waitFor { main.get().supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull() }!!
            val page = waitFor { fragment.view?.findViewById<WebView>(com.miletra.gorod.R.id.webView) }!!
            assertEquals("https://showcase.citycard.example/1", waitFor { shadowOf(page).lastLoadedUrl })
        } finally {
            main.pause().stop().destroy()
            ShadowChoreographer.setPaused(false)
        }
    }

    /** MainActivity opened as its [intent] starts it (frames run only as the looper's clock advances). */
    private fun openMain(intent: android.content.Intent? = null): MainActivity {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { main = it }.get()
    }

    private fun tapText(view: View, text: String) = tap(waitFor { composeNodes(view).firstOrNull { it.text() == text } }!!)

    /** The shown row of the Troika card chooser whose card picture is drawn in [colour]. */
    private fun chooserRow(chooser: View, colour: String): View? = chooser.findViewById<ViewGroup>(R.id.containerLayout)?.let { rows ->
        (0 until rows.childCount).map(rows::getChildAt).firstOrNull { row ->
            val picture = row.findViewById<ImageView>(R.id.cardImageView)
            row.isShown && picture.drawable != null && picture.width > 0 && picture.height > 0 &&
                ImageViewCompat.getImageTintList(picture)?.defaultColor == Color.parseColor(colour)
        }
    }

    @Test
    fun aCardAddedInTheTopUpsCardChooserIsListedThereAndTheCardChosenByItsColourIsToppedUp() {
        GlobalContext.get().get<ITroikaRepository>().addTroikaSaved("0009876543", "Home", "1").blockingGet()
        api.troikaBalances["0009876543"] = 40f // told apart from the new card's 0 once the chosen card's lookup answers
        val activity = openMain()
        tapText(activity.window.decorView, "Top up")
        val topUp = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<TroikaReplenishFragment>().firstOrNull() }!!
        val model = model<TroikaReplenishViewModel>(topUp)
        waitFor { model.container.stateFlow.value.takeIf { it.screenState == ScreenState.None } }
        // the number field's arrow (an icon without words) opens the chooser
        fun openChooser(): View {
            model.process(RoublesReplenishViewAction.OnTroikaActionClick)
            return waitFor { topUp.childFragmentManager.fragments.filterIsInstance<TroikaCardsDialogFragment>().firstOrNull()?.dialog?.window?.decorView
                ?.takeIf { textView(it, "Add a card") != null } }!!
        }
        tap(textView(openChooser(), "Add a card")!!)
        val add = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<AddTroikaFragment>().firstOrNull()?.view }!!
        FragmentServicesTroikaAddBinding.bind(add).run {
            troikaNumberEditText.setText("0001234567")
            troikaNameEditText.setText("Work")
            tap(iconLayout)
            val colours = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ColorChooserDialogFragment>().firstOrNull()?.view
                ?.let(DialogServicesColorChooserBinding::bind)?.cardsLayout?.takeIf { it.childCount == 4 } }!!
            // the colours' card pictures, drawn side by side
            waitFor { colours.getChildAt(3).takeIf { it.height > 0 } }
            assertTrue((0 until 4).map { colours.getChildAt(it) as ImageView }.zipWithNext().all { (a, b) -> a.drawable != null && a.height > 0 && a.right <= b.left })
            tap(colours.getChildAt(1))
            waitFor { actionButton.takeIf { it.isEnabled && activity.supportFragmentManager.fragments.none { f -> f is ColorChooserDialogFragment } } }
            tap(actionButton)
        }
        // back on the top-up: the new card in the colour chosen, with its balance
        val state = waitFor { model.container.stateFlow.value.takeIf { it.troikaIconColor == "#1565C0" && it.balance != null } }!!
        assertEquals("0001234567", state.troikaNumberInput.value.text)
        assertTrue(waitFor { composeNodes(topUp.requireView()).mapNotNull { it.text() }.takeIf { it.any { t -> t.replace(" ", "") == "0001234567" } } } != null)
        // the chooser lists both cards, one under the other, each in its colour: the green one is chosen
        val chooser = openChooser()
        val (home, work) = listOf("#2E7D32", "#1565C0").map { colour -> waitFor { chooserRow(chooser, colour) }!! }
        assertTrue("Home ${home.top}, Work ${work.top}", home.top < work.top)
        assertEquals(listOf("Home", "Work"), listOf(home, work).map { it.findViewById<TextView>(R.id.nameTextView).text.toString() })
        tap(home)
        // the lookup's answer resets the amount (the screen's rule), so the amount is picked after it
        waitFor { model.container.stateFlow.value.takeIf { it.troikaIconColor == "#2E7D32" && it.troikaNumberInput.value.text == "0009876543" && it.balance == 40f } }
        assertTrue(waitFor { composeNodes(topUp.requireView()).mapNotNull { it.text() }.takeIf { it.any { t -> t.replace(" ", "") == "0009876543" } } } != null)
        tapText(topUp.requireView(), "500 ₽")
        waitFor { model.container.stateFlow.value.actionAvailability.takeIf { it } }
        tapText(topUp.requireView(), "Top up")
        val payment = "modern.payments.ecomAndroid.EcomActivity"
        assertTrue(waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == payment } } != null)
    }

    @Test
    fun myTroikaOnTheHomeWalletShowsTheCardWithItsBalanceAndButtons() {
        GlobalContext.get().get<ITroikaRepository>().addTroikaSaved("0001234567", "Work", "2").blockingGet()
        val activity = openMain()
        tapText(activity.window.decorView, "My Troika")
        val screen = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<TroikaFragment>().firstOrNull()?.view }!!
        FragmentServicesTroikaBinding.bind(screen).run {
            waitFor { copyTextView.takeIf { it.isShown && it.text.isNotEmpty() } }
            // the card face: its status, number and balance, and its button
            assertEquals(listOf("Active", "0001 234 567"), listOf(statusTextView, copyTextView).map { it.text.toString().takeIf { _ -> it.isShown } })
            assertTrue(texts(ticketsContainer).toString(), texts(ticketsContainer).containsAll(listOf("Balance", "0 ₽")))
            assertEquals("Write the top-up to the card", cardButton.text.toString().takeIf { cardButton.isShown })
            // the menu, the saved card with the add row, and the screen's button at the bottom
            assertTrue(texts(menuContainer).toString(), menuContainer.isShown && texts(menuContainer).containsAll(listOf("Trips", "Top-ups")))
            assertTrue(waitFor { textView(savedCardsRecyclerView, "Work") } != null)
            assertEquals("Add a card", textView(addNewCard.root, "Add a card")?.text?.toString())
            assertTrue(actionButton.isShown && actionButton.isEnabled && actionButton.height > 0)
            assertEquals("Top up", actionButton.text.toString())
            tap(actionButton)
        }
        // the bottom button tops up this card
        val topUp = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<TroikaReplenishFragment>().firstOrNull() }!!
        assertEquals("0001234567", waitFor { model<TroikaReplenishViewModel>(topUp).container.stateFlow.value.troikaNumberInput.value.text.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aPartnersPaymentCodeLinkShowsTheUsersCode() {
        val activity = openMain(MainActivity.makeIntent(ApplicationProvider.getApplicationContext(),
            GorodAction.DeepLink(Uri.parse("https://anon.app.example?type=partner_payment_token&object_id=2"))))
        val code = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CodePaymentFragment>().firstOrNull()?.view }!!
        FragmentServicesPaymentBinding.bind(code).codeLayout.run {
            assertTrue(waitFor { codeImageView.drawable } != null)
            // the code's countdown runs
            assertEquals(View.VISIBLE, codePaymentTimer.findViewById<View>(R.id.minuteTextView).visibility)
        }
        // below it the user's favourite partners, each with its logo
        val partners = FragmentServicesPaymentBinding.bind(code).recyclerView
        waitFor { partners.takeIf { it.childCount == 2 && (0 until 2).all { i -> it.getChildAt(i).findViewById<ImageView>(R.id.logoImageView).drawable != null } } }!!
        assertEquals("Pay at Partner 2", activity.title)
    }

    @Test
    fun aFailedTravelHistoryLoadSaysSo() {
        api.stop() // the connection is lost
        ScreenHost.open(router.getTravelHistoryFragment())
        assertEquals("No connection. Check your internet and try again.", waitFor { ShadowToast.getTextOfLatestToast() })
    }
}
