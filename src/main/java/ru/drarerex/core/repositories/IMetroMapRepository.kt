/*
 * Declares metro map operations as RxJava Singles: route search and choice, station search,
 * recently used stations, and the raw SVG map fetched by URL.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.MetroMapLastRoute
import ru.drarerex.core.model.network.MetroMapRouteLight
import ru.drarerex.core.model.network.MetroMapRoutes
import ru.drarerex.core.model.network.MetroMapStations
import ru.drarerex.core.model.network.MetroUsedStations

interface IMetroMapRepository {

    /**
     * ResponseBody is OkHttp's one-shot stream, so the subscriber can read it only once and must
     * close it to release the connection.
     */
    fun getSvgMap(url: String): Single<ResponseBody>

    fun chooseRoute(searchId: Long?, routeId: String): Single<BaseResponse>

    fun getRoutes(
        searchId: Long? = null,
        fromStationId: Long? = null,
        toStationId: Long? = null
    ): Single<MetroMapRoutes>

    fun getMetroMap(): Single<MetroMapLastRoute>

    fun getRouteWidget(searchId: Long?): Single<MetroMapRouteLight>

    /**
     * mode is a free-form String, and limit defaults to 10 when omitted.
     */
    fun getUsedStations(mode: String, limit: Int = 10): Single<MetroUsedStations>

    fun searchStations(query: String): Single<MetroMapStations>
}
