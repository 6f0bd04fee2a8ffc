/*
 * Declares goods operations covering product scans, reviews, ratings, favourites, cheques, deals
 * and complaints. Four getters hand out PublishSubject instances that any holder can both push to
 * and subscribe to, so one repository instance can carry events from producers to any number of
 * subscribers. All other calls are one-shot RxJava Single requests that emit a result or an error.
 * List calls page by a limit, which defaults to 10, plus a nullable lastElementId.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsCategories
import ru.drarerex.core.model.network.GoodsChequeHowTo
import ru.drarerex.core.model.network.GoodsChequeResult
import ru.drarerex.core.model.network.GoodsComplainMetadata
import ru.drarerex.core.model.network.GoodsComplainMicroNotification
import ru.drarerex.core.model.network.GoodsDeals
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavoriteItems
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.GoodsProductReviewResult
import ru.drarerex.core.model.network.GoodsProductReviews
import ru.drarerex.core.model.network.GoodsProductScanResult
import ru.drarerex.core.model.network.GoodsScanHistory
import ru.drarerex.core.model.network.GoodsScanner
import ru.drarerex.core.model.network.GoodsScannerChequeInfo
import ru.drarerex.core.model.network.GoodsScannerCheques
import ru.drarerex.core.model.network.GoodsScannerMetadata
import ru.drarerex.core.model.network.GoodsSimilarProducts

interface IGoodsRepository {

    /**
     * These four subject getters return io.reactivex.rxjava3.subjects.PublishSubject, unlike the request calls below, which return
     * io.reactivex.rxjava3.core.Single.
     */
    fun getProductScansSubject(): PublishSubject<GoodsProductScanResult>

    /**
     * Events pair a Long key with a GoodsProductRating; a PublishSubject does not replay, so a
     * subscriber added after an emission never receives it.
     */
    fun getRatingsSubject(): PublishSubject<Pair<Long, GoodsProductRating>>

    /**
     * Events pair a Long with a Boolean, the same argument types that setFavourited takes.
     */
    fun getFavouritesSubject(): PublishSubject<Pair<Long, Boolean>>

    /**
     * Carries GoodsChequeResult, the type that sendQrScan and sendChequeForm also return, so their
     * results can be republished here.
     */
    fun getChequeScansSubject(): PublishSubject<GoodsChequeResult>

    fun getComplainMetadata(): Single<GoodsComplainMetadata>

    fun getScannerMetadata(): Single<GoodsScannerMetadata>

    fun startScannerSession(): Single<GoodsScanner>

    /**
     * The token may be null but the scanned data may not; the result type matches what
     * getProductScansSubject carries.
     */
    fun sendBarcodeScan(
        token: String?,
        data: String
    ): Single<GoodsProductScanResult>

    fun sendQrScan(
        token: String?,
        data: String
    ): Single<GoodsChequeResult>

    /**
     * Cheque fields travel as a String-to-String map, so the caller must convert any typed value
     * to text first.
     */
    fun sendChequeForm(
        token: String?,
        fields: Map<String, String>
    ): Single<GoodsChequeResult>

    fun sendProductReview(
        productId: Long,
        pluses: List<String>,
        minuses: List<String>,
        comment: String
    ): Single<GoodsProductReviewResult>

    fun sendProductRating(
        productId: Long,
        rating: Int
    ): Single<GoodsProductRatingResult>

    fun setFavourited(
        productId: Long,
        favourited: Boolean
    ): Single<GoodsFavorite>

    fun getSimilarProducts(
        productId: Long?,
        isFullScreen: Boolean
    ): Single<GoodsSimilarProducts>

    /**
     * getProduct needs a non-null id, while getProductDetails accepts a null id and an extra
     * elementId; both emit a GoodsProduct.
     */
    fun getProduct(
        id: Long,
        token: String? = null,
    ): Single<GoodsProduct>

    fun getProductDetails(
        id: Long?,
        token: String? = null,
        elementId: Long? = null,
    ): Single<GoodsProduct>

    fun getProductReviews(
        productId: Long?,
        limit: Int = 10,
        lastElementId: Long? = null,
    ): Single<GoodsProductReviews>

    fun getCheques(
        limit: Int = 10,
        lastElementId: Long? = null,
    ): Single<GoodsScannerCheques>

    /**
     * Unlike the other paged calls, lastElementId has no default here, so a call that leaves out
     * limit must name it, e.g. getFavourites(lastElementId = null).
     */
    fun getFavourites(
        limit: Int = 10,
        lastElementId: Long?,
    ): Single<GoodsFavoriteItems>

    fun getDeals(
        categoryId: Long,
        limit: Int = 10,
        lastElementId: Long? = null,
    ): Single<GoodsDeals>

    fun getGoodsCashbackByDeal(
        dealId: Long,
        limit: Int = 10,
        lastElementId: Long? = null,
    ): Single<GoodsCashbackDealBlock>

    fun getScanHistory(
        limit: Int = 10,
        lastElementId: Long? = null,
    ): Single<GoodsScanHistory>

    fun getCategories(): Single<GoodsCategories>

    fun getChequeInfo(chequeId: Long): Single<GoodsScannerChequeInfo>

    /**
     * All three ids are nullable and none has a default, so each must be passed, but the signature
     * does not require any one of them to be non-null.
     */
    fun sendComplain(
        reviewId: Long?,
        productId: Long?,
        complainId: Long?
    ): Single<GoodsComplainMicroNotification>

    fun getChequeHowTo(chequeId: Long): Single<GoodsChequeHowTo>
}
