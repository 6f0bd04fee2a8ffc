/*
 * Checks the SMS Retriever receiver in two ways. First, that the manifest registers it for
 * SMS_RETRIEVED_ACTION. Second, how onReceive turns a broadcast into calls of its two callbacks:
 * the code callback appends to codes and the timeout callback counts timeouts. retrieved builds
 * the intent with a Status extra and an optional message. The tests call onReceive directly with
 * the application context.
 */
package ru.drarerex.core.sms

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsBroadcastReceiverTest {

    private val codes = mutableListOf<String>()
    private var timeouts = 0
    private val receiver = SmsBroadcastReceiver({ codes += it }, { timeouts++ })

    private fun retrieved(status: Int, message: String? = null) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun theManifestRoutesRetrieverBroadcastsToTheReceiver() {
        // queryBroadcastReceivers answers from the manifest Robolectric loaded, so this fails if
        // the receiver entry or its intent filter is missing.
        val receivers = ApplicationProvider.getApplicationContext<Application>().packageManager
            .queryBroadcastReceivers(Intent(SmsRetriever.SMS_RETRIEVED_ACTION), 0)
        assertTrue(receivers.any { it.activityInfo.name == SmsBroadcastReceiver::class.java.name })
    }

    @Test
    fun successPassesTheFirstFourDigitsOfTheMessage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A six-digit code yields its first four digits, 1234. A message whose digits come only as
        // 12 and 3 yields an empty string, and the code callback still fires with it.
        receiver.onReceive(context, retrieved(CommonStatusCodes.SUCCESS, "Код 123456 для входа"))
        receiver.onReceive(context, retrieved(CommonStatusCodes.SUCCESS, "Код 12 3"))

        assertEquals(listOf("1234", ""), codes)
        assertEquals(0, timeouts)
    }

    @Test
    fun timeoutCallsOnTimeoutAndOtherStatusesAndActionsAreIgnored() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // TIMEOUT counts once. ERROR with a message, and an intent with another action, reach
        // neither callback.
        receiver.onReceive(context, retrieved(CommonStatusCodes.TIMEOUT))
        receiver.onReceive(context, retrieved(CommonStatusCodes.ERROR, "1234"))
        receiver.onReceive(context, Intent("other").putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "1234"))
        // A receiver built with no arguments accepts a TIMEOUT without throwing. Its callbacks are
        // not this test's, so timeouts stays at 1.
        SmsBroadcastReceiver().onReceive(context, retrieved(CommonStatusCodes.TIMEOUT))

        assertEquals(1, timeouts)
        assertTrue(codes.isEmpty())
    }
}
