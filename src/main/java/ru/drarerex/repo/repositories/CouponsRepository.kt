/*
 * Serves coupon data from GorodService: advertising coupons, headings, categories, coupon and
 * partner lists, details, map views, and favourite toggling. List filters arrive as Kotlin lists
 * and are flattened into comma-separated strings before the call, while the map-based overloads
 * hand a ready parameter map to the service instead. Every reply passes through the inherited
 * mapResponse with BaseResponse as the error class. The only shared state is favouritesSubject,
 * which setFavourite feeds after each successful toggle so other observers can follow favourite
 * changes.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.model.network.AdvertisingCoupons
import ru.drarerex.core.model.network.BaseResponse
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
import ru.drarerex.core.repositories.ICouponsRepository
import ru.drarerex.repo.network.services.GorodService

class CouponsRepository(
    private val retrofit: GorodService,
) : BaseRepository(), ICouponsRepository {

    /**
     * Carries (couponId, isFavourite) pairs. As a PublishSubject it keeps no history, so a
     * subscriber sees only the toggles that succeed after it subscribes.
     */
    private val favouritesSubject: PublishSubject<Pair<Long, Boolean>> = PublishSubject.create()

    override fun getFavouritesSubject() = favouritesSubject

    override fun getAdvertisingCoupons(): Single<AdvertisingCoupons> {
        return retrofit.getAdvertisingCoupons()
            .mapResponse(BaseResponse::class.java)
    }

    override fun getCategories(
        headingId: Long?,
        paymentMethods: List<String>?
    ): Single<CategoriesResponse> {
        // A null list stays null and an empty list becomes an empty string, while listOf("card",
        // "cash") becomes "card,cash".
        val methods = paymentMethods?.joinToString(separator = ",")
        return retrofit.getCouponsCategories(
            headingId = headingId,
            paymentMethods = methods,
        ).mapResponse(BaseResponse::class.java)
    }

    override fun getCouponDetails(id: Long): Single<Coupon> {
        return retrofit.getCouponDetails(id)
            .mapResponse(BaseResponse::class.java)
    }

    override fun getCoupons(
        headingId: Long?,
        categoryIds: List<Long>?,
        paymentMethods: List<String>?,
        lastElementId: Long?,
        limit: Int
    ): Single<CouponsProducts> {
        // Both filters are flattened the same way, so categoryIds listOf(3L, 7L) gives "3,7".
        // lastElementId and limit are passed on unchanged.
        val categories = categoryIds?.joinToString(separator = ",")
        val methods = paymentMethods?.joinToString(separator = ",")
        return retrofit.getCoupons(
            headingId = headingId,
            categoryIds = categories,
            paymentMethods = methods,
            lastElementId = lastElementId,
            limit = limit
        ).mapResponse(BaseResponse::class.java)
    }

    override fun getHeading(headingId: Long): Single<CouponsHeading> {
        return retrofit.getCouponsHeading(headingId)
            .mapResponse(BaseResponse::class.java)
    }

    override fun getHeadings(): Single<CouponsHeadings> {
        return retrofit.getCouponsHeadings()
            .mapResponse(BaseResponse::class.java)
    }

    override fun getMapBoundingBox(couponId: Long, latitude: Double?, longitude: Double?): Single<MapBoundingBox> {
        return retrofit.getCouponMapBoundingBox(couponId, latitude, longitude)
            .mapResponse(BaseResponse::class.java)
    }

    /**
     * The map queries forward coordinates as given: lat and lon may be null, and radius is already
     * a String.
     */
    override fun getMapClusterData(
        couponId: Long,
        lat: Double?,
        lon: Double?,
        radius: String,
        limit: Int?,
        elementId: Long?
    ): Single<PartnerMapCluster> {
        return retrofit.getCouponMapCluster(
            couponId,
            lat,
            lon,
            radius,
            limit,
            elementId
        ).mapResponse(BaseResponse::class.java)
    }

    override fun getMapData(
        couponId: Long,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double,
    ): Single<MapData> {
        return retrofit.getCouponMapData(couponId, lbLat, lbLon, rtLat, rtLon)
            .mapResponse(BaseResponse::class.java)
    }

    override fun getPartners(
        headingId: Long?,
        categoryIds: List<Long>?,
        paymentMethods: List<String>?,
        lastElementId: Long?,
        limit: Int
    ): Single<CouponsPartners> {
        // Uses the same flattening as getCoupons, so both lists reach the service in the same
        // comma-separated form.
        val categories = categoryIds?.joinToString(separator = ",")
        val methods = paymentMethods?.joinToString(separator = ",")
        return retrofit.getCouponsPartners(
            headingId = headingId,
            categoryIds = categories,
            paymentMethods = methods,
            lastElementId = lastElementId,
            limit = limit
        ).mapResponse(BaseResponse::class.java)
    }

    override fun setFavourite(
        couponId: Long,
        isFavorite: Boolean
    ): Single<CouponFavouriting> {
        // true picks postCouponFavourite and false picks deleteCouponFavourite. Both branches
        // yield the same response type, so one mapResponse call covers either.
        val observable = when {
            isFavorite -> retrofit.postCouponFavourite(couponId)
            else -> retrofit.deleteCouponFavourite(couponId)
        }.mapResponse(BaseResponse::class.java)

        // Publishes the new favourite state once the request succeeds
        return observable.doOnSuccess {
            // Runs only on a successful reply, so an error from the request or the handler skips
            // it and subscribers never see a state the server rejected. Each new subscription to
            // the returned Single repeats the request and, on success, emits again.
            favouritesSubject.onNext(Pair(couponId, isFavorite))
        }
    }

    /**
     * In this overload the filters arrive as ready query parameters, so nothing is joined here.
     */
    override fun getCoupons(
        params: Map<String, String>,
        lastElementId: Long?,
        limit: Int
    ): Single<CouponsProducts> {
        return retrofit.getCoupons(
            params = params,
            lastElementId = lastElementId,
            limit = limit
        ).mapResponse(BaseResponse::class.java)
    }

    override fun getPartners(
        params: Map<String, String>,
        lastElementId: Long?,
        limit: Int
    ): Single<CouponsPartners> {
        return retrofit.getCouponsPartners(
            params = params,
            lastElementId = lastElementId,
            limit = limit
        ).mapResponse(BaseResponse::class.java)
    }

}
