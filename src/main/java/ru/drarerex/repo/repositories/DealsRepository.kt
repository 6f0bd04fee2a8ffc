/*
 * Fetches deal lists, full deal details and deal coupons from GorodService, unwrapping each reply
 * with BaseResponse as the error class.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.DealCouponResponse
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.DealsResponse
import ru.drarerex.core.repositories.IDealsRepository
import ru.drarerex.repo.network.services.GorodService

class DealsRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IDealsRepository {

    override fun getDealCoupon(dealId: Long): Single<DealCouponResponse> {
        return retrofit.getDealCoupon(dealId)
            .mapResponse(BaseResponse::class.java)
    }

    override fun getDeals(
        params: Map<String, String>,
        categoryId: Long?,
        headingId: Long?,
        limit: Int,
        lastElementId: Long?
    ): Single<DealsResponse> {
        // Arguments are passed positionally in this method's own parameter order, so the service's
        // parameter order must match. categoryId and headingId may be null.
        return retrofit.getDeals(
            params,
            categoryId,
            headingId,
            limit,
            lastElementId
        ).mapResponse(BaseResponse::class.java)
    }

    /**
     * The coordinates are optional and are forwarded as given.
     */
    override fun getFullDeal(id: Long, lat: Double?, lon: Double?): Single<DealResponse> {
        return retrofit.getFullDeal(id, lat, lon)
            .mapResponse(BaseResponse::class.java)
    }

}
