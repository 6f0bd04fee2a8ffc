/*
 * Registers cashback dependencies with Koin, binding one shared router instance to the core router
 * interface.
 */
package ru.drarerex.cashback.di

import org.koin.dsl.module
import ru.drarerex.cashback.routers.CashbackRouter
import ru.drarerex.cashback.ui.cashback.CashbackPresenter
import ru.drarerex.cashback.ui.scanners.ScannersPresenter
import ru.drarerex.core.routers.ICashbackRouter

val cashbackModule = module {
    single<ICashbackRouter> { CashbackRouter() }
    // Factories build a new presenter each time one is injected.
    factory { CashbackPresenter() }
    factory { ScannersPresenter(get(), get(), get()) }
}
