/*
 * Wraps the metro map requests of GorodService (choosing and listing routes, the route widget,
 * station search, recently used stations and the SVG map file) as RxJava Single calls. Each method
 * forwards its arguments to one service method through BaseRepository's mapResponse, and the class
 * keeps no state.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.HamsterData
import ru.drarerex.core.model.network.MetroMapLastRoute
import ru.drarerex.core.model.network.MetroMapRouteLight
import ru.drarerex.core.model.network.MetroMapRoutes
import ru.drarerex.core.model.network.MetroMapStations
import ru.drarerex.core.model.network.MetroUsedStations
import ru.drarerex.core.repositories.IMetroMapRepository
import ru.drarerex.repo.network.services.GorodService

class MetroMapRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IMetroMapRepository {

    /**
     * The routeId value is a String while searchId is a nullable Long. Both are forwarded without
     * checks.
     */
    override fun chooseRoute(searchId: Long?, routeId: String): Single<BaseResponse> {
        return mapResponse(retrofit.chooseMapRoute(searchId = searchId, routeId = routeId))
    }

    override fun getMetroMap(): Single<MetroMapLastRoute> {
        return mapResponse(retrofit.getMetroMap())
    }

    override fun getRouteWidget(searchId: Long?): Single<MetroMapRouteLight> {
        return mapResponse(retrofit.getMetroMapRoutesWidget(searchId = searchId))
    }

    override fun getRoutes(
        searchId: Long?,
        fromStationId: Long?,
        toStationId: Long?,
    ): Single<MetroMapRoutes> {
        // This is the only method here that uses the mapResponse overload taking a class as well,
        // HamsterData. The three nullable ids are forwarded by name.
        return mapResponse(
            retrofit.getMetroMapRoutes(
                searchId = searchId,
                fromStationId = fromStationId,
                toStationId = toStationId
            ),
            HamsterData::class.java
        )
    }

    /**
     * Takes a full url instead of ids. The result is typed ResponseBody rather than a model class.
     */
    override fun getSvgMap(url: String): Single<ResponseBody> {
        return mapResponse(retrofit.getSvgMap(fileUrl = url))
    }

    override fun getUsedStations(mode: String, limit: Int): Single<MetroUsedStations> {
        return mapResponse(retrofit.getMetroUsedStations(mode = mode, limit = limit))
    }

    override fun searchStations(query: String): Single<MetroMapStations> {
        // The query goes to the service positionally and unchanged.
        return mapResponse(retrofit.searchMetroMapStations(query))
    }
}
