package ru.drarerex.core.repositories

import kr.p_2
import ks.b_2
import os.t_2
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
     * Parameterized by Long and Boolean, the same types setFavourite takes as couponId and
     * isFavorite.
     */
    fun getFavouritesSubject(): b_2<t_2<Long, Boolean>>

    fun getAdvertisingCoupons(): p_2<AdvertisingCoupons>

    fun getHeadings(): p_2<CouponsHeadings>

    fun getHeading(headingId: Long): p_2<CouponsHeading>

    fun getCoupons(
        headingId: Long?,
        categoryIds: List<Long>?,
        paymentMethods: List<String>?,
        lastElementId: Long?,
        limit: Int = 10
    ): p_2<CouponsProducts>

    /**
     * Map-based overload. Here lastElementId defaults to null and limit to 20, against 10 in the
     * typed overload.
     */
    fun getCoupons(
        params: Map<String, String>,
        lastElementId: Long? = null,
        limit: Int = 20
    ): p_2<CouponsProducts>

    fun getPartners(
        headingId: Long?,
        categoryIds: List<Long>?,
        paymentMethods: List<String>?,
        lastElementId: Long?,
        limit: Int = 10
    ): p_2<CouponsPartners>

    /**
     * Unlike the map-based getCoupons, lastElementId has no default here, so callers must pass it.
     */
    fun getPartners(
        params: Map<String, String>,
        lastElementId: Long?,
        limit: Int = 20
    ): p_2<CouponsPartners>

    fun getCouponDetails(id: Long): p_2<Coupon>

    fun getCategories(
        headingId: Long?,
        paymentMethods: List<String>?
    ): p_2<CategoriesResponse>

    fun setFavourite(couponId: Long, isFavorite: Boolean): p_2<CouponFavouriting>

    /**
     * The area is given by two corners, lb and rt, each as latitude and longitude. All four are
     * required.
     */
    fun getMapData(
        couponId: Long,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): p_2<MapData>

    fun getMapBoundingBox(
        couponId: Long,
        latitude: Double?,
        longitude: Double?
    ): p_2<MapBoundingBox>

    /**
     * radius is a String. limit is nullable with no default, and elementId defaults to null.
     */
    fun getMapClusterData(
        couponId: Long, lat: Double?, lon: Double?, radius: String,
        limit: Int?,
        elementId: Long? = null
    ): p_2<PartnerMapCluster>
}
