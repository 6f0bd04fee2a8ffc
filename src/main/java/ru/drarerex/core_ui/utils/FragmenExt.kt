/*
 * Fragment extensions for everyday UI work: lifecycle-bound coroutines, toasts and snackbars,
 * Compose hosting, toolbar wiring, dialogs, and intents that open settings, browser, dialer, mail,
 * maps, store and sharing. The launchers handle failure differently. Some try a fallback, some
 * ignore the exception, one returns a Boolean, and the rest let startActivity throw. The
 * permission snackbar's action reuses makeSettingsIntent.
 */
package ru.drarerex.core_ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.drarerex.core_ui.R

/**
 * The outer job lives in the view lifecycle scope, so viewLifecycleOwner must already exist. The
 * block restarts and cancels as the fragment's own lifecycle crosses lifecycleState.
 */
fun Fragment.launch(
    lifecycleState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    val fragment = this
    viewLifecycleOwner.lifecycleScope.launch {
        fragment.repeatOnLifecycle(lifecycleState, block)
    }
}

fun Fragment.longToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

fun Fragment.makeSettingsIntent(): Intent {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The "package" scheme with this app's package name opens this app's details page.
    val uri = Uri.fromParts("package", requireActivity().packageName, null)
    intent.data = uri
    return intent
}

/**
 * The default strategy disposes the composition when the view leaves the window.
 */
fun Fragment.requireContentView(
    compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
    context: Context = requireContext(),
    content: @Composable () -> Unit
): ComposeView {
    return ComposeView(context).apply {
        setViewCompositionStrategy(compositionStrategy)
        setContent(content)
    }
}

fun Fragment.setSupportActionBarToActivity(toolbar: Toolbar, @StringRes titleRes: Int? = null) {
    (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    // Without titleRes the activity title becomes an empty string rather than staying unchanged.
    activity?.title = titleRes?.let(::getString).orEmpty()
}

fun Fragment.showChildDialogFragment(dialogFragment: DialogFragment) {
    // The dialog's simple class name serves as the fragment tag.
    dialogFragment.show(childFragmentManager, dialogFragment::class.java.simpleName)
}

fun Fragment.showParentDialogFragment(dialogFragment: DialogFragment) {
    dialogFragment.show(parentFragmentManager, dialogFragment::class.java.simpleName)
}

fun Fragment.showPermissionDenialSnackbar(
    view: View,
    @StringRes messageRes: Int,
    predicate: (() -> Boolean)? = null
) {
    // With no predicate the snackbar always shows; otherwise only when predicate returns true.
    if (predicate != null && !predicate()) return
    Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
        .setAction(R.string.button_settings) { startActivity(makeSettingsIntent()) }
        .show()
}

/**
 * Tries a Custom Tab showing the page title first; if that throws, it falls back to a plain view
 * intent, and a failure there is ignored.
 */
fun Fragment.startBrowserActivity(url: String) {
    try {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.build().launchUrl(requireContext(), Uri.parse(url))
    } catch (e: Exception) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
        }
    }
}

fun Fragment.startDialActivity(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phone")
    startActivity(intent)
}

fun Fragment.startExternalBrowser(url: String?) {
    try {
        // A null url is parsed as an empty string.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))
        startActivity(intent)
    } catch (e: Exception) {
    }
}

fun Fragment.startMailtoActivity(email: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.setData(Uri.parse("mailto:${email}"))
    val chooserCaption = getString(R.string.chooser_mailto)
    startActivity(Intent.createChooser(intent, chooserCaption))
}

/**
 * Builds a maps directions URL whose empty segment yields "dir/" before the query. For example,
 * 55.75 and 37.61 give the destination value "55.75,37.61".
 */
fun Fragment.startMapActivity(latitude: Double?, longitude: Double?) {
    val uri = Uri.Builder()
        .scheme("https")
        .authority("www.google.com")
        .appendPath("maps")
        .appendPath("dir")
        .appendPath("")
        .appendQueryParameter("api", "1")
        .appendQueryParameter("destination", "$latitude,$longitude")
        .build()

    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = uri
    startActivity(intent)
}

/**
 * Tries the store URI string first, then the web one if no activity handles it; a failure on the
 * second attempt propagates.
 */
fun Fragment.startMarketActivity() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_store_market))
            )
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_store_http))
            )
        )
    }
}

fun Fragment.startSharing(text: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, null))
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * Returns false only when no activity can handle the URI.
 */
fun Fragment.startViewActivity(uri: String): Boolean {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        return true
    } catch (e: ActivityNotFoundException) {
        return false
    }
}

fun Fragment.toast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(@StringRes messageRes: Int) {
    Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
}
