/*
 * Wraps the bonus-plus endpoints of GorodService (cashback, coupons, deals, partners, their
 * category lists, the header and services) behind IBonusPlusRepository. Each method forwards its
 * arguments to one service call. It then pipes the resulting Single<Response> through the
 * inherited mapResponse, with BaseResponse as the error class and the default COMMON response
 * type, so the shared response handler turns each reply into its payload. The repository keeps no
 * state besides the injected service, so its methods can be called in any order.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.BonusPlusCashbackPartners
import ru.drarerex.core.model.network.BonusPlusCouponsPartners
import ru.drarerex.core.repositories.IBonusPlusRepository
import ru.drarerex.repo.network.services.GorodService

class BonusPlusRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IBonusPlusRepository {

    /**
     * Arguments go to the service positionally, so their order here must match the service
     * method's parameters. categoryIds is one preformatted String, and the return type is inferred
     * from the service's payload type.
     */
    override fun getCashback(
        elementId: Long?,
        categoryIds: String,
        query: String,
        searchId: Long?,
        spendBonuses: Int,
        limit: Int
    ) = retrofit.getBonusPlusCashback(
        elementId,
        categoryIds,
        query,
        searchId,
        spendBonuses,
        limit
    ).mapResponse(BaseResponse::class.java)

    override fun getCashbackCategories() = retrofit.getBonusPlusCashbackCategories()
        .mapResponse(BaseResponse::class.java)

    /**
     * Unlike getCashback, this takes a single nullable categoryId and declares its return type. A
     * change in the service's payload type then fails to compile here instead of reaching callers.
     */
    override fun getCashbackPartners(
        elementId: Long?,
        categoryId: Long?,
        query: String,
        searchId: Long?,
        spendBonuses: Int,
        limit: Int
    ): Single<BonusPlusCashbackPartners> {
        return retrofit.getBonusPlusCashbackPartners(
            elementId,
            categoryId,
            query,
            searchId,
            spendBonuses,
            limit
        ).mapResponse(BaseResponse::class.java)
    }

    override fun getCoupons(
        elementId: Long?,
        couponHeadingId: Long?,
        categoryIds: String,
        paymentMethods: String,
        limit: Int
    ) = retrofit.getBonusPlusCoupons(
        elementId,
        couponHeadingId,
        categoryIds,
        paymentMethods,
        limit
    ).mapResponse(BaseResponse::class.java)

    override fun getCouponsCategories() = retrofit.getBonusPlusCouponsCategories()
        .mapResponse(BaseResponse::class.java)

    /**
     * Uses the same positional forwarding as getCoupons, plus query and searchId. The declared
     * BonusPlusCouponsPartners return type fixes the payload the service must produce.
     */
    override fun getCouponsPartners(
        elementId: Long?,
        couponHeadingId: Long?,
        categoryIds: String,
        paymentMethods: String,
        query: String,
        searchId: Long?,
        limit: Int
    ): Single<BonusPlusCouponsPartners> {
        return retrofit.getBonusPlusCouponsPartners(
            elementId,
            couponHeadingId,
            categoryIds,
            paymentMethods,
            query,
            searchId,
            limit
        ).mapResponse(BaseResponse::class.java)
    }

    override fun getDeals(
        elementId: Long?,
        categoryIds: String,
        query: String,
        searchId: Long?,
        limit: Int
    ) = retrofit.getBonusPlusDeals(elementId, categoryIds, query, searchId, limit)
        .mapResponse(BaseResponse::class.java)

    override fun getDealsCategories() = retrofit.getBonusPlusDealsCategories()
        .mapResponse(BaseResponse::class.java)

    override fun getHeader() = retrofit.getBonusPlusHeader().mapResponse(BaseResponse::class.java)

    override fun getPartners(
        elementId: Long?,
        categoryIds: String,
        presenceType: String,
        query: String,
        spendBonuses: Int,
        limit: Int
    ) = retrofit.getBonusPlusPartners(
        elementId,
        categoryIds,
        presenceType,
        query,
        spendBonuses,
        limit
    ).mapResponse(BaseResponse::class.java)

    override fun getPartnersCategories() = retrofit.getBonusPlusPartnersCategories()
        .mapResponse(BaseResponse::class.java)

    override fun getServices() = retrofit.getBonusPlusServices().mapResponse(BaseResponse::class.java)

}
