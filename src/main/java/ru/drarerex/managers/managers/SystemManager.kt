/*
 * Reports whether an app package is present on the device through the system package manager.
 */
package ru.drarerex.managers.managers

import android.content.Context
import android.content.pm.PackageManager
import ru.drarerex.core.managers.ISystemManager

class SystemManager(
    context: Context,
) : ISystemManager {

    private val packageManager = context.packageManager

    override fun isPackageInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

}
