/*
 * Answers whether the app currently holds a given runtime permission.
 */
package ru.drarerex.managers.managers

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ru.drarerex.core.managers.IPermissionsManager

class PermissionsManager(private val context: Context) : IPermissionsManager {

    override fun isGranted(permission: String): Boolean {
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, returns false.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
