package ru.drarerex.core.repositories

import kr.p_2
import ks.b_2
import os.t_2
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
     * These four subject getters return ks.b_2, unlike the request calls below, which return
     * kr.p_2.
     */
    fun getProductScansSubject(): b_2<GoodsProductScanResult>

    fun getRatingsSubject(): b_2<t_2<Long, GoodsProductRating>>

    fun getFavouritesSubject(): b_2<t_2<Long, Boolean>>

    fun getChequeScansSubject(): b_2<GoodsChequeResult>

    fun getComplainMetadata(): p_2<GoodsComplainMetadata>

    fun getScannerMetadata(): p_2<GoodsScannerMetadata>

    fun startScannerSession(): p_2<GoodsScanner>

    /**
     * The result is declared nullable, unlike sendQrScan, so callers must handle a null value.
     */
    fun sendBarcodeScan(
        token: String,
        data: String
    ): p_2<GoodsProductScanResult?>

    fun sendQrScan(
        token: String,
        data: String
    ): p_2<GoodsChequeResult>

    /**
     * Takes the same token parameter as the scan calls and returns the same result type as
     * sendQrScan.
     */
    fun sendChequeForm(
        token: String,
        fields: Map<String, String>
    ): p_2<GoodsChequeResult>

    fun sendProductReview(
        productId: Long,
        pluses: List<String>,
        minuses: List<String>,
        comment: String
    ): p_2<GoodsProductReviewResult>

    fun sendProductRating(
        productId: Long,
        rating: Int
    ): p_2<GoodsProductRatingResult>

    fun setFavourited(
        productId: Long,
        favourited: Boolean
    ): p_2<GoodsFavorite>

    /**
     * productId may be null, and isFullScreen has no default.
     */
    fun getSimilarProducts(
        productId: Long?,
        isFullScreen: Boolean
    ): p_2<GoodsSimilarProducts>

    /**
     * getProduct requires an id, while getProductDetails accepts a null id together with an
     * optional elementId.
     */
    fun getProduct(
        id: Long,
        token: String? = null,
    ): p_2<GoodsProduct>

    fun getProductDetails(
        id: Long?,
        token: String? = null,
        elementId: Long? = null,
    ): p_2<GoodsProduct>

    fun getProductReviews(
        productId: Long?,
        limit: Int = 10,
        lastElementId: Long? = null,
    ): p_2<GoodsProductReviews>

    fun getCheques(
        limit: Int = 10,
        lastElementId: Long? = null,
    ): p_2<GoodsScannerCheques>

    /**
     * Unlike the other paged calls, lastElementId has no default here, so every caller must pass
     * it, even as null.
     */
    fun getFavourites(
        limit: Int = 10,
        lastElementId: Long?,
    ): p_2<GoodsFavoriteItems>

    fun getDeals(
        categoryId: Long,
        limit: Int = 10,
        lastElementId: Long? = null,
    ): p_2<GoodsDeals>

    fun getGoodsCashbackByDeal(
        dealId: Long,
        limit: Int = 10,
        lastElementId: Long? = null,
    ): p_2<GoodsCashbackDealBlock>

    fun getScanHistory(
        limit: Int = 10,
        lastElementId: Long? = null,
    ): p_2<GoodsScanHistory>

    fun getCategories(): p_2<GoodsCategories>

    fun getChequeInfo(chequeId: Long): p_2<GoodsScannerChequeInfo>

    /**
     * All three ids may be null, and the returned notification is nullable too.
     */
    fun sendComplain(
        reviewId: Long?,
        productId: Long?,
        complainId: Long?
    ): p_2<GoodsComplainMicroNotification?>

    fun getChequeHowTo(chequeId: Long): p_2<GoodsChequeHowTo>
}
