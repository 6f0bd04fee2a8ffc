/*
 * Registers a Koin module that binds LocationProvider and PlatformChecker to their Google-services
 * implementations, each as one shared instance built from the Android context.
 */
@file:JvmName("LocationGmsModuleKt")

package ru.drarerex.location_gms.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.drarerex.core.location_new.LocationProvider
import ru.drarerex.core.location_new.PlatformChecker
import ru.drarerex.location_gms.GmsLocationProvider
import ru.drarerex.location_gms.GooglePlatformChecker

val locationGmsModule = module {
    single<LocationProvider> {
        // androidContext() requires Koin to have been started with an Android context.
        GmsLocationProvider(androidContext())
    }
    single<PlatformChecker> {
        GooglePlatformChecker(androidContext())
    }
}
