/*
 * Registers the manager implementations with Koin, each as a singleton bound to its core interface
 * so consumers depend only on that interface. With createdAtStart set to false, no instance is
 * built when Koin starts; each one is constructed on its first lookup and then reused for every
 * later lookup. Constructors that take get() have those arguments resolved from the same Koin
 * graph, so those dependencies must be declared somewhere Koin can see them.
 */
package ru.drarerex.managers.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IAppUpdateManager
import ru.drarerex.core.managers.IBiometricManager
import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.managers.IContactsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.managers.IFirebaseManager
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.managers.ILocationManager
import ru.drarerex.core.managers.IMetroMapManager
import ru.drarerex.core.managers.IMifareClassicManager
import ru.drarerex.core.managers.IPermissionsManager
import ru.drarerex.core.managers.IPingManager
import ru.drarerex.managers.managers.AnalyticsManager
import ru.drarerex.managers.managers.AppUpdateManager
import ru.drarerex.managers.managers.BiometricManager
import ru.drarerex.managers.managers.BufferManager
import ru.drarerex.managers.managers.ContactsManager
import ru.drarerex.managers.managers.FileManager
import ru.drarerex.managers.managers.FirebaseManager
import ru.drarerex.managers.managers.LocationManager
import ru.drarerex.managers.managers.MetroMapManager
import ru.drarerex.managers.managers.MifareClassicManager
import ru.drarerex.managers.managers.PermissionsManager
import ru.drarerex.managers.managers.PingManager
import ru.drarerex.managers.managers.location.GeoLocationManager

/**
 * androidContext() works only if the Koin start-up supplied an Android context; otherwise
 * resolving any of these definitions fails.
 */
val managersModule = module(createdAtStart = false) {
    single<IAnalyticsManager> { AnalyticsManager(androidContext()) }
    // Both get() arguments are resolved by the parameter types of the LocationManager constructor,
    // so each of those types needs a definition or the first lookup of ILocationManager fails.
    single<ILocationManager> { LocationManager(androidContext(), get(), get()) }
    single<IGeoLocationManager> { GeoLocationManager(androidContext()) }
    single<IFirebaseManager> { FirebaseManager(get()) }
    single<IBufferManager> { BufferManager(androidContext()) }
    single<IFileManager> { FileManager(androidContext()) }
    single<IContactsManager> { ContactsManager(androidContext()) }
    single<IPermissionsManager> { PermissionsManager(androidContext()) }
    single<IBiometricManager> { BiometricManager(androidContext()) }
    single<IMifareClassicManager> { MifareClassicManager(androidContext()) }
    single<IAppUpdateManager> { AppUpdateManager(androidContext()) }
    single<IPingManager> { PingManager(androidContext()) }
    single<IMetroMapManager> { MetroMapManager(androidContext(), get()) }
}
