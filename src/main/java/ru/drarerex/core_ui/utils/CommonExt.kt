/*
 * Android helper extensions: a check that a package is both launchable and hosts a Custom Tabs
 * connection service, plus instant animation start.
 */
package ru.drarerex.core_ui.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewPropertyAnimator
import androidx.browser.customtabs.CustomTabsService

/**
 * Both lookups must succeed; a package with only an activity or only the service yields false.
 */
fun PackageManager.isCustomTabsIntentAvailable(packageName: String) =
    resolveActivity(Intent().setPackage(packageName), 0) != null &&
            resolveService(
                Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName),
                0,
            ) != null

// Starts the animation immediately, with zero duration
fun ViewPropertyAnimator.startFleeting() = setDuration(0).start()
