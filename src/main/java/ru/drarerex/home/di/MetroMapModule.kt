package ru.drarerex.home.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.home.ui.metro_map.MetroMapViewModel
import ru.drarerex.home.ui.metro_map.search.SearchStationViewModel

/**
 * The metro map's view models, homeModule's bindings while the metro map (ui/metro_map) is out of
 * the build; they go back into homeModule when it compiles.
 */
val metroMapModule = module {
    // Creation parameters are optional. Each getOrNull looks its value up by type and yields null
    // when no value of that type was passed.
    viewModel {
        MetroMapViewModel(
            stationId = it.getOrNull<Long>(),
            departureStationName = it.getOrNull<MetroMapStation>(),
            arrivalStationName = it.getOrNull<MetroMapStation>(),
            dashboardRepository = get(),
            repository = get(),
            homeRepository = get(),
            metroMapManager = get(),
            analyticsManager = get(),
        )
    }
    viewModelOf(::SearchStationViewModel)
}
