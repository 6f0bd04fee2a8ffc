/*
 * Exposes a top-level factory that builds the Google-services provider behind the LocationProvider
 * interface.
 */
@file:JvmName("GmsLocationProviderKt")

package ru.drarerex.location_gms

import android.content.Context
import ru.drarerex.core.location_new.LocationProvider

fun createGmsLocationProvider(context: Context) : LocationProvider {
    return GmsLocationProvider(context)
}
