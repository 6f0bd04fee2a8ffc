/*
 * Declares queries for the bonus section, each returning a Single. Four category getters share
 * CategoriesResponse. Six list getters each take a nullable elementId plus filters, with a default
 * limit of 16, except getPartners, which defaults to 30.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BonusPlusCashback
import ru.drarerex.core.model.network.BonusPlusCashbackPartners
import ru.drarerex.core.model.network.BonusPlusCoupons
import ru.drarerex.core.model.network.BonusPlusCouponsPartners
import ru.drarerex.core.model.network.BonusPlusDeals
import ru.drarerex.core.model.network.BonusPlusHeader
import ru.drarerex.core.model.network.BonusPlusPartners
import ru.drarerex.core.model.network.BonusPlusServices
import ru.drarerex.core.model.network.CategoriesResponse

interface IBonusPlusRepository {

    fun getHeader(): Single<BonusPlusHeader>

    fun getServices(): Single<BonusPlusServices>

    fun getCashbackCategories(): Single<CategoriesResponse>

    fun getCouponsCategories(): Single<CategoriesResponse>

    fun getPartnersCategories(): Single<CategoriesResponse>

    fun getDealsCategories(): Single<CategoriesResponse>

    /**
     * categoryIds is one String rather than a list, unlike ICouponsRepository.getCoupons, which
     * takes List<Long>. searchId is nullable without a default, so callers pass null explicitly
     * when it is absent.
     */
    fun getCashback(
        elementId: Long?,
        categoryIds: String,
        query: String,
        searchId: Long?,
        spendBonuses: Int,
        limit: Int = 16
    ): Single<BonusPlusCashback>

    /**
     * Differs from getCashback by taking a single nullable categoryId instead of a categoryIds
     * string.
     */
    fun getCashbackPartners(
        elementId: Long?,
        categoryId: Long?,
        query: String,
        searchId: Long?,
        spendBonuses: Int,
        limit: Int = 16
    ): Single<BonusPlusCashbackPartners>

    fun getCoupons(
        elementId: Long?,
        couponHeadingId: Long?,
        categoryIds: String,
        paymentMethods: String,
        limit: Int = 16
    ): Single<BonusPlusCoupons>

    /**
     * Adds query and searchId to the filters that getCoupons takes. Both payment methods and
     * categories stay as plain Strings.
     */
    fun getCouponsPartners(
        elementId: Long?,
        couponHeadingId: Long?,
        categoryIds: String,
        paymentMethods: String,
        query: String,
        searchId: Long?,
        limit: Int = 16
    ): Single<BonusPlusCouponsPartners>

    /**
     * presenceType is a free String. This is the only list getter here without a searchId, and its
     * default limit is 30 instead of 16.
     */
    fun getPartners(
        elementId: Long?,
        categoryIds: String,
        presenceType: String,
        query: String,
        spendBonuses: Int,
        limit: Int = 30
    ): Single<BonusPlusPartners>

    fun getDeals(
        elementId: Long?,
        categoryIds: String,
        query: String,
        searchId: Long?,
        limit: Int = 16
    ): Single<BonusPlusDeals>
}
