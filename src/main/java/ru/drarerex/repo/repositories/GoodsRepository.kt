/*
 * Backs the goods and cashback features with GorodService calls: scanner sessions and metadata,
 * cheques, product scans, deals, products, favourites, ratings, reviews, similar products, scan
 * history and complaints. Every network call goes through mapResponse from BaseRepository. Four
 * PublishSubjects, held for the life of the repository, let other parts of the app observe writes:
 * after a scan, cheque form, favourite toggle or rating succeeds, the result is pushed into the
 * matching subject. Because PublishSubject does not replay, only observers already subscribed at
 * that moment see an event.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.PublishSubject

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
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.repo.network.services.GorodService

internal class GoodsRepository(private val retrofit: GorodService) : BaseRepository(),
        IGoodsRepository {

    /**
     * Carries the product id with the rating the server returned; fed only from sendProductRating.
     */
    private val ratingsSubject: PublishSubject<Pair<Long, GoodsProductRating>> = PublishSubject.create()
    /**
     * Carries the product id with its resulting favourite state; fed only from setFavourited.
     */
    private val favouritesSubject: PublishSubject<Pair<Long, Boolean>> = PublishSubject.create()
    /**
     * Receives each successful barcode scan result from sendBarcodeScan.
     */
    private val productScansSubject: PublishSubject<GoodsProductScanResult> = PublishSubject.create()
    /**
     * Shared by sendQrScan and sendChequeForm, so an observer cannot tell from the event alone
     * whether a cheque came from a QR code or a manual form.
     */
    private val chequeScansSubject: PublishSubject<GoodsChequeResult> = PublishSubject.create()

    /**
     * The getters return the same instance every time and expose it as a PublishSubject, so
     * callers can both subscribe to it and call onNext on it.
     */
    override fun getRatingsSubject(): PublishSubject<Pair<Long, GoodsProductRating>> {
        return ratingsSubject
    }

    override fun getFavouritesSubject(): PublishSubject<Pair<Long, Boolean>> {
        return favouritesSubject
    }

    override fun getProductScansSubject(): PublishSubject<GoodsProductScanResult> {
        return productScansSubject
    }

    override fun getChequeScansSubject(): PublishSubject<GoodsChequeResult> {
        return chequeScansSubject
    }

    override fun getScannerMetadata(): Single<GoodsScannerMetadata> {
        return mapResponse(retrofit.getGoodsScannerMetadata())
    }

    override fun getCheques(
            limit: Int,
            lastElementId: Long?
    ): Single<GoodsScannerCheques> {
        return mapResponse(retrofit.getGoodsCheques(limit, lastElementId))
    }

    override fun getChequeInfo(chequeId: Long): Single<GoodsScannerChequeInfo> {
        return mapResponse(retrofit.getChequesInfo(chequeId))
    }

    /**
     * doOnSuccess runs once per successful subscription, so subscribing twice to the returned
     * Single emits twice; a failed request emits nothing to the subject.
     */
    override fun sendQrScan(token: String?, data: String): Single<GoodsChequeResult> {
        return mapResponse(retrofit.sendGoodsQrScan(token, data))
                .doOnSuccess { rsp ->
                    getChequeScansSubject().onNext(rsp)
                }
    }

    override fun sendBarcodeScan(token: String?, data: String): Single<GoodsProductScanResult> {
        return mapResponse(retrofit.sendGoodsBarcodeScan(token, data))
                .doOnSuccess { rsp ->
                    getProductScansSubject().onNext(rsp)
                }
    }

    /**
     * Manual cheque fields are sent as given, and the result goes to the same subject as QR scans.
     */
    override fun sendChequeForm(token: String?, fields: Map<String, String>): Single<GoodsChequeResult> {
        return mapResponse(retrofit.sendGoodsChequeForm(token, fields))
                .doOnSuccess { rsp ->
                    getChequeScansSubject().onNext(rsp)
                }
    }

    override fun getDeals(categoryId: Long, limit: Int, lastElementId: Long?): Single<GoodsDeals> {
        return mapResponse(retrofit.getGoodsDeals(categoryId, limit, lastElementId))
    }

    override fun getProduct(id: Long, token: String?): Single<GoodsProduct> {
        return mapResponse(retrofit.getGoodsProduct(id, token))
    }

    /**
     * Unlike getProduct, the product id may be null here, alongside an optional elementId.
     */
    override fun getProductDetails(id: Long?, token: String?, elementId: Long?): Single<GoodsProduct> {
        return mapResponse(retrofit.getGoodsProductDetails(id, token, elementId))
    }

    override fun getGoodsCashbackByDeal(dealId: Long, limit: Int, lastElementId: Long?): Single<GoodsCashbackDealBlock> {
        return mapResponse(retrofit.getGoodsCashbackByDeal(dealId, limit, lastElementId))
    }

    override fun setFavourited(productId: Long, favourited: Boolean): Single<GoodsFavorite> {
        // True calls the post endpoint, false the delete endpoint. The emitted state prefers the
        // server's favourited value and falls back to the requested one: asking for true with a
        // response whose favourited is null emits (productId, true).
        return mapResponse(if (favourited) retrofit.postGoodsFavourite(productId) else retrofit.deleteGoodsFavourite(productId))
                .doOnSuccess { rsp ->
                    getFavouritesSubject().onNext(Pair(productId, rsp.favourited ?: favourited))
                }
    }

    override fun getFavourites(limit: Int, lastElementId: Long?): Single<GoodsFavoriteItems> {
        return mapResponse(retrofit.getFavouriteGoods(limit, lastElementId))
    }

    override fun getCategories(): Single<GoodsCategories> {
        return mapResponse(retrofit.getGoodsCategories())
    }

    /**
     * Observers hear about the rating only when the response carries one; a null rating emits
     * nothing, though the Single still succeeds.
     */
    override fun sendProductRating(productId: Long, rating: Int): Single<GoodsProductRatingResult> {
        return mapResponse(retrofit.sendProductRating(productId, rating))
                .doOnSuccess { rsp ->
                    rsp.rating?.let { getRatingsSubject().onNext(Pair(productId, it)) }
                }
    }

    override fun getProductReviews(productId: Long?, limit: Int, lastElementId: Long?): Single<GoodsProductReviews> {
        return mapResponse(retrofit.getGoodsProductReviews(productId, limit, lastElementId))
    }

    override fun sendProductReview(productId: Long, pluses: List<String>, minuses: List<String>, comment: String): Single<GoodsProductReviewResult> {
        // Numbers each entry from 1 in list order: pluses ["fast", "cheap"] and minuses ["loud"]
        // give advantage1, advantage2 and disadvantage1. Empty lists add no keys, and equal texts
        // still get separate keys because the index differs.
        val fields = mutableMapOf<String, String>()

        pluses.forEachIndexed { i, plus ->
            fields["advantage${i + 1}"] = plus
        }

        minuses.forEachIndexed { i, minus ->
            fields["disadvantage${i + 1}"] = minus
        }

        return mapResponse(retrofit.sendProductReview(productId, fields, comment))
    }

    override fun getSimilarProducts(productId: Long?, isFullScreen: Boolean): Single<GoodsSimilarProducts> {
        // The full-screen flag becomes 1 when true and null when false, rather than being sent as
        // a boolean.
        return mapResponse(retrofit.getGoodsSimilarProducts(productId, if (isFullScreen) 1 else null))
    }

    override fun getScanHistory(limit: Int, lastElementId: Long?): Single<GoodsScanHistory> {
        return mapResponse(retrofit.getScanHistory(limit, lastElementId))
    }

    override fun getComplainMetadata(): Single<GoodsComplainMetadata> {
        return mapResponse(retrofit.getComplainMetadata())
    }

    override fun sendComplain(reviewId: Long?, productId: Long?, complainId: Long?): Single<GoodsComplainMicroNotification> {
        // The service takes productId before reviewId, the reverse of this method's first two
        // parameters.
        return mapResponse(retrofit.sendComplain(productId, reviewId, complainId))
    }

    override fun startScannerSession(): Single<GoodsScanner> {
        return mapResponse(retrofit.startGoodsScannerSession())
    }

    override fun getChequeHowTo(chequeId: Long): Single<GoodsChequeHowTo> {
        return mapResponse(retrofit.getGoodsChequeHowTo(chequeId))
    }
}
