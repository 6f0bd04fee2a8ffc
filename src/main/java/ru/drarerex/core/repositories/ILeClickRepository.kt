package ru.drarerex.core.repositories

import kr.p_2
import ks.a_2
import ks.b_2
import os.t_2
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
     * tagIds and query are required Strings. elementId and searchId have no default and must be
     * passed even as null. Only categoryId and limit have defaults.
     */
    fun getRestaurants(
        tagIds: String,
        query: String,
        elementId: Long?,
        searchId: Long?,
        categoryId: Long? = null,
        limit: Int = 10,
    ): p_2<LeClickRestaurants>

    fun getRestaurant(id: Long): p_2<LeClickRestaurantDetailsShort>

    fun getRestaurantDetails(
        id: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null,
    ): p_2<LeClickRestaurantDetails>

    /**
     * Unlike the other subject getter, this one returns ks.a_2 holding a Set instead of ks.b_2.
     */
    fun getFiltersSubject(): a_2<Set<t_2<Long, Long>>>

    fun getRatingsSubject(): b_2<t_2<Long, Int>>

    /**
     * radius is passed as a String, and limit is a nullable Int with no default.
     */
    fun getClusterData(
        categoryId: Long?,
        radius: String,
        latitude: Double?,
        longitude: Double?,
        limit: Int?,
        elementId: Long? = null,
    ): p_2<LeClickCluster>

    fun getTags(): p_2<LeCLickTagsGroups>

    fun getCategories(elementId: Long? = null): p_2<LeClickCategories>

    fun getRestaurantGeo(id: Long? = null, latitude: Double? = null, longitude: Double? = null): p_2<LeClickRestaurantGeo>

    fun getRestaurantsMapBoundingBox(latitude: Double?, longitude: Double?): p_2<MapBoundingBox>

    /**
     * The four box coordinates are required, while latitude and longitude may be null.
     */
    fun getMapData(
        categoryId: Long?,
        lbLat: Double,
        lbLon: Double,
        rtLat: Double,
        rtLon: Double,
        latitude: Double?,
        longitude: Double?,
    ): p_2<MapData>

    /**
     * Here limit is a nullable String, not an Int as in getRestaurants.
     */
    fun getRestaurantReviews(
        id: Long? = null,
        elementId: Long? = null,
        limit: String? = null,
    ): p_2<LeClickRestaurantReviews>

    fun sendRestaurantReview(
        id: Long,
        pluses: List<String>,
        minuses: List<String>,
        comment: String,
    ): p_2<LeClickRestaurantReviewResult>

    fun sendRestaurantRating(
        id: Long?,
        rating: Int
    ): p_2<LeClickRestaurantRatingResult>

    fun getBookingMetadata(id: Long?): p_2<LeClickBookingMetadata>

    fun getBookingHours(id: Long?, date: String): p_2<LeClickBookingHours>

    /**
     * dtime is a String, guestsCount may be null, and params maps String keys to Int values.
     */
    fun sendBooking(
        id: Long?,
        dtime: String,
        name: String,
        guestsCount: Int?,
        phone: String,
        comment: String,
        params: Map<String, Int>
    ): p_2<LeClickBookingResult>

    /**
     * cancelBooking requires a non-null id, unlike the nullable ids taken by the other booking
     * calls.
     */
    fun cancelBooking(id: Long): p_2<LeClickBookingCancel>

    fun getComplainMetadata(): p_2<LeClickComplainMetadata>

    fun getReviewMetadata(id: Long?): p_2<LeClickReviewMetadata>

    fun sendComplain(
        reviewId: Long?,
        productId: Long?,
        complainId: Long?
    ): p_2<LeClickComplainMicroNotification?>
}
