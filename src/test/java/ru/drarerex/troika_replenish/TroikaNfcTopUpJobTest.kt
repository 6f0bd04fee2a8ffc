package ru.drarerex.troika_replenish

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.composeNodes
import backend.signIn
import backend.text
import com.miletra.gorod.ui.main.MainActivity
import com.miletra.gorod.ui.nfc.NfcActivity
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
import org.robolectric.shadows.ShadowChoreographer
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishViewModel

// Troika top-up by NFC, signed in (Koin as App starts it, the API stand-in): a card held to the phone starts
// NfcActivity with its tag, which hands the chip's uid to the open main screen; the top-up opens for the card the
// chip belongs to, with its balance and its wallet service.
@RunWith(RobolectricTestRunner::class)
class TroikaNfcTopUpJobTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        api.start()
        signIn(api)
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        stopKoin()
        api.stop()
    }

    private fun <T> await(value: () -> T?): T? {
        repeat(5) { waitFor(value)?.let { return it } }
        return null
    }

    @Test
    fun aCardHeldToThePhoneOpensItsTopUp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the main screen is open (its tabs shown) when the card is held to the phone
        await { main.get().findViewById<ViewGroup>(com.miletra.gorod.R.id.tabsLayout).childCount.takeIf { it > 0 } }
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.java)
            .invoke(null, byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()), intArrayOf(), arrayOf<Bundle>(), 0L) as Tag
        val nfc = Robolectric.buildActivity(NfcActivity::class.java, Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)).setup()
        try {
            // NfcActivity opens the main screen with the chip's uid (the main screen's own starts, such as its permission
            // request, are in the same list)
            main.newIntent(await { generateSequence { shadowOf(nfc.get()).nextStartedActivity }
                .firstOrNull { it.component?.className == MainActivity::class.java.name } }!!)
            val topUp = await { main.get().supportFragmentManager.fragments.filterIsInstance<TroikaReplenishFragment>().firstOrNull() }!!
            @Suppress("RestrictedApi")
            val model = await { topUp.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? TroikaReplenishViewModel } } }!!
            // the chip 04A1B2C3 is card 0077 705 923's
            val state = await { model.container.stateFlow.value.takeIf { it.screenState == ScreenState.None && it.balance != null } }!!
            assertEquals("0077705923" to 0f, state.troikaNumberInput.value.text to state.balance)
            fun shown(view: View) = composeNodes(view).mapNotNull { it.text() }
            assertTrue(await { shown(topUp.requireView()).takeIf { it.any { t -> t.replace(" ", "") == "0077705923" } } } != null)
            assertTrue(model.container.stateFlow.value.service?.isWallet == true)
        } finally {
            nfc.pause().stop().destroy()
            main.pause().stop().destroy()
        }
    }
}
