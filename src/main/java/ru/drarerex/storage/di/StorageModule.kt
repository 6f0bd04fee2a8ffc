/*
 * Registers the storage implementations in Koin as singletons, so all users of each storage
 * interface share one instance; both preference stores need the Android context set when Koin
 * starts.
 */
package ru.drarerex.storage.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.storage.ISessionStorage
import ru.drarerex.storage.Preferences
import ru.drarerex.storage.SecurePreferences
import ru.drarerex.storage.SessionStorage

val storageModule = module {
    single<IPreferences> { Preferences(androidContext()) }
    single<ISecurePreferences> { SecurePreferences(androidContext()) }
    single<ISessionStorage> { SessionStorage() }
}
