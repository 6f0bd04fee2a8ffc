/*
 * Declares dashboard and banner queries that return Single. getBanners is overloaded to take
 * either a place String or a String map, and both versions default the limit to 10.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.CashbackDashboard

interface IDashboardRepository {

    fun getCashbackDashboard(): Single<CashbackDashboard>

    fun getSaveTimeDashboard(): Single<ru.drarerex.core.model.network.SaveTimeDashboard>

    fun getBanners(
        place: String,
        limit: Int = 10
    ): Single<BannersResponse>

    fun getBanners(
        params: Map<String, String>,
        limit: Int = 10
    ): Single<BannersResponse>
}
