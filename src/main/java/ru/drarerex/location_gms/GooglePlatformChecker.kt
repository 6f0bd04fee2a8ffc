/*
 * Reports which mobile service platforms the device offers. Google counts as available only when
 * Play services report SUCCESS, and Huawei is always reported as unavailable.
 */
package ru.drarerex.location_gms

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.drarerex.core.location_new.PlatformChecker

class GooglePlatformChecker(
    private val context: Context,
) : PlatformChecker {

    override fun isGoogleAvailable(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun isHuaweiAvailable(): Boolean {
        return false
    }
}
