/*
 * Wraps the SMS Retriever in a cold flow of codes: each collection starts the retriever and
 * registers a receiver that sends every extracted code. The receiver is unregistered once the
 * collector stops or the flow closes.
 */
@file:JvmName("SmsBroadcastReceiverKt")

package ru.drarerex.core.sms

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun smsCodeFlow(context: Context) = callbackFlow {
    val client = SmsRetriever.getClient(context)

    client.startSmsRetriever()

    val receiver = SmsBroadcastReceiver(
        {
            trySend(it)
        },
        {
            // A timeout ends collection normally, so no error reaches the collector.
            close()
        },
    )

    ContextCompat.registerReceiver(
        context,
        receiver,
        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION,
        null,
        ContextCompat.RECEIVER_EXPORTED,
    )

    awaitClose {
        context.unregisterReceiver(receiver)
    }
}
