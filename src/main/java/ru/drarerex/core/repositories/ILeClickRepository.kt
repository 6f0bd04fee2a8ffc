/*
 * Declares restaurant listing, details, map, review, rating, booking and complaint operations.
 * Most calls are one-shot RxJava Singles. Two getters expose subjects instead: a BehaviorSubject
 * whose current filter Set is handed to each new subscriber, with a repeated pair stored only
 * once, and a PublishSubject for rating events, which reaches only subscribers present at
 * emission. Location-based calls take nullable latitude and longitude values.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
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

interface ILeClickRepository {

    /**
     * tagIds and query are non-null Strings while the paging ids are nullable Longs; tags travel
     * as one String rather than a list.
     */
    fun getRestaurants(
        tagIds: String,
        query: String,
        elementId: Long?,
        searchId: Long?,
        categoryId: Long? = null,
        limit: Int = 10,
    ): Single<LeClickRestaurants>

    /**
     * getRestaurant requires a non-null id and emits the short details type; getRestaurantDetails
     * can instead be called with coordinates, since all three of its arguments are optional.
     */
    fun getRestaurant(id: Long): Single<LeClickRestaurantDetailsShort>

    fun getRestaurantDetails(
        id: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null,
    ): Single<LeClickRestaurantDetails>

    /**
     * Unlike the other subject getter, this one returns io.reactivex.rxjava3.subjects.BehaviorSubject holding a Set instead of io.reactivex.rxjava3.subjects.PublishSubject.
     */
    fun getFiltersSubject(): BehaviorSubject<Set<Pair<Long, Long>>>

    /**
     * Events pair a Long with an Int rating, the same Int type that sendRestaurantRating takes.
     */
    fun getRatingsSubject(): PublishSubject<Pair<Long, Int>>

    /**
     * limit is nullable but has no default, so it must always be passed, possibly as null; only
     * elementId may be left out.
     */
    fun getClusterData(
        categoryId: Long?,
        radius: String,
        latitude: Double?,
        longitude: Double?,
        limit: Int?,
        elementId: Long? = null,
    ): Single<LeClickCluster>

    fun getTags(): Single<LeCLickTagsGroups>

    fun getCategories(elementId: Long? = null): Single<LeClickCategories>

    fun getRestaurantGeo(id: Long? = null, latitude: Double? = null, longitude: Double? = null): Single<LeClickRestaurantGeo>

    fun getRestaurantsMapBoundingBox(latitude: Double?, longitude: Double?): Single<MapBoundingBox>

    /**
     * The four corner coordinates are required Doubles, only the separate latitude and longitude
     * may be null, and none of the seven has a default.
     */
    fun getMapData(
        categoryId: Long?,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double,
        latitude: Double?,
        longitude: Double?,
    ): Single<MapData>

    /**
     * limit is a nullable String here, not an Int as in getRestaurants, so a numeric page size
     * must be converted to text.
     */
    fun getRestaurantReviews(
        id: Long? = null,
        elementId: Long? = null,
        limit: String? = null,
    ): Single<LeClickRestaurantReviews>

    fun sendRestaurantReview(
        id: Long,
        pluses: List<String>,
        minuses: List<String>,
        comment: String,
    ): Single<LeClickRestaurantReviewResult>

    /**
     * id is nullable here, whereas sendRestaurantReview requires a non-null id.
     */
    fun sendRestaurantRating(
        id: Long?,
        rating: Int
    ): Single<LeClickRestaurantRatingResult>

    fun getBookingMetadata(id: Long?): Single<LeClickBookingMetadata>

    /**
     * The date is a plain String, so this signature does not fix its format.
     */
    fun getBookingHours(id: Long?, date: String): Single<LeClickBookingHours>

    /**
     * dtime and the contact fields are Strings, guestsCount is nullable, and params maps String
     * keys to Int values; no argument has a default.
     */
    fun sendBooking(
        id: Long?,
        dtime: String,
        name: String,
        guestsCount: Int?,
        phone: String,
        comment: String,
        params: Map<String, Int>
    ): Single<LeClickBookingResult>

    /**
     * Cancellation takes a non-null id, unlike the nullable id in sendBooking.
     */
    fun cancelBooking(id: Long): Single<LeClickBookingCancel>

    fun getComplainMetadata(): Single<LeClickComplainMetadata>

    fun getReviewMetadata(id: Long?): Single<LeClickReviewMetadata>

    fun sendComplain(
        reviewId: Long?,
        productId: Long?,
        complainId: Long?
    ): Single<LeClickComplainMicroNotification>
}
