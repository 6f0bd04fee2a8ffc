/*
 * Exposes the LeClick restaurant features (booking, categories, map clusters, restaurant details,
 * reviews, ratings, complaints and tags) as RxJava Single calls over GorodService. Each method
 * forwards its arguments unchanged to one service method and passes the result through mapResponse
 * inherited from BaseRepository. Two subjects hold state shared with callers: a filter set that
 * callers read and write through getFiltersSubject, and a stream of submitted ratings that
 * sendRestaurantRating feeds. Only sendRestaurantRating and sendRestaurantReview do any work
 * beyond forwarding.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.drarerex.core.model.network.LeCLickTagsGroups
import ru.drarerex.core.model.network.LeClickBookingCancel
import ru.drarerex.core.model.network.LeClickBookingHours
import ru.drarerex.core.model.network.LeClickBookingMetadata
import ru.drarerex.core.model.network.LeClickBookingResult
import ru.drarerex.core.model.network.LeClickCategories
import ru.drarerex.core.model.network.LeClickCluster
import ru.drarerex.core.model.network.LeClickComplainMetadata
import ru.drarerex.core.model.network.LeClickComplainMicroNotification
import ru.drarerex.core.model.network.LeClickRestaurantDetails
import ru.drarerex.core.model.network.LeClickRestaurantDetailsShort
import ru.drarerex.core.model.network.LeClickRestaurantGeo
import ru.drarerex.core.model.network.LeClickRestaurantRatingResult
import ru.drarerex.core.model.network.LeClickRestaurantReviewResult
import ru.drarerex.core.model.network.LeClickRestaurantReviews
import ru.drarerex.core.model.network.LeClickRestaurants
import ru.drarerex.core.model.network.LeClickReviewMetadata
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * The retrofit field holds a GorodService instance, and every request in this class goes through
 * it.
 */
