/*
 * Context extensions for opening a browser, dialer, mail chooser, store page or any URI, showing a
 * short toast and a short vibration. These mirror the Activity versions, but the browser launcher
 * here falls back to a plain view intent and swallows any exception from either attempt.
 */
package ru.drarerex.core_ui.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import ru.drarerex.core_ui.R

/**
 * Any exception from the Custom Tab, not only ActivityNotFoundException, triggers the plain
 * ACTION_VIEW fallback; a failure there is ignored as well.
 */
fun Context.startBrowserActivity(url: String) {
    try {
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
            .launchUrl(this, Uri.parse(url))
    } catch (e: Exception) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
    }
}

fun Context.startDialActivity(phone: String) {
    startActivity(
        Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phone")
        )
    )
}

fun Context.startMailtoActivity(email: String) {
    startActivity(
        Intent.createChooser(
            Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:$email")
            ),
            getString(R.string.chooser_mailto)
        )
    )
}

fun Context.startMarketActivity() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_store_market))
            )
        )
    } catch (e: ActivityNotFoundException) {
        // If no app handles the web store link either, this call throws.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_store_http))
            )
        )
    }
}

/**
 * Only ActivityNotFoundException becomes false; other exceptions reach the caller.
 */
fun Context.startViewActivity(uri: String): Boolean {
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The annotation only silences the lint check; the VIBRATE permission is not checked here.
 */
@SuppressLint("MissingPermission")
fun Context.vibrate() {
    // A 60 ms one-shot pulse at the device's default strength; if no Vibrator service is returned,
    // nothing happens.
    ContextCompat.getSystemService(this, Vibrator::class.java)?.vibrate(
        VibrationEffect.createOneShot(
            60L,
            VibrationEffect.DEFAULT_AMPLITUDE
        )
    )
}
