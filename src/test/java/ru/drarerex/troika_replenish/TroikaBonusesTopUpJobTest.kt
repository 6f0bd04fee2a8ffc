package ru.drarerex.troika_replenish

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.SignedInMain
import backend.composeNodes
import backend.pullDown
import backend.signIn
import backend.tap
import backend.text
import backend.textView
import com.miletra.gorod.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.TroikaReplenishCurrency
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaReplenishResult
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.home.ui.home.HomeFragment
import ru.drarerex.profile.ui.account_deleting.AccountDeletingFragment
import ru.drarerex.profile.ui.profile.ProfileFragment
import ru.drarerex.troika_replenish.ui.replenish_result.SuccessReplenishFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.RoublesReplenishViewAction
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishViewModel

// Troika top-up with bonuses, signed in (Koin as App starts it, the API stand-in): the screen opens through
// ITroikaReplenishRouter as MainPresenter opens a bonuses link, with the user's bonuses as its payment method;
// the top-up spends them and shows its result, and the next top-up offers what is left. A top-up opened from the
// main screen pays with bonuses once they are chosen in its payment-method sheet, and the result's OK closes it.
@RunWith(RobolectricTestRunner::class)
class TroikaBonusesTopUpJobTest {

    private val api = GorodApiStandIn()
    /**
     * This list holds every host, fragment and model that open() creates until the test ends;
     * tearDown reads the hosts from it.
     */
    private val kept = mutableListOf<Any>()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        signIn(api)
    }

    @After
    fun tearDown() {
        kept.filterIsInstance<ScreenHost>().forEach { host ->
            host.supportFragmentManager.run { beginTransaction().apply { fragments.forEach(::remove) }.commitNowAllowingStateLoss() }
        }
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    /**
     * This retries ScreenHost.waitFor up to ten times and returns the first non-null value; if all
     * ten rounds return null, it returns null.
     */
    private fun <T> await(value: () -> T?): T? {
        repeat(10) { ScreenHost.waitFor(value)?.let { return it } }
        return null
    }

    /**
     * Each call builds a new fragment, host and model, so a second call reads the server's state
     * as it is after the first top-up.
     */
    private fun open(): Pair<ScreenHost, TroikaReplenishViewModel> {
        val fragment = GlobalContext.get().get<ITroikaReplenishRouter>()
            .getTroikaReplenish(troikaNumber = 1234567890L, paymentType = TroikaReplenishPaymentType.BONUSES)
        val host = ScreenHost.open(fragment)
        @Suppress("RestrictedApi")
        val model = await { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? TroikaReplenishViewModel } } }!!
        kept.addAll(listOf(host, fragment, model))
        // the card lookup sets the balance and then resets the amount: the form is ready once that has run
        await { model.container.stateFlow.value.takeIf { it.screenState == ScreenState.None && it.paymentMethod != null && it.balance != null } }
        // After a 300 ms real sleep, waitFor is called with a value that is always true, so it
        // returns after a single round.
        Thread.sleep(300)
        ScreenHost.waitFor { true }
        return host to model
    }

    @Test
    fun aBonusesTopUpSpendsTheUsersBonuses() {
        val (host, model) = open()
        // This compares the pair (currency, availableBonuses) with (BONUSES, "1200") in one
        // assertion.
        assertEquals(TroikaReplenishCurrency.BONUSES to "1200", model.container.stateFlow.value.let { it.paymentMethod?.currency to it.availableBonuses })
        model.process(RoublesReplenishViewAction.OnChangeAmount(InputTextFieldState().updateText("500")))
        // The action must become available after the amount 500 is entered, otherwise
        // OnActionClick below would find it unavailable.
        assertTrue(await { model.container.stateFlow.value.actionAvailability.takeIf { it } } == true)
        model.process(RoublesReplenishViewAction.OnActionClick)
        // The result fragment is expected among the PushFragment actions that the host recorded,
        // not in its fragment manager.
        val result = await { host.actions.filterIsInstance<MainNavigationAction.PushFragment>().map { it.fragment }
            .filterIsInstance<SuccessReplenishFragment>().firstOrNull() }!!
        assertEquals("Card topped up", result.requireArguments().getParcelable<TroikaReplenishResult>("replenish_result")?.title)

        // 1200 minus the 500 just spent leaves 700, read from a freshly opened form.
        assertEquals("700", open().second.container.stateFlow.value.availableBonuses)
    }

    @Test
    fun bonusesChosenInThePaymentMethodSheetPayTheTopUp() {
        // A saved card is added before MainActivity starts, so that the main screen has a card
        // with a Top up button.
        GlobalContext.get().get<ITroikaRepository>().addTroikaSaved("0001234567", "Work", "2").blockingGet()
        // The choreographer stays paused for the rest of this test; tearDown unpauses it.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = main.get()
            // tapText fails through !! when await finds no Compose node with exactly this text.
            fun tapText(view: View, text: String) = tap(await { composeNodes(view).firstOrNull { it.text() == text } }!!)
            tapText(activity.window.decorView, "Top up")
            val topUp = await { activity.supportFragmentManager.fragments.filterIsInstance<TroikaReplenishFragment>().firstOrNull() }!!
            @Suppress("RestrictedApi")
            val model = await { topUp.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? TroikaReplenishViewModel } } }!!
            await { model.container.stateFlow.value.takeIf { it.screenState == ScreenState.None && it.balance != null } }
            // The same 300 ms real sleep as in open(), taken after the form has loaded its
            // balance.
            Thread.sleep(300)
            // Tapping the current method, Bank card, opens the sheet; the Bonuses choice is then
            // searched for in the windows of the open DialogFragments.
            tapText(topUp.requireView(), "Bank card")
            tap(await { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { it.dialog?.window?.decorView?.let { v -> textView(v, "Bonuses") } } }!!)
            // The form shows Bonuses only once the sheet's choice has reached it, so the bonus
            // checks below wait for that.
            await { composeNodes(topUp.requireView()).firstOrNull { it.text() == "Bonuses" } }!!
            assertEquals("1200", model.container.stateFlow.value.availableBonuses)
            assertNotNull(model.container.stateFlow.value.paymentMethod?.logo) // the sheet's and the form's picture of it
            // This taps the Compose node whose text is 500, which sets the amount without going
            // through the OnChangeAmount action.
            tapText(topUp.requireView(), "500")
            assertTrue(await { model.container.stateFlow.value.actionAvailability.takeIf { it } } == true)
            tapText(topUp.requireView(), "Top up")
            val result = await { activity.supportFragmentManager.fragments.filterIsInstance<SuccessReplenishFragment>().firstOrNull()?.view }!!
            // The result's text can be in classic views or in Compose nodes, so both are searched.
            assertTrue(await { (SignedInMain.texts(result) + composeNodes(result).mapNotNull { it.text() }).takeIf { "Card topped up" in it } } != null)
            tapText(result, "OK")
            // The check passes only when no SuccessReplenishFragment is left in the fragment
            // manager.
            assertTrue(await { activity.supportFragmentManager.fragments.none { it is SuccessReplenishFragment }.takeIf { it } } == true) // OK closes the result
            // what is left shows on the avatar tab, on the home header as home is refreshed, and on the account deletion page
            fun tab(name: String) = tap(textView(activity.findViewById(com.miletra.gorod.R.id.tabsLayout), name)!!)
            // This returns the texts of the first fragment of that class once the predicate
            // accepts them, or null if await never sees that.
            fun <T : Fragment> shows(screen: Class<T>, shown: (List<String>) -> Boolean) = await { activity.supportFragmentManager.fragments.filterIsInstance(screen)
                .firstOrNull()?.view?.let { v -> (SignedInMain.texts(v) + composeNodes(v).mapNotNull { it.text() }).takeIf(shown) } }
            tab("Profile")
            tapText(activity.window.decorView, activity.getString(R.string.profile_avatar))
            // The avatar page must show level 2 and 700, and the operations-history label must be
            // gone, which tells it apart from the profile page.
            val avatar = shows(ProfileFragment::class.java) { "Level 2" in it && "700" in it && activity.getString(R.string.operations_history) !in it } // the profile page gone
            tab("Home")
            // Pulling down refreshes home, so its header loads the bonuses anew after the top-up.
            pullDown(activity.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()) // home's header anew
            val home = shows(HomeFragment::class.java) { "700" in it }
            activity.onNavigationAction(MainNavigationAction.PushFragment(AccountDeletingFragment.newInstance())) // as the settings' Delete account does
            // Each of the three lookups is checked for non-null, so a failure shows which screen
            // lacked the 700.
            assertEquals(listOf(true, true, true), listOf(avatar, home, shows(AccountDeletingFragment::class.java) { t -> t.any { "Your bonuses (700)" in it } }).map { it != null })
        } finally {
            // The activity is paused, stopped and destroyed even when an assertion failed.
            main.pause().stop().destroy()
        }
    }
}
