/*
 * Opens BankActivity from IBankRouter's intent under App, signed in to BankStandIn with its card
 * NOT_ACTIVE, and follows the card activation that opens instead of the accounts. Robolectric
 * records started activities without launching them, so the test builds CardActivationActivity
 * from the recorded intent and, once it finishes, hands its result back to BankActivity with
 * receiveResult. setUp starts and signs in the bank before a test body reads Koin; tearDown stops
 * Koin before the bank.
 */
package ru.drarerex.bank.ui.bank

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.signIn
import java.time.Duration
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
import ru.drarerex.bank.R
import ru.drarerex.bank.ui.card_activation.CardActivationActivity
import ru.drarerex.bank.ui.card_activation.otp.CardActivationOtpFragment
import ru.drarerex.bank.ui.card_activation.pin_code.CardActivationPinCodeFragment
import ru.drarerex.bank.ui.result.ResultDialogFragment
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.routers.IBankRouter

// The bank as BankRouter's intent opens it under App, signed in to the bank's stand-in, when the bank
// keeps the card not yet activated: it opens the card's activation instead of the accounts, which
// activates it with a new PIN once the SMS code the bank sent is in.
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
    fun anInactiveCardIsActivatedWithANewPinThroughItsSmsCode() {
        // Set before the activity is built, so the card reads as not activated from the first
        // request.
        bank.cardStatus = "NOT_ACTIVE"
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        val activity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()

        // Intents without a component are skipped until the explicit one for the activation
        // appears.
        val started = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }!!
        assertEquals(CardActivationActivity::class.java.name, started.component!!.className)
        val activation = Robolectric.buildActivity(CardActivationActivity::class.java, started).setup().get()
        // The flow's first step goes into the layout's containerLayout: the new PIN, its confirmation, then the SMS code.
        fun step() = activation.supportFragmentManager.findFragmentById(R.id.containerLayout)
        var shown: Fragment? = null
        // Two passes, the new PIN then its confirmation, both 4321 so they match.
        repeat(2) {
            // Waits for a PIN fragment other than the one just filled, with its view created, so
            // the same screen is not typed into twice.
            val pin = waitFor { (step() as? CardActivationPinCodeFragment)?.takeIf { it !== shown && it.view != null } }!!
            pin.requireView().findViewById<TextView>(R.id.keyboardWatcherEditText).text = "4321"
            pin.requireView().findViewById<View>(R.id.actionButton).performClick()
            shown = pin
        }
        val otp = waitFor { (step() as? CardActivationOtpFragment)?.view }!!
        // Waited for until the bank has issued a code.
        val code = waitFor { bank.issuedActivationCode() }!!
        waitFor { otp.findViewById<TextView>(R.id.subtitleTextView).text.takeIf { it.contains("11 22") } }!!
        // No button is pressed: the test relies on the code screen acting on its input alone.
        otp.findViewById<TextView>(R.id.inputEditText).text = code

        // Waits until the activation is finishing; its result code and intent are then passed back
        // by hand.
        waitFor { activation.isFinishing.takeIf { it } }!!
        shadowOf(activity).receiveResult(started, shadowOf(activation).resultCode, shadowOf(activation).resultIntent)
        val result = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ResultDialogFragment>().firstOrNull()?.view }!!
        assertEquals(activity.getString(R.string.bank_card_activation_success_title), result.findViewById<TextView>(R.id.titleTextView).text.toString())
        // Both outcomes at once: the card became ACTIVE and holds the PIN typed.
        assertEquals("ACTIVE" to "4321", bank.cardStatus to bank.settings.pin)
    }

    // The SMS code's resend countdown runs on while the code screen's view is gone (a screen over it, or a turn) and offers the resend at its end.
    @Test
    fun theResendIsOfferedAtTheCountdownsEndAfterTheCodeScreensViewCameBack() {
        bank.cardStatus = "NOT_ACTIVE"
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.accounts())
        val activity = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        val started = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }!!
        val activation = Robolectric.buildActivity(CardActivationActivity::class.java, started).setup().get()
        fun step() = activation.supportFragmentManager.findFragmentById(R.id.containerLayout)
        var shown: Fragment? = null
        repeat(2) {
            val pin = waitFor { (step() as? CardActivationPinCodeFragment)?.takeIf { it !== shown && it.view != null } }!!
            pin.requireView().findViewById<TextView>(R.id.keyboardWatcherEditText).text = "4321"
            pin.requireView().findViewById<View>(R.id.actionButton).performClick()
            shown = pin
        }
        // A disabled resend link marks the countdown as running.
        val otp = waitFor { (step() as? CardActivationOtpFragment)?.takeIf { it.view?.findViewById<View>(R.id.smsTextView)?.isEnabled == false } }!!

        // Detach then attach destroys and recreates the fragment's view while the fragment itself
        // stays, as a covering screen or a turn would; commitNow applies each at once.
        activation.supportFragmentManager.beginTransaction().detach(otp).commitNow()
        activation.supportFragmentManager.beginTransaction().attach(otp).commitNow()
        // Advances the main looper's clock by 61 seconds, running every delayed task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // The recreated view must be the one the countdown's end enabled.
        assertTrue(otp.requireView().findViewById<View>(R.id.smsTextView).isEnabled)
    }
}
