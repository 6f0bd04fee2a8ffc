/*
 * Handles the SMS Retriever broadcast: it reads the status from the intent extras and calls the
 * caller's callbacks. On success, the message text is cut down to its first four-digit run and
 * passed to onSuccess. On timeout, onTimeout runs if one was given.
 */
package ru.drarerex.core.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver(
    val onSuccess: (String) -> Unit = {},
    val onTimeout: (() -> Unit)? = null,
) : BroadcastReceiver() {

    // Returns the first four-digit run in the message, or an empty string
    private fun extractOtpCode(text: String): String {
        val pattern = "\\d{4}".toRegex()
        val result = pattern.find(text)?.value ?: ""
        return result
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            intent.extras?.let { bundle ->
                val smsRetrieverStatus = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java) else bundle.getParcelable<Parcelable>(SmsRetriever.EXTRA_STATUS)) as? Status
                // A missing bundle, a status that is not a Status, or any other status code falls
                // through here, and no callback is called.
                when (smsRetrieverStatus?.statusCode) {
                    // A success whose extras lack the message string calls nothing.
                    CommonStatusCodes.SUCCESS -> bundle.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { text ->
                        val code = extractOtpCode(text)
                        onSuccess(code)
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        onTimeout?.invoke()
                    }
                }
            }
        }
    }
}
