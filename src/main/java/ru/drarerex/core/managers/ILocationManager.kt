/*
 * Reports location and service-stack availability, and gives a nullable location stream plus
 * one-shot current and last fixes.
 */
package ru.drarerex.core.managers

import android.location.Location

import kotlinx.coroutines.flow.Flow

interface ILocationManager {

    fun isLocationEnabled(): Boolean

    fun locationFlow(): Flow<Location?>

    suspend fun currentLocation(): Location?

    suspend fun lastLocation(): Location?

    fun isGmsAvailable(): Boolean

    fun isHmsAvailable(): Boolean

}
