/*
 * Declares coupon, partner, category, favourite and map queries, all returning Single except
 * getFavouritesSubject. That method hands out a PublishSubject of Pair<Long, Boolean>, the same
 * shape as setFavourite's couponId and isFavorite arguments. Coupons and partners each come in two
 * overloads: one with typed filters and limit 10, the other with a String map and limit 20.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
import ru.drarerex.core.model.network.AdvertisingCoupons
import ru.drarerex.core.model.network.CategoriesResponse
import ru.drarerex.core.model.network.Coupon
import ru.drarerex.core.model.network.CouponFavouriting
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core.model.network.CouponsHeadings
import ru.drarerex.core.model.network.CouponsPartners
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.PartnerMapCluster

interface ICouponsRepository {

    /**
     * As a PublishSubject, it delivers only pairs emitted after a subscriber attaches, so earlier
     * favourite changes are not replayed to late subscribers.
     */
    fun getFavouritesSubject(): PublishSubject<Pair<Long, Boolean>>

    fun getAdvertisingCoupons(): Single<AdvertisingCoupons>

    fun getHeadings(): Single<CouponsHeadings>

    fun getHeading(headingId: Long): Single<CouponsHeading>

    fun getCoupons(
        headingId: Long?,
        categoryIds: List<Long>?,
        paymentMethods: List<String>?,
        lastElementId: Long?,
        limit: Int = 10
    ): Single<CouponsProducts>

    /**
     * Kotlin picks the overload by the first argument's type, so passing a Map selects this one.
     * Here lastElementId defaults to null, whereas the typed overload requires it.
     */
    fun getCoupons(
        params: Map<String, String>,
        lastElementId: Long? = null,
        limit: Int = 20
    ): Single<CouponsProducts>

    fun getPartners(
        headingId: Long?,
        categoryIds: List<Long>?,
        paymentMethods: List<String>?,
        lastElementId: Long?,
        limit: Int = 10
    ): Single<CouponsPartners>

    /**
     * Unlike the map overload of getCoupons, lastElementId has no default here and must be passed
     * even when null.
     */
    fun getPartners(
        params: Map<String, String>,
        lastElementId: Long?,
        limit: Int = 20
    ): Single<CouponsPartners>

    fun getCouponDetails(id: Long): Single<Coupon>

    fun getCategories(
        headingId: Long?,
        paymentMethods: List<String>?
    ): Single<CategoriesResponse>

    fun setFavourite(couponId: Long, isFavorite: Boolean): Single<CouponFavouriting>

    /**
     * All four Doubles are non-null and share one type, so passing them out of the order lbLat,
     * lbLon, rtLat, rtLon still compiles.
     */
    fun getMapData(
        couponId: Long,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): Single<MapData>

    /**
     * latitude and longitude are nullable, so the call can be made without a position.
     */
    fun getMapBoundingBox(
        couponId: Long,
        latitude: Double?,
        longitude: Double?
    ): Single<MapBoundingBox>

    /**
     * radius is a String, not a number. limit is nullable with no default, and only elementId
     * defaults to null.
     */
    fun getMapClusterData(
        couponId: Long, lat: Double?, lon: Double?, radius: String,
        limit: Int?,
        elementId: Long? = null
    ): Single<PartnerMapCluster>
}
