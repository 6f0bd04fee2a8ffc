package ru.drarerex.home.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.home.routers.HomeRouter
import ru.drarerex.home.ui.advertising.AdvertisingViewModel
import ru.drarerex.home.ui.home.HomeViewModel
import ru.drarerex.home.ui.home.currency_info.CurrencyInfoViewModel
import ru.drarerex.home.ui.metro_map.MetroMapViewModel
import ru.drarerex.home.ui.metro_map.search.SearchStationViewModel

/**
 * Home feature bindings for Koin. The module has to be loaded into the Koin application before any
 * of these view models or the router can be resolved.
 */
val homeModule = module {
    // Registered as a single, so every injection of IHomeRouter gets the same HomeRouter instance.
    single<IHomeRouter> { HomeRouter() }
    viewModelOf(::CurrencyInfoViewModel)
    viewModelOf(::AdvertisingViewModel)
    viewModelOf(::HomeViewModel)
    // Creation parameters are optional. The search id is looked up by type; the stations are taken
    // by position (search id, origin, destination). Each yields null when it was not passed.
    viewModel {
        MetroMapViewModel(
            searchId = it.getOrNull<Long>(),
            stationFrom = it.values.getOrNull(1) as? MetroMapStation,
            stationTo = it.values.getOrNull(2) as? MetroMapStation,
            dashboardRepository = get(),
            metroMapRepository = get(),
            homeRepository = get(),
            metroMapManager = get(),
            analyticsManager = get(),
        )
    }
    viewModelOf(::SearchStationViewModel)
}
