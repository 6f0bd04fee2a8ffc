/*
 * Answers whether the user can authenticate right now with a weak-class biometric or with the
 * device PIN, pattern or password.
 */
package ru.drarerex.managers.managers

import android.content.Context
import androidx.biometric.BiometricManager as BiometricManagerCompat
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import ru.drarerex.core.managers.IBiometricManager

internal class BiometricManager(private val context: Context) : IBiometricManager {

    override fun isBiometricAuthIsAvailable(): Boolean {
        val result =
            BiometricManagerCompat.from(context).canAuthenticate(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)

        // Any other status, such as nothing enrolled or no hardware, gives false.
        return result == BiometricManagerCompat.BIOMETRIC_SUCCESS
    }

}
