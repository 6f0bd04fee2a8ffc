/*
 * Wraps the catalogue, cart, delivery-address and order calls of GorodService and keeps shared
 * RxJava 2 subjects in step with the server's answers. Each method passes the service result
 * through mapResponse with an error class and converts it with toRx2. Methods that change the cart
 * or the delivery address push the new state into the subjects with doOnSuccess, so any subscriber
 * sees a change made from elsewhere. Those pushes happen only when the returned Single is
 * subscribed and succeeds, and again on every resubscription, because each subscription repeats
 * the request.
 */
package ru.drarerex.repo.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.drarerex.core.model.entity.Optional
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.SaveTimeAddressError
import ru.drarerex.core.model.network.SaveTimeAddresses
import ru.drarerex.core.model.network.SaveTimeCart
import ru.drarerex.core.model.network.SaveTimeCartChangeResponse
import ru.drarerex.core.model.network.SaveTimeCartClearResponse
import ru.drarerex.core.model.network.SaveTimeCategories
import ru.drarerex.core.model.network.SaveTimeCheckOrderResponse
import ru.drarerex.core.model.network.SaveTimeConfirmationResponse
import ru.drarerex.core.model.network.SaveTimeDelivery
import ru.drarerex.core.model.network.SaveTimeDeliveryResponse
import ru.drarerex.core.model.network.SaveTimeMetaData
import ru.drarerex.core.model.network.SaveTimeOrder
import ru.drarerex.core.model.network.SaveTimeOrderMetadata
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.model.network.SaveTimeProducts
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.repo.network.services.GorodService

