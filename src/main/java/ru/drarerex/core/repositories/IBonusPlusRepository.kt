package ru.drarerex.core.repositories

import kr.p_2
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

    fun getHeader(): p_2<BonusPlusHeader>

    fun getServices(): p_2<BonusPlusServices>

    fun getCashbackCategories(): p_2<CategoriesResponse>

    fun getCouponsCategories(): p_2<CategoriesResponse>

    fun getPartnersCategories(): p_2<CategoriesResponse>

    fun getDealsCategories(): p_2<CategoriesResponse>

    /**
     * Takes categoryIds as one String, while getCashbackPartners takes a single nullable
     * categoryId.
     */
    fun getCashback(
        elementId: Long?,
        categoryIds: String,
        query: String,
        searchId: Long?,
        spendBonuses: Int,
        limit: Int = 16
    ): p_2<BonusPlusCashback>

    fun getCashbackPartners(
        elementId: Long?,
        categoryId: Long?,
        query: String,
        searchId: Long?,
        spendBonuses: Int,
        limit: Int = 16
    ): p_2<BonusPlusCashbackPartners>

    fun getCoupons(
        elementId: Long?,
        couponHeadingId: Long?,
        categoryIds: String,
        paymentMethods: String,
        limit: Int = 16
    ): p_2<BonusPlusCoupons>

    /**
     * Carries query and searchId that getCoupons lacks. Both default limit to 16.
     */
    fun getCouponsPartners(
        elementId: Long?,
        couponHeadingId: Long?,
        categoryIds: String,
        paymentMethods: String,
        query: String,
        searchId: Long?,
        limit: Int = 16
    ): p_2<BonusPlusCouponsPartners>

    /**
     * Has no searchId, and its limit defaults to 30 rather than the 16 used by the other list
     * calls here.
     */
    fun getPartners(
        elementId: Long?,
        categoryIds: String,
        presenceType: String,
        query: String,
        spendBonuses: Int,
        limit: Int = 30
    ): p_2<BonusPlusPartners>

    fun getDeals(
        elementId: Long?,
        categoryIds: String,
        query: String,
        searchId: Long?,
        limit: Int = 16
    ): p_2<BonusPlusDeals>
}
