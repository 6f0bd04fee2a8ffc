/*
 * Reports separately whether each of two mobile service stacks is available.
 */
package ru.drarerex.core.location_new

interface PlatformChecker {

    fun isGoogleAvailable(): Boolean

    fun isHuaweiAvailable(): Boolean

}
