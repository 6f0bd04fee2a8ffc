/*
 * Registers WidgetManager in Koin as the single IWidgetManager, built from the Android context and
 * the IPreferences resolved by get().
 */
package ru.drarerex.troika_widget.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.troika_widget.manager.WidgetManager

val widgetModule = module {
    single<IWidgetManager> { WidgetManager(androidContext(), get()) }
}
