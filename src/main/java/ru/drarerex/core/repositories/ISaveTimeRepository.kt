/*
 * Declares the RxJava 2 contract for catalog browsing, product search, cart changes, delivery
 * address lookup and order checkout. Requests return Single. The four subject getters expose
 * shared streams. Two BehaviorSubjects replay the latest cart counter and the latest delivery. Two
 * PublishSubjects deliver product list changes and address changes emitted after subscription.
 * Adding, incrementing, decrementing and removing items all answer with
 * SaveTimeCartChangeResponse.
 */
package ru.drarerex.core.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.drarerex.core.model.entity.Optional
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

interface ISaveTimeRepository {

    fun buyProduct(productId: Long): Single<SaveTimeCartChangeResponse>

    fun clearCart(): Single<SaveTimeCartClearResponse>

    /**
     * params maps string keys to Int values, and cartId is nullable, as in checkTotal and
     * checkOrder.
     */
    fun sendOrder(
        cartId: Long?,
        params: Map<String, Int>
    ): Single<SaveTimeOrder>

    fun checkTotal(
        cartId: Long?,
        bonuses: Int?
    ): Single<SaveTimeConfirmationResponse>

    fun decrementCartItem(id: Long): Single<SaveTimeCartChangeResponse>

    fun incrementCartItem(id: Long): Single<SaveTimeCartChangeResponse>

    fun removeCartItem(id: Long): Single<SaveTimeCartChangeResponse>

    /**
     * Because this is a BehaviorSubject, a new subscriber immediately receives the last counter
     * value if one was emitted.
     */
    fun getCartCounterSubject(): BehaviorSubject<Int>

    fun getProductsChangesSubject(): PublishSubject<List<SaveTimeProduct>>

    fun getCategories(): Single<SaveTimeCategories>

    /**
     * All three arguments default to null, so a caller can search by address text, by coordinates,
     * or by both.
     */
    fun searchAddress(
        address: String? = null,
        longitude: Double? = null,
        latitude: Double? = null
    ): Single<SaveTimeAddresses>

    /**
     * Coordinates are Strings here, while searchAddress takes them as Double, so callers must
     * convert them.
     */
    fun sendDeliveryAddress(
        address: String,
        latitude: String,
        longitude: String
    ): Single<SaveTimeDeliveryResponse>

    fun getCart(): Single<SaveTimeCart>

    fun getProductDetails(id: Long): Single<SaveTimeProduct>

    /**
     * Only the two ids are required: params defaults to an empty map, elementId to null and limit
     * to 10.
     */
    fun getProducts(
        categoryId: Long?,
        subcategoryId: Long?,
        params: Map<String, String> = emptyMap(),
        elementId: Long? = null,
        limit: Int = 10
    ): Single<SaveTimeProducts>

    fun getMetadata(): Single<SaveTimeMetaData>

    fun getMetadataShort(): Single<SaveTimeMetaData>

    fun getOrderMetadata(): Single<SaveTimeOrderMetadata>

    fun searchProducts(
        query: String,
        categoryId: Long?,
        elementId: Long?
    ): Single<SaveTimeProducts>

    fun getSubcategories(id: Long): Single<SaveTimeCategories>

    fun getDeliverySubject(): BehaviorSubject<SaveTimeDelivery>

    /**
     * The stream emits an Optional wrapping a nullable Long, so an event can carry no id. As a
     * PublishSubject, it does not replay to late subscribers.
     */
    fun getAddressChangesSubject(): PublishSubject<Optional<Long?>>

    /**
     * Every parameter is nullable, so nothing in the signature forces any order field to be
     * filled.
     */
    fun checkOrder(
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
        selectedGoodsChangeId: Long?
    ): Single<SaveTimeCheckOrderResponse>
}
