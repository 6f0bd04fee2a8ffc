package ru.drarerex.bank.ui.bank

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.P10Host.Companion.waitFor
import backend.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.bank.R
import ru.drarerex.bank.ui.card_activation.CardActivationActivity
import ru.drarerex.bank.ui.card_activation.pin_code.CardActivationPinCodeFragment
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.routers.IBankRouter

// The bank as BankRouter's intent opens it under App, signed in to the bank's stand-in, when the bank
// keeps the card not yet activated: it opens the card's activation instead of the accounts.
@RunWith(RobolectricTestRunner::class)
class BankCardActivationTest {

    private val bank = BankStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        bank.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
        bank.stop()
    }

    @Test
    fun anInactiveCardOpensCardActivationOnItsPinCodeStep() {
        bank.cardStatus = "NOT_ACTIVE"
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        val activity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()

        val started = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }!!
        assertEquals(CardActivationActivity::class.java.name, started.component!!.className)
        val activation = Robolectric.buildActivity(CardActivationActivity::class.java, started).setup().get()
        // The flow's first step goes into the layout's containerLayout.
        waitFor { activation.supportFragmentManager.findFragmentById(R.id.containerLayout) as? CardActivationPinCodeFragment }!!
    }
}
