/*
 * Tests the credit card's settings screen and the two flows it starts. openSettings clicks the
 * options item on the card screen and builds SettingsActivity. changePin drives the two-step PIN
 * entry: type, confirm, wait for the second fragment on the back stack, then type the repeat. Its
 * intent is peeked, not consumed, so a test can later take it again and hand ChangePinActivity's
 * result back to settings. The bank's settings expose the issued SMS code and the stored PIN, so
 * tests check what the bank kept.
 */
package ru.drarerex.bank.ui.main_screens.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BankStandIn
import backend.ScreenHost.Companion.waitFor
import backend.openCreditCard
import backend.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.bank.R
import ru.drarerex.bank.ui.main_screens.settings.change_pin.ChangePinActivity
import ru.drarerex.bank.ui.main_screens.settings.change_pin.success.ChangePinSuccessDialogFragment
import ru.drarerex.bank.ui.main_screens.settings.requisites.RequisitesActivity

// The credit card's settings under App, against the bank's stand-in after the bank sign-in, opened by
// the settings item of the credit card screen (itself opened as the accounts sheet opens it) for the
// credit account, where the bank allows both requisites and the PIN change.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * A new bank for each test, so a PIN changed in one test is not seen by another.
     */
    private val bank = BankStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        bank.start()
        // signIn needs the bank started on the line before.
        bank.signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
        // The bank stops after Koin, so no repository is left pointing at it.
        bank.stop()
    }

    private fun openSettings(): SettingsActivity {
        val card = openCreditCard()
        // clickMenuItem acts on the activity's options menu through its Robolectric shadow,
        // without a toolbar view.
        shadowOf(card).clickMenuItem(R.id.item_settings)
        return Robolectric.buildActivity(SettingsActivity::class.java, waitFor { shadowOf(card).nextStartedActivity }!!).setup().get()
    }

    /**
     * The field must be shown, meaning it and all its ancestors are visible, before setText puts
     * the whole string in at once.
     */
    private fun Activity.type(id: Int, text: String) = waitFor { findViewById<TextView>(id)?.takeIf { it.isShown } }!!.setText(text)

    /** The PIN change screen from the settings' item, with [pin] entered and then [repeated]. */
    private fun changePin(settings: SettingsActivity, pin: String, repeated: String): ChangePinActivity {
        settings.findViewById<View>(R.id.changePinCodeTextView).performClick()
        // peek leaves the intent queued, so nextStartedActivityForResult can take it later as the
        // request intent for receiveResult.
        val started = shadowOf(settings).peekNextStartedActivityForResult()
        val screen = Robolectric.buildActivity(ChangePinActivity::class.java, started.intent).setup().get()
        // The card number appearing marks the first step as loaded.
        waitFor { screen.findViewById<TextView>(R.id.cardNumberTextView)?.text?.takeIf { it.isNotEmpty() } }
        screen.type(R.id.keyboardWatcherEditText, pin)
        screen.findViewById<View>(R.id.actionButton).performClick()
        // One back stack entry means the repeat step's fragment has replaced the first one.
        waitFor { screen.supportFragmentManager.backStackEntryCount.takeIf { it == 1 } }!!
        // The new fragment's card number is waited for before typing, so the repeat goes into its
        // field.
        waitFor { screen.findViewById<TextView>(R.id.cardNumberTextView)?.text?.takeIf { it.isNotEmpty() } }
        screen.type(R.id.keyboardWatcherEditText, repeated)
        return screen
    }

    @Test
    fun theCardsItemsAndTheAccountsRequisites() {
        val settings = openSettings()

        assertEquals("Settings", settings.title.toString())
        // Items are filtered by isShown, so the expected list below also proves the shown items'
        // order and that none is hidden.
        val shown = listOf(R.id.cardNotificationTextView, R.id.setLimitsTextView, R.id.blockCardTextView, R.id.reissueCardTextView,
            R.id.changePinCodeTextView, R.id.requisitesTextView, R.id.statementsAndReferencesTextView)
            .map { settings.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() }
        assertEquals(listOf("Card notifications", "Set limits", "Block the card", "Reissue card", "Change pin code", "Requisites",
            "Statements and references"), shown)

        settings.findViewById<View>(R.id.requisitesTextView).performClick()
        val requisites = Robolectric.buildActivity(RequisitesActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val rows = waitFor { requisites.findViewById<ViewGroup>(R.id.requisitesContainer).takeIf { it.childCount > 0 } }!!
        // Child 1 is the second requisites row, the account number.
        assertEquals("40817810000000000001", rows.getChildAt(1).findViewById<TextView>(R.id.valueTextView).text.toString())
    }

    @Test
    fun aNewPinConfirmedByTheSmsCodeIsKeptByTheBank() {
        val settings = openSettings()
        val screen = changePin(settings, "4321", "4321")
        // The second step's button submits the repeated PIN.
        screen.findViewById<View>(R.id.actionButton).performClick()

        // A non-null code means the bank has received the change request and sent the SMS.
        waitFor { bank.settings.issuedCode() }
        val subtitle = waitFor { screen.findViewById<TextView>(R.id.subtitleTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        // The expected text ends with a space and must match exactly.
        assertEquals("Enter the code sent to the number ending in 11 22 ", subtitle)
        // The code is taken from the bank itself, so it always matches what the bank issued.
        screen.findViewById<TextView>(R.id.inputEditText).text = bank.settings.issuedCode()
        screen.findViewById<View>(R.id.actionButton).performClick()

        // The screen finishes only after the code is accepted.
        waitFor { screen.isFinishing.takeIf { it } }!!
        // The bank now stores the new PIN.
        assertEquals("4321", bank.settings.pin)
        // The settings screen's start request, with the PIN screen's result code and intent, is
        // delivered back to settings as its activity result.
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Settings reacts to a successful result by adding the success sheet.
        waitFor { settings.supportFragmentManager.fragments.filterIsInstance<ChangePinSuccessDialogFragment>().firstOrNull() }!!
    }

    @Test
    fun aRepeatedPinThatDiffersIsRefused() {
        val screen = changePin(openSettings(), "4321", "4322")

        // The error is waited for until shown, since it appears after the repeat has been typed.
        val error = waitFor { screen.findViewById<TextView>(R.id.errorTextView)?.takeIf { it.isShown } }!!
        assertEquals("The codes don't match", error.text.toString())
        // The button stays disabled while the two PINs differ.
        assertFalse(screen.findViewById<View>(R.id.actionButton).isEnabled)
        // The bank's PIN is still 1234, so neither 4321 nor 4322 was sent.
        assertEquals("1234", bank.settings.pin)
    }
}
