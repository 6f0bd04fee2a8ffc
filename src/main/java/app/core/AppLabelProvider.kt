package app.core

import android.content.Context
import android.content.pm.PackageManager

/**
 * A provider to retrieve the application's readable name (label) from a package name.
 * @property context The current application context.
 */
class AppLabelProvider(private val context: Context) {

    /**
     * Retrieves the user-visible application label (e.g., "Chrome", "WhatsApp") for the given package name.
     * @param packageName The unique identifier of the application package.
     * @return The application's readable name, or null if the package name is not found.
     */
    fun getAppLabel(packageName: String): String? {
        // Only NameNotFoundException is turned into null. Any other exception from the package
        // manager, or from the cast below, reaches the caller.
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            packageManager.getApplicationLabel(applicationInfo) as String
        } catch (e: PackageManager.NameNotFoundException) {
            // Safely return null if the app is not installed or the package name is wrong.
            null
        }
    }
}
