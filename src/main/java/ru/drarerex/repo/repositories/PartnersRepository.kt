package ru.drarerex.repo.repositories

import kr.p_2

import ks.b_2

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
 * Each method forwards to the matching GorodService call, passes the result through mapResponse
 * and casts it to the declared type. Nothing is cached, retried or validated here, so argument
 * order and nullability reach the service exactly as written.
 */
class PartnersRepository(
    private val retrofit: GorodService
) : BaseRepository(), IPartnersRepository {

    /**
     * The only entry to this holder is setFavourite, which puts one (partnerId, isFavorite) pair
     * in it per call.
     */
    override val favouritesSubject: b_2<Pair<Long, Boolean>> = b_2.N()

    override fun getCategories(): p_2<CategoriesResponse> {
        // The cast only restates the generic type. Because of erasure it is not checked here, so a
        // response of another type fails only where its value is first used. Every method below
        // relies on the same kind of cast.
        return mapResponse(retrofit.getPartnerCategories()) as p_2<CategoriesResponse>
    }

    override fun getLinkedPartners(id: Long): p_2<Partners> {
        return mapResponse(retrofit.getLinkedPartners(id)) as p_2<Partners>
    }

    override fun getMapClusterData(
        lat: Double?,
        lon: Double?,
        radius: String?,
        limit: Int?
    ): p_2<PartnerMapCluster> {
        return mapResponse(
            retrofit.getPartnersFromCluster(
                lat,
                lon,
                radius,
                limit
            )
        ) as p_2<PartnerMapCluster>
    }

    override fun getMapData(
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): p_2<MapData> {
        return mapResponse(retrofit.getPartnersOnMap(lbLat, lbLon, rtLat, rtLon)) as p_2<MapData>
    }

    override fun getPartner(id: Long, lat: Double?, lon: Double?): p_2<Partner> {
        return mapResponse(retrofit.getPartnerCard(id, lat, lon)) as p_2<Partner>
    }

    override fun getPartnerContacts(
        id: Long,
        latitude: Double,
        longitude: Double
    ): p_2<PartnerContacts> {
        return mapResponse(retrofit.getPartnerContacts(id, latitude, longitude)) as p_2<PartnerContacts>
    }

    override fun getPartnerCoupons(
        id: Long,
        lastElementId: Long?,
        limit: Int
    ): p_2<CouponsProducts> {
        // The service takes limit before lastElementId, the reverse of this method's parameters.
        // Keep the positional order when editing either side.
        return mapResponse(
            retrofit.getPartnerCoupons(
                id, limit, lastElementId
            )
        ) as p_2<CouponsProducts>
    }

    override fun getPartnerDeals(id: Long, excludedDealId: Long?): p_2<PartnerDeals> {
        return mapResponse(retrofit.getPartnerDeals(id, excludedDealId)) as p_2<PartnerDeals>
    }

    override fun getPartnerEarnInfo(id: Long): p_2<PartnerEarnInfo> {
        return mapResponse(retrofit.getPartnerEarnInfo(id)) as p_2<PartnerEarnInfo>
    }

    override fun getPartnerMapBoundingBox(
        id: Long,
        latitude: Double?,
        longitude: Double?
    ): p_2<MapBoundingBox> {
        return mapResponse(
            retrofit.getPartnerMapBoundingBox(
                id, latitude, longitude
            )
        ) as p_2<MapBoundingBox>
    }

    override fun getPartnerMapClusterData(
        id: Long,
        lat: Double?,
        lon: Double?,
        radius: String?,
        limit: Int?
    ): p_2<PartnerMapCluster> {
        return mapResponse(
            retrofit.getPartnerMapDataCluster(
                id,
                lat,
                lon,
                radius,
                limit
            )
        ) as p_2<PartnerMapCluster>
    }

    override fun getPartnerMapData(
        partnerId: Long,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double
    ): p_2<MapData> {
        return mapResponse(
            retrofit.getPartnerMapData(
                partnerId,
                lbLat,
                lbLon,
                rtLat,
                rtLon
            )
        ) as p_2<MapData>
    }

    override fun getPartnerSpendInfo(id: Long): p_2<PartnerSpendInfo> {
        return mapResponse(retrofit.getPartnerSpendInfo(id)) as p_2<PartnerSpendInfo>
    }

    override fun getPartnerTradePoint(id: Long): p_2<MapTradePoint> {
        return mapResponse(retrofit.getPartnerTradePoint(id)) as p_2<MapTradePoint>
    }

    override fun getPartners(
        latitude: Double?,
        longitude: Double?,
        limit: Int,
        lastElementId: Long?
    ): p_2<Partners> {
        // This overload always sends sort = "distance". Latitude and longitude may be null and are
        // forwarded as they are.
        return mapResponse(
            retrofit.getPartners(
                latitude, longitude, limit = limit, lastElementId = lastElementId, sort = "distance"
            )
        ) as p_2<Partners>
    }

    override fun getPartnersMapBoundingBox(
        latitude: Double?,
        longitude: Double?
    ): p_2<MapBoundingBox> {
        return mapResponse(
            retrofit.getPartnersMapBoundingBox(
                latitude,
                longitude
            )
        ) as p_2<MapBoundingBox>
    }

    override fun getTradePoints(
        partnerId: Long?,
        sort: String?,
        limit: Int?,
        latitude: Double?,
        longitude: Double?
    ): p_2<TradePoints> {
        // The service order is partnerId, limit, sort, latitude, longitude, so sort and limit are
        // swapped relative to this signature.
        return mapResponse(
            retrofit.getPartnerTradePoints(partnerId, limit, sort, latitude, longitude)
        ) as p_2<TradePoints>
    }

    override fun setFavourite(partnerId: Long, isFavorite: Boolean): p_2<PartnerFavouriting> {
        // A true isFavorite calls postPartnerFavourite. A false one calls deletePartnerFavourite,
        // so the same id toggles between the two calls.
        val request = if (isFavorite) retrofit.postPartnerFavourite(partnerId) else retrofit.deletePartnerFavourite(partnerId)
        return mapResponse(request).g {
            // The pair carries the requested state, not a value read from the response, so readers
            // of favouritesSubject see what the caller asked for.
            favouritesSubject.a(Pair(partnerId, isFavorite))
        } as p_2<PartnerFavouriting>
    }

    override fun getPartners(
        params: Map<String, String>,
        categoryId: Long?,
        headingId: Long?,
        limit: Int,
        lastElementId: Long?
    ): p_2<Partners> {
        // Unlike the location-based overload, this one adds no fixed sort. params go through
        // unchanged next to the category and heading filters.
        return mapResponse(retrofit.getPartners(params, categoryId, headingId, limit, lastElementId)) as p_2<Partners>
    }
}
