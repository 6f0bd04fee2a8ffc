/*
 * Answers synchronously whether biometric authentication can currently be used.
 */
package ru.drarerex.core.managers

interface IBiometricManager {

    fun isBiometricAuthIsAvailable(): Boolean

}