class SaveTimeRepository(
    private val retrofit: GorodService
) : BaseRepository(), ISaveTimeRepository {

    /**
     * Holds the latest delivery info and replays it to new subscribers; only getMetadata and
     * sendDeliveryAddress feed it.
     */
    private val deliverySubject: BehaviorSubject<SaveTimeDelivery> = BehaviorSubject.create()
    private val addressChangesSubject: PublishSubject<Optional<Long?>> = PublishSubject.create()
    /**
     * Latest cart item count, replayed to late subscribers; a response without a cart resets it to
     * 0 rather than keeping the old count.
     */
    private val cartCounterSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Publish-only: subscribers that join after an emission miss it, so product lists must already
     * be observed when a cart call succeeds.
     */
    private val productsChangesSubject: PublishSubject<List<SaveTimeProduct>> =
        PublishSubject.create()

    override fun getDeliverySubject() = deliverySubject
    override fun getAddressChangesSubject() = addressChangesSubject
    override fun getCartCounterSubject() = cartCounterSubject
    override fun getProductsChangesSubject() = productsChangesSubject

    /**
     * Both the delivery and the counter are refreshed; a null delivery leaves deliverySubject's
     * previous value in place, while a null cart still emits 0.
     */
    override fun getMetadata(): Single<SaveTimeMetaData> {
        return retrofit.getSaveTimeMetadata()
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { response -> response?.delivery?.let { deliverySubject.onNext(it) } }
            .doOnSuccess { cartCounterSubject.onNext(it.cart?.itemsCount ?: 0) }
    }

    /**
     * Unlike getMetadata, this updates only the counter and never touches deliverySubject.
     */
    override fun getMetadataShort(): Single<SaveTimeMetaData> {
        return retrofit.getSaveTimeMetadataShort()
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { cartCounterSubject.onNext(it.cart?.itemsCount ?: 0) }
    }

    override fun getCategories(): Single<SaveTimeCategories> {
        return retrofit.getSaveTimeCategories()
            .mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun getSubcategories(id: Long): Single<SaveTimeCategories> {
        return retrofit.getSaveTimeSubcategories(id)
            .mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun getProducts(
        categoryId: Long?,
        subcategoryId: Long?,
        params: Map<String, String>,
        elementId: Long?,
        limit: Int,
    ): Single<SaveTimeProducts> {
        return retrofit.getSaveTimeProducts(categoryId, subcategoryId, params, elementId, limit)
            .mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun searchProducts(
        query: String,
        categoryId: Long?,
        elementId: Long?,
    ): Single<SaveTimeProducts> {
        return retrofit.searchSaveTimeProducts(query, categoryId, elementId)
            .mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun getProductDetails(id: Long): Single<SaveTimeProduct> {
        return retrofit.getSaveTimeProductDetails(id)
            .mapResponse(BaseResponse::class.java).toRx2()
    }

    /**
     * The changed product is wrapped with listOf so that single-item and whole-list changes share
     * one subject type; the counter is emitted before the product list.
     */
    override fun buyProduct(productId: Long): Single<SaveTimeCartChangeResponse> {
        return retrofit.buySaveTimeProduct(productId)
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { cartCounterSubject.onNext(it.cart?.itemsCount ?: 0) }
            .doOnSuccess { response -> response.goods?.let { productsChangesSubject.onNext(listOf(it)) } }
    }

    /**
     * Counts the entries in items rather than reading itemsCount, so a cart with one product line
     * emits 1 whatever that line's quantity.
     */
    override fun getCart(): Single<SaveTimeCart> {
        return retrofit.getSaveTimeCart()
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { cartCounterSubject.onNext(it.items?.size ?: 0) }
    }

    /**
     * Emits the whole goodsList at once, so one subscriber callback can reset every affected
     * product.
     */
    override fun clearCart(): Single<SaveTimeCartClearResponse> {
        return retrofit.clearSaveTimeCart()
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { cartCounterSubject.onNext(it.cart?.itemsCount ?: 0) }
            .doOnSuccess { response -> response.goodsList?.let { productsChangesSubject.onNext(it) } }
    }

    /**
     * Same side effects as buyProduct: the counter from cart.itemsCount, then the changed product
     * if the response carries one.
     */
    override fun removeCartItem(id: Long): Single<SaveTimeCartChangeResponse> {
        return retrofit.removeSaveTimeCartItem(id)
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { cartCounterSubject.onNext(it.cart?.itemsCount ?: 0) }
            .doOnSuccess { response -> response.goods?.let { productsChangesSubject.onNext(listOf(it)) } }
    }

    override fun incrementCartItem(id: Long): Single<SaveTimeCartChangeResponse> {
        return retrofit.incrementSaveTimeCartItem(id)
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { cartCounterSubject.onNext(it.cart?.itemsCount ?: 0) }
            .doOnSuccess { response -> response.goods?.let { productsChangesSubject.onNext(listOf(it)) } }
    }

    override fun decrementCartItem(id: Long): Single<SaveTimeCartChangeResponse> {
        return retrofit.decrementSaveTimeCartItem(id)
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { cartCounterSubject.onNext(it.cart?.itemsCount ?: 0) }
            .doOnSuccess { response -> response.goods?.let { productsChangesSubject.onNext(listOf(it)) } }
    }

    override fun getOrderMetadata(): Single<SaveTimeOrderMetadata> {
        return retrofit.getSaveTimeOrderMetadata()
            .mapResponse(BaseResponse::class.java).toRx2()
    }

    /**
     * Address calls map failures with SaveTimeAddressError instead of BaseResponse, so their
     * errors come from a different model than the other calls.
     */
    override fun searchAddress(
        address: String?,
        longitude: Double?,
        latitude: Double?,
    ): Single<SaveTimeAddresses> {
        return retrofit.searchSaveTimeAddress(address, longitude, latitude)
            .mapResponse(SaveTimeAddressError::class.java).toRx2()
    }

    /**
     * A successful address update republishes the delivery info, which screens observing
     * deliverySubject pick up without refetching metadata.
     */
    override fun sendDeliveryAddress(
        address: String,
        latitude: String,
        longitude: String,
    ): Single<SaveTimeDeliveryResponse> {
        return retrofit.sendSaveTimeDeliveryAddress(address, latitude, longitude)
            .mapResponse(SaveTimeAddressError::class.java).toRx2()
            .doOnSuccess { response -> response?.delivery?.let { deliverySubject.onNext(it) } }
    }

    /**
     * All arguments are nullable and forwarded unchanged in this order; this only checks the order
     * and changes no shared state.
     */
    override fun checkOrder(
        cartId: Long?,
        address: String?,
        apartment: String?,
        entrance: String?,
        intercom: String?,
        floor: String?,
        name: String?,
        phone: String?,
        comment: String?,
        type: String?,
        deliveryStart: String?,
        deliveryEnd: String?,
        selectedGoodsChangeId: Long?,
    ): Single<SaveTimeCheckOrderResponse> {
        return retrofit.checkSaveTimeOrder(
            cartId,
            address,
            apartment,
            entrance,
            intercom,
            floor,
            name,
            phone,
            comment,
            type,
            deliveryStart,
            deliveryEnd,
            selectedGoodsChangeId
        )
            .mapResponse(BaseResponse::class.java).toRx2()
    }

    /**
     * Quotes the total for the cart with the given bonuses without updating any subject.
     */
    override fun checkTotal(cartId: Long?, bonuses: Int?): Single<SaveTimeConfirmationResponse> {
        return retrofit.checkSaveTimeOrderTotal(cartId, bonuses)
            .mapResponse(BaseResponse::class.java).toRx2()
    }

    /**
     * A placed order updates the counter, typically to the emptied cart's count, and broadcasts
     * goodsList so product screens can reset their quantities.
     */
    override fun sendOrder(
        cartId: Long?,
        params: Map<String, Int>,
    ): Single<SaveTimeOrder> {
        return retrofit.sendSaveTimeOrder(cartId, params)
            .mapResponse(BaseResponse::class.java).toRx2()
            .doOnSuccess { cartCounterSubject.onNext(it.cart?.itemsCount ?: 0) }
            .doOnSuccess { response -> response.goodsList?.let { productsChangesSubject.onNext(it) } }
    }
}
