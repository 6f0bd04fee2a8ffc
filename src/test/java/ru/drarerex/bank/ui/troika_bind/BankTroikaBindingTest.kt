package ru.drarerex.bank.ui.troika_bind

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.P10Host.Companion.waitFor
import backend.signIn
import backend.tap
import backend.textView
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
import ru.drarerex.bank.ui.bank.BankActivity
import ru.drarerex.bank.ui.troika_bind.already_have_troika.AlreadyHaveTroikaDialogFragment
import ru.drarerex.core.model.entity.BankLaunchParams
import ru.drarerex.core.routers.IBankRouter

// The bank's Troika binding as BankRouter's intent opens it under App, signed in to the app's backend stand-in with no
// bank card bound: the number typed, its next step asked; a second card asks whether to change the bound one, and the
// change confirmed binds it.
@RunWith(RobolectricTestRunner::class)
class BankTroikaBindingTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        signIn(api)
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    /** The binding screen BankActivity opens for binding, with [number] typed into it. */
    private fun typeNumber(number: String): TroikaBindActivity {
        val intent = GlobalContext.get().get<IBankRouter>()
            .getBankActivity(ApplicationProvider.getApplicationContext(), BankLaunchParams.binding())
        val bank = Robolectric.buildActivity(BankActivity::class.java, intent).setup().get()
        val started = waitFor { shadowOf(bank).peekNextStartedActivityForResult() }!!
        val binding = Robolectric.buildActivity(TroikaBindActivity::class.java, started.intent).setup().get()
        binding.findViewById<EditText>(R.id.inputEditText).setText(number)
        return binding
    }

    @Test
    fun aSecondCardIsBoundOnceTheChangeIsConfirmed() {
        val first = typeNumber("0001234567")
        waitFor { first.isFinishing.takeIf { it } }
        assertEquals("0001234567", shadowOf(first).resultIntent.getStringExtra("card_number"))

        val second = typeNumber("0007654321")
        val dialog = waitFor { second.supportFragmentManager.fragments.filterIsInstance<AlreadyHaveTroikaDialogFragment>().firstOrNull()?.view }!!
        assertEquals("Another Troika card is bound", dialog.findViewById<TextView>(R.id.titleTextView).text.toString())
        tap(textView(dialog, "Bind the new card")!!)

        waitFor { second.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        assertEquals("0007654321", shadowOf(second).resultIntent.getStringExtra("card_number"))
    }
}
