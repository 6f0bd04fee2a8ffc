/*
 * Loads dashboard banners and the save-time and cashback dashboards from GorodService, unwrapping
 * each reply with BaseResponse as the error class.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.CashbackDashboard
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.repo.network.services.GorodService

class DashboardRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IDashboardRepository {

    override fun getBanners(place: String, limit: Int): Single<BannersResponse> {
        // The service takes limit before place, the reverse of this method's parameters, so the
        // positional order here must stay as is.
        return retrofit.getBanners(
            limit,
            place
        ).mapResponse(BaseResponse::class.java)
    }

    override fun getSaveTimeDashboard() = retrofit.getSaveTimeDashboard().mapResponse(BaseResponse::class.java)

    override fun getCashbackDashboard(): Single<CashbackDashboard> {
        return retrofit.getCashbackDashboard()
            .mapResponse(BaseResponse::class.java)
    }

    /**
     * Here the arguments are named, so their order does not matter.
     */
    override fun getBanners(params: Map<String, String>, limit: Int): Single<BannersResponse> {
        return retrofit.getBanners(params = params, limit = limit)
            .mapResponse(BaseResponse::class.java)
    }

}
