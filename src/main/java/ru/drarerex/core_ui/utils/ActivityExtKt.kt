/*
 * Activity extensions for common UI chores: optional view lookup, toolbar setup, dialogs,
 * snackbars, toasts and launching external apps such as browser, dialer, mail, maps, store and
 * share sheet. Most launchers catch ActivityNotFoundException and either do nothing, fall back to
 * another intent or report false, while the dial and mail launchers let it propagate.
 */
package ru.drarerex.core_ui.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import ru.drarerex.core_ui.R

/**
 * Returns null both when no view has this id and when the found view is not a T, instead of
 * throwing a ClassCastException.
 */
inline fun <reified T : View> Activity.findOptional(id: Int): T? {
    return findViewById<View>(id) as? T
}

fun AppCompatActivity.setSupportActionBarToActivity(toolbar: Toolbar, @StringRes titleRes: Int? = null) {
    setSupportActionBar(toolbar)
    // Routing the navigation icon through the back dispatcher lets registered back callbacks
    // intercept it like a system back press.
    toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    // With no resource the title is set to an empty string, which clears any title that would
    // otherwise be shown.
    title = titleRes?.let { getString(it) } ?: ""
}

fun AppCompatActivity.showDialogFragment(dialogFragment: DialogFragment) {
    // The tag is the dialog's simple class name, so it can be found again with findFragmentByTag
    // using that name.
    dialogFragment.show(supportFragmentManager, dialogFragment::class.java.simpleName)
}

fun Activity.getContentView(): View? {
    return (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
}

fun Activity.showPermissionDenialSnackbar(view: View, @StringRes messageRes: Int, predicate: (() -> Boolean)? = null) {
    // A null predicate means the snackbar is always shown; otherwise it shows only when the
    // predicate returns true.
    if (predicate == null || predicate()) {
        Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
            .setAction(R.string.button_settings) { startActivity(makeSettingsIntent()) }
            .show()
    }
}

/**
 * Opens the URL in a Custom Tab with the page title visible; if no app can handle it, nothing
 * happens.
 */
fun Activity.startBrowserActivity(url: String) {
    try {
        CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
            .launchUrl(this, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
    }
}

fun Activity.startDialActivity(phone: String) {
    // ACTION_DIAL only opens the dialer with the number filled in and places no call.
    startActivity(
        Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phone")
        )
    )
}

fun Activity.startMailtoActivity(email: String) {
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

fun Activity.startMapActivity(latitude: Double?, longitude: Double?) {
    try {
        // Locale.ENGLISH keeps a dot as the decimal separator, e.g. 55.75 becomes "55.750000"; a
        // comma from other locales would break the geo URI. z=13 sets the map zoom.
        val url = String.format(Locale.ENGLISH, "geo:%f,%f?z=13", latitude, longitude)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
}

fun Activity.startMarketActivity() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_store_market))
            )
        )
    } catch (e: ActivityNotFoundException) {
        // The web fallback is not wrapped, so with no browser either this call throws.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_store_http))
            )
        )
    }
}

fun Activity.startSharing(text: String) {
    try {
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                },
                null
            )
        )
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * Returns false only for ActivityNotFoundException; any other exception propagates to the caller.
 */
fun Activity.startViewActivity(uri: String): Boolean {
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

fun Activity.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.toast(@StringRes messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

fun Activity.longToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Activity.makeSettingsIntent(): Intent {
    return Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package: URI naming this app makes the settings action open this app's details page,
        // where permissions can be changed.
        data = Uri.fromParts("package", packageName, null)
    }
}
