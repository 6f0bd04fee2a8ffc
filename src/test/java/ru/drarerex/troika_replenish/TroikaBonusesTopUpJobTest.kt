package ru.drarerex.troika_replenish

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.P10Host
import backend.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.TroikaReplenishCurrency
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaReplenishResult
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.troika_replenish.ui.replenish_result.SuccessReplenishFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.RoublesReplenishViewAction
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishViewModel

// P13 Troika top-up with bonuses, signed in (Koin as App starts it, the API stand-in): the screen opens through
// ITroikaReplenishRouter as MainPresenter opens a bonuses link, with the user's bonuses as its payment method;
// the top-up spends them and shows its result, and the next top-up offers what is left.
@RunWith(RobolectricTestRunner::class)
class TroikaBonusesTopUpJobTest {

    private val api = GorodApiStandIn()
    private val kept = mutableListOf<Any>()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        signIn(api)
    }

    @After
    fun tearDown() {
        kept.filterIsInstance<P10Host>().forEach { host ->
            host.supportFragmentManager.run { beginTransaction().apply { fragments.forEach(::remove) }.commitNowAllowingStateLoss() }
        }
        stopKoin()
        api.stop()
    }

    private fun <T> await(value: () -> T?): T? {
        repeat(10) { P10Host.waitFor(value)?.let { return it } }
        return null
    }

    private fun open(): Pair<P10Host, TroikaReplenishViewModel> {
        val fragment = GlobalContext.get().get<ITroikaReplenishRouter>()
            .getTroikaReplenish(troikaNumber = 1234567890L, paymentType = TroikaReplenishPaymentType.BONUSES)
        val host = P10Host.open(fragment)
        @Suppress("RestrictedApi")
        val model = await { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? TroikaReplenishViewModel } } }!!
        kept.addAll(listOf(host, fragment, model))
        // the card lookup sets the balance and then resets the amount: the form is ready once that has run
        await { model.container.stateFlow.value.takeIf { it.screenState == ScreenState.None && it.paymentMethod != null && it.balance != null } }
        Thread.sleep(300)
        P10Host.waitFor { true }
        return host to model
    }

    @Test
    fun aBonusesTopUpSpendsTheUsersBonuses() {
        val (host, model) = open()
        assertEquals(TroikaReplenishCurrency.BONUSES to "1200", model.container.stateFlow.value.let { it.paymentMethod?.currency to it.availableBonuses })
        model.process(RoublesReplenishViewAction.OnChangeAmount(InputTextFieldState().updateText("500")))
        assertTrue(await { model.container.stateFlow.value.actionAvailability.takeIf { it } } == true)
        model.process(RoublesReplenishViewAction.OnActionClick)
        val result = await { host.actions.filterIsInstance<MainNavigationAction.PushFragment>().map { it.fragment }
            .filterIsInstance<SuccessReplenishFragment>().firstOrNull() }!!
        assertEquals("Card topped up", result.requireArguments().getParcelable<TroikaReplenishResult>("replenish_result")?.title)

        assertEquals("700", open().second.container.stateFlow.value.availableBonuses)
    }
}
