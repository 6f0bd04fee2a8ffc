/*
 * Gives a location stream plus one-shot current and last fixes, either possibly null.
 */
package ru.drarerex.core.location_new

import android.location.Location

import kotlinx.coroutines.flow.Flow

interface LocationProvider {

    fun locationFlow(): Flow<Location>

    suspend fun currentLocation(): Location?

    suspend fun lastLocation(): Location?

}