class LeClickRepository(
    private val retrofit: GorodService,
) : BaseRepository(), ILeClickRepository {

    /**
     * Starts as an empty set, so a new subscriber always gets a value at once, because a
     * BehaviorSubject replays the latest set to each new subscriber. Nothing in this class emits
     * into it, so every change comes from callers holding the subject.
     */
    private val filtersSubject = BehaviorSubject.createDefault<Set<Pair<Long, Long>>>(setOf())

    override fun getFiltersSubject() = filtersSubject
    /**
     * A PublishSubject replays nothing, so a subscriber sees only ratings sent after it
     * subscribed. Each item pairs a restaurant id with its rating value, for example 42L to 5.
     */
    private val ratingsSubject = PublishSubject.create<Pair<Long, Int>>()

    override fun getRatingsSubject() = ratingsSubject

    override fun cancelBooking(id: Long): Single<LeClickBookingCancel> {
        return mapResponse(retrofit.cancelBooking(id))
    }

    /**
     * Both id, which may be null, and the date string go to the service untouched. No format check
     * on date happens here.
     */
    override fun getBookingHours(
        id: Long?,
        date: String,
    ): Single<LeClickBookingHours> {
        return mapResponse(retrofit.getLeClickBookingHours(id, date))
    }

    override fun getBookingMetadata(id: Long?): Single<LeClickBookingMetadata> {
        return mapResponse(retrofit.getLeClickBookingMetadata(id))
    }

    override fun getCategories(elementId: Long?): Single<LeClickCategories> {
        return mapResponse(retrofit.getLeClickCategories(elementId))
    }

    /**
     * Only radius is required. The other five arguments may be null and are forwarded by name
     * exactly as given.
     */
    override fun getClusterData(
        categoryId: Long?,
        radius: String,
        latitude: Double?,
        longitude: Double?,
        limit: Int?,
        elementId: Long?,
    ): Single<LeClickCluster> {
        return mapResponse(
            retrofit.getLeClickClusterData(
                categoryId = categoryId,
                radius = radius,
                latitude = latitude,
                longitude = longitude,
                limit = limit,
                elementId = elementId
            )
        )
    }

    override fun getComplainMetadata(): Single<LeClickComplainMetadata> {
        return mapResponse(retrofit.getLeClickComplainMetadata())
    }

    /**
     * The four corner coordinates lbLat, lbLon, rtLat and rtLon are required, while latitude,
     * longitude and categoryId may be null. All are forwarded by name without range checks.
     */
    override fun getMapData(
        categoryId: Long?,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double,
        latitude: Double?,
        longitude: Double?,
    ): Single<MapData> {
        return mapResponse(
            retrofit.getLeClickMapData(
                categoryId = categoryId,
                lbLat = lbLat,
                lbLon = lbLon,
                rtLat = rtLat,
                rtLon = rtLon,
                latitude = latitude,
                longitude = longitude
            )
        )
    }

    override fun getRestaurant(id: Long): Single<LeClickRestaurantDetailsShort> {
        return mapResponse(
            retrofit.getLeClickRestaurant(id = id)
        )
    }

    override fun getRestaurantDetails(
        id: Long?,
        latitude: Double?,
        longitude: Double?,
    ): Single<LeClickRestaurantDetails> {
        return mapResponse(
            retrofit.getLeClickRestaurantDetails(id = id, latitude = latitude, longitude = longitude)
        )
    }

    override fun getRestaurantGeo(
        id: Long?,
        latitude: Double?,
        longitude: Double?,
    ): Single<LeClickRestaurantGeo> {
        return mapResponse(
            retrofit.getLeClickRestaurantGeo(id = id, latitude = latitude, longitude = longitude)
        )
    }

    override fun getRestaurantReviews(
        id: Long?,
        elementId: Long?,
        limit: String?,
    ): Single<LeClickRestaurantReviews> {
        return mapResponse(
            retrofit.getLeClickRestaurantReviews(id = id, elementId = elementId, limit = limit)
        )
    }

    /**
     * The tagIds value arrives as one String and is forwarded as is. No joining or validation of
     * the tag ids happens here.
     */
    override fun getRestaurants(
        tagIds: String,
        query: String,
        elementId: Long?,
        searchId: Long?,
        categoryId: Long?,
        limit: Int,
    ): Single<LeClickRestaurants> {
        return mapResponse(
            retrofit.getLeClickRestaurants(
                tagIds = tagIds,
                query = query,
                elementId = elementId,
                searchId = searchId,
                categoryId = categoryId,
                limit = limit
            )
        )
    }

    override fun getRestaurantsMapBoundingBox(
        latitude: Double?,
        longitude: Double?,
    ): Single<MapBoundingBox> {
        return mapResponse(
            retrofit.getLeClickRestaurantsMapBoundingBox(
                latitude = latitude,
                longitude = longitude
            )
        )
    }

    override fun getReviewMetadata(id: Long?): Single<LeClickReviewMetadata> {
        return mapResponse(retrofit.getLeClickReviewMetadata(id = id))
    }

    override fun getTags(): Single<LeCLickTagsGroups> {
        return mapResponse(retrofit.getLeClickTags())
    }

    override fun sendBooking(
        id: Long?,
        dtime: String,
        name: String,
        guestsCount: Int?,
        phone: String,
        comment: String,
        params: Map<String, Int>,
    ): Single<LeClickBookingResult> {
        return mapResponse(
            retrofit.sendLeClickBooking(
                id = id,
                dtime = dtime,
                name = name,
                guestsCount = guestsCount,
                phone = phone,
                comment = comment,
                params = params
            )
        )
    }

    override fun sendComplain(
        reviewId: Long?,
        productId: Long?,
        complainId: Long?,
    ): Single<LeClickComplainMicroNotification> {
        return mapResponse(
            retrofit.sendLeClickComplain(
                reviewId = reviewId,
                productId = productId,
                complainId = complainId
            )
        )
    }

    override fun sendRestaurantRating(
        id: Long?,
        rating: Int,
    ): Single<LeClickRestaurantRatingResult> {
        // The doOnSuccess block runs only when the request succeeds, so a failed rating is never
        // broadcast. A null id skips the broadcast even on success, because each pair needs a Long
        // id. The block runs once for each successful subscriber, so subscribing twice emits the
        // rating twice.
        return mapResponse(retrofit.sendLeClickRestaurantRating(id = id, rating = rating)).doOnSuccess {
            if (id != null) ratingsSubject.onNext(id to rating)
        }
    }

    override fun sendRestaurantReview(
        id: Long,
        pluses: List<String>,
        minuses: List<String>,
        comment: String,
    ): Single<LeClickRestaurantReviewResult> {
        // Keys are numbered from 1 within each list. For example, pluses ["fast", "tasty"] and
        // minuses ["loud"] give advantage1=fast, advantage2=tasty and disadvantage1=loud. Empty
        // lists leave the map empty, and the comment is sent as its own argument rather than
        // inside this map.
        val data = mutableMapOf<String?, String?>()
        data += pluses.mapIndexed { index, plus ->
            "advantage${index + 1}" to plus
        }
        data += minuses.mapIndexed { index, minus ->
            "disadvantage${index + 1}" to minus
        }
        return mapResponse(retrofit.sendLeClickRestaurantReview(id = id, params = data, comment = comment))
    }
}
