/*
 * Declares deal list, deal coupon and deal detail queries as Single results. getDeals requires
 * only params; its filters and lastElementId default to null and its limit to 10. getFullDeal's
 * lat and lon also default to null.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.DealCouponResponse
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.DealsResponse

interface IDealsRepository {
    fun getDeals(
        params: Map<String, String>,
        categoryId: Long? = null,
        headingId: Long? = null,
        limit: Int = 10,
        lastElementId: Long? = null
    ): Single<DealsResponse>

    fun getDealCoupon(dealId: Long): Single<DealCouponResponse>

    fun getFullDeal(id: Long, lat: Double? = null, lon: Double? = null): Single<DealResponse>
}
