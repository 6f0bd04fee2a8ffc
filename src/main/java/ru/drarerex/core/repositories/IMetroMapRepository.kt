package ru.drarerex.core.repositories

import kr.p_2
import m00.i0_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.MetroMapLastRoute
import ru.drarerex.core.model.network.MetroMapRouteLight
import ru.drarerex.core.model.network.MetroMapRoutes
import ru.drarerex.core.model.network.MetroMapStations
import ru.drarerex.core.model.network.MetroUsedStations

interface IMetroMapRepository {

    /**
     * Takes a full url String rather than an id, unlike the other calls here.
     */
    fun getSvgMap(url: String): p_2<i0_2>

    fun chooseRoute(searchId: Long?, routeId: String): p_2<BaseResponse>

    fun getRoutes(
        searchId: Long? = null,
        fromStationId: Long? = null,
        toStationId: Long? = null
    ): p_2<MetroMapRoutes>

    fun getMetroMap(): p_2<MetroMapLastRoute>

    fun getRouteWidget(searchId: Long?): p_2<MetroMapRouteLight>

    /**
     * mode is a free-form String, and limit defaults to 10.
     */
    fun getUsedStations(mode: String, limit: Int = 10): p_2<MetroUsedStations>

    fun searchStations(query: String): p_2<MetroMapStations>
}
