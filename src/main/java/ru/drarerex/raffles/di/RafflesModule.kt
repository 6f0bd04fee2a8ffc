/*
 * Registers the raffles feature with Koin: one shared router and a new presenter for each request.
 */
package ru.drarerex.raffles.di

import org.koin.dsl.module
import ru.drarerex.core.routers.IRafflesRouter
import ru.drarerex.raffles.routers.RafflesRouter
import ru.drarerex.raffles.ui.prize.PrizePresenter
import ru.drarerex.raffles.ui.raffles.RafflesPresenter
import ru.drarerex.raffles.ui.raffles.page.RafflesPagePresenter
import ru.drarerex.raffles.ui.rules.RulesPresenter

val rafflesModule = module {
    single<IRafflesRouter> { RafflesRouter() }
    // get() supplies the constructor argument by its parameter type and fails at lookup if no
    // matching definition is registered.
    factory<RafflesPresenter> { RafflesPresenter(get()) }
    factory<RafflesPagePresenter> { RafflesPagePresenter(get()) }
    factory<RulesPresenter> { RulesPresenter() }
    factory<PrizePresenter> { PrizePresenter(get()) }
}
