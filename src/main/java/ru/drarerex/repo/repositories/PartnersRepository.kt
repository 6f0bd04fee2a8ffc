/*
 * Gives the rest of the app partner data as RxJava Singles built from GorodService requests:
 * categories, paged partner and coupon lists, partner cards, contacts, deals, earn and spend info,
 * map points, clusters, bounding boxes and trade points. Paged calls take a limit together with
 * the id of the last element already loaded. Only setFavourite has a side effect. After the server
 * accepts a change, it publishes the partner id and new state to favouritesSubject, so screens
 * holding the repository can mirror favourite state without reloading.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.PublishSubject

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.CategoriesResponse
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapTradePoint
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerContacts
import ru.drarerex.core.model.network.PartnerDeals
import ru.drarerex.core.model.network.PartnerEarnInfo
import ru.drarerex.core.model.network.PartnerFavouriting
import ru.drarerex.core.model.network.PartnerMapCluster
import ru.drarerex.core.model.network.PartnerSpendInfo
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.model.network.TradePoints
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * Each method forwards to the matching GorodService call and passes the result through
 * mapResponse. Nothing is cached, retried or validated here, so argument order and nullability
 * reach the service exactly as written.
 */
class PartnersRepository(
    private val retrofit: GorodService
) : BaseRepository(), IPartnersRepository {

    /**
     * Emits (partnerId, isFavorite) after each successful setFavourite. As a PublishSubject it
     * keeps no value, so a subscriber sees only the changes made after it subscribed.
     */
    override val favouritesSubject: PublishSubject<Pair<Long, Boolean>> = PublishSubject.create()

    override fun getCategories(): Single<CategoriesResponse> {
        return mapResponse(retrofit.getPartnerCategories())
    }

    override fun getLinkedPartners(id: Long): Single<Partners> {
        return mapResponse(retrofit.getLinkedPartners(id))
    }

    /**
     * Cluster query around an optional point, with radius passed to the service as a string. Any
     * of the four arguments may be null and is forwarded as null.
     */
    override fun getMapClusterData(
        lat: Double?,
        lon: Double?,
        radius: String?,
        limit: Int?
    ): Single<PartnerMapCluster> {
        return mapResponse(
            retrofit.getPartnersFromCluster(
                lat,
                lon,
                radius,
                limit
            )
        )
    }

    /**
     * The two coordinate pairs reach the service in the order given: the lb pair first, then the
     * rt pair.
     */
    override fun getMapData(
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): Single<MapData> {
        return mapResponse(retrofit.getPartnersOnMap(lbLat, lbLon, rtLat, rtLon))
    }

    override fun getPartner(id: Long, lat: Double?, lon: Double?): Single<Partner> {
        return mapResponse(retrofit.getPartnerCard(id, lat, lon))
    }

    override fun getPartnerContacts(
        id: Long,
        latitude: Double,
        longitude: Double
    ): Single<PartnerContacts> {
        return mapResponse(retrofit.getPartnerContacts(id, latitude, longitude))
    }

    override fun getPartnerCoupons(
        id: Long,
        lastElementId: Long?,
        limit: Int
    ): Single<CouponsProducts> {
        // The service takes limit before lastElementId, the reverse of this method's parameters,
        // so the arguments are reordered here.
        return mapResponse(
            retrofit.getPartnerCoupons(
                id, limit, lastElementId
            )
        )
    }

    override fun getPartnerDeals(id: Long, excludedDealId: Long?): Single<PartnerDeals> {
        return mapResponse(retrofit.getPartnerDeals(id, excludedDealId))
    }

    override fun getPartnerEarnInfo(id: Long): Single<PartnerEarnInfo> {
        return mapResponse(retrofit.getPartnerEarnInfo(id))
    }

    override fun getPartnerMapBoundingBox(
        id: Long,
        latitude: Double?,
        longitude: Double?
    ): Single<MapBoundingBox> {
        return mapResponse(
            retrofit.getPartnerMapBoundingBox(
                id, latitude, longitude
            )
        )
    }

    /**
     * Same cluster query as getMapClusterData, narrowed to one partner by id.
     */
    override fun getPartnerMapClusterData(
        id: Long,
        lat: Double?,
        lon: Double?,
        radius: String?,
        limit: Int?
    ): Single<PartnerMapCluster> {
        return mapResponse(
            retrofit.getPartnerMapDataCluster(
                id,
                lat,
                lon,
                radius,
                limit
            )
        )
    }

    override fun getPartnerMapData(
        partnerId: Long,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): Single<MapData> {
        return mapResponse(
            retrofit.getPartnerMapData(
                partnerId,
                lbLat,
                lbLon,
                rtLat,
                rtLon
            )
        )
    }

    override fun getPartnerSpendInfo(id: Long): Single<PartnerSpendInfo> {
        return mapResponse(retrofit.getPartnerSpendInfo(id))
    }

    override fun getPartnerTradePoint(id: Long): Single<MapTradePoint> {
        return mapResponse(retrofit.getPartnerTradePoint(id))
    }

    override fun getPartners(
        latitude: Double?,
        longitude: Double?,
        limit: Int,
        lastElementId: Long?
    ): Single<Partners> {
        // This overload always sorts by "distance". Limit and element id are passed by name, and
        // the last loaded id goes as elementId.
        return mapResponse(
            retrofit.getPartners(
                latitude, longitude, limit = limit, elementId = lastElementId, sort = "distance"
            )
        )
    }

    override fun getPartnersMapBoundingBox(
        latitude: Double?,
        longitude: Double?
    ): Single<MapBoundingBox> {
        return mapResponse(
            retrofit.getPartnersMapBoundingBox(
                latitude,
                longitude
            )
        )
    }

    override fun getTradePoints(
        partnerId: Long?,
        sort: String?,
        limit: Int?,
        latitude: Double?,
        longitude: Double?
    ): Single<TradePoints> {
        // The service expects partnerId, limit, sort, latitude, longitude, which differs from this
        // method's parameter order.
        return mapResponse(
            retrofit.getPartnerTradePoints(partnerId, limit, sort, latitude, longitude)
        )
    }

    override fun setFavourite(partnerId: Long, isFavorite: Boolean): Single<PartnerFavouriting> {
        // True selects postPartnerFavourite and false selects deletePartnerFavourite. Both return
        // the same response type, so one mapResponse call serves either case.
        val request = if (isFavorite) retrofit.postPartnerFavourite(partnerId) else retrofit.deletePartnerFavourite(partnerId)
        // The pair is published only on success, so a failed request leaves favouritesSubject
        // silent and subscribers keep the previous state.
        return mapResponse(request).doOnSuccess {
            favouritesSubject.onNext(Pair(partnerId, isFavorite))
        }
    }

    /**
     * Filtered overload taking free-form params plus optional category and heading ids. Unlike the
     * other getPartners, it adds no sort value.
     */
    override fun getPartners(
        params: Map<String, String>,
        categoryId: Long?,
        headingId: Long?,
        limit: Int,
        lastElementId: Long?
    ): Single<Partners> {
        return mapResponse(retrofit.getPartners(params, categoryId, headingId, limit, lastElementId))
    }
}
