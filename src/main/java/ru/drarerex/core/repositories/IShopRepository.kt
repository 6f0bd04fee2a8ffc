package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.MonetaConvert
import ru.drarerex.core.model.network.MonetaDetails
import ru.drarerex.core.model.network.MonetaResult
import ru.drarerex.core.model.network.NextStep
import ru.drarerex.core.model.network.OrderDetails
import ru.drarerex.core.model.network.Orders
import ru.drarerex.core.model.network.ShopCouponOrders
import ru.drarerex.core.model.network.Showcase

interface IShopRepository {

    fun getShowcase(id: Long): Single<Showcase>

    /**
     * Callers that omit limit get 20 items per call; any other query keys travel in params as
     * plain strings.
     */
    fun getCouponOrders(params: Map<String, String>, limit: Int = 20): Single<ShopCouponOrders>

    fun getProductPaymentNextStep(productId: Long, paymentMethod: String? = null): Single<NextStep>

    /**
     * roubles is nullable, so a purchase can be requested without a rouble amount.
     */
    fun processPurchase(productId: Long, roubles: Int?, paymentMethod: String): Single<NextStep>

    /**
     * A call without arguments asks for 10 items and carries no lastElementId.
     */
    fun getOrders(limit: Int = 10, lastElementId: Long? = null): Single<Orders>

    /** The same orders read as purchase-history orders. */
    fun getShopOrders(limit: Int = 10, lastElementId: Long? = null): Single<ru.drarerex.core.model.network.ShopOrders>

    fun getOrderDetails(id: Long): Single<OrderDetails>

    /** A restaurant booking order (LeClick), read from the shop orders. */
    fun getBookingOrderDetails(id: Long): Single<ru.drarerex.core.model.network.LeClickBookingOrder>

    /** The same order read as a purchase-history order. */
    fun getShopOrderDetails(id: Long): Single<ru.drarerex.core.model.network.ShopOrderDetails>

    fun getPurchaseResult(id: Long): Single<Information>

    fun getRechargePhoneDetails(): Single<MonetaDetails>

    /**
     * Both amounts are nullable, so either one can be sent alone.
     */
    fun convertRechargePhone(bonuses: Int?, roubles: Int?): Single<MonetaConvert>

    fun processRechargePhone(phone: String, roubles: Int?, bonuses: Int?): Single<MonetaResult>

    // Market screens (shop metadata, product details and conditions, product payment check)
    fun getMetadata(): Single<ru.drarerex.core.model.network.ShopMetadata>

    fun getProductDetails(id: Long, latitude: Double? = null, longitude: Double? = null): Single<ru.drarerex.core.model.network.ProductDetails>

    fun getProductConditions(id: Long): Single<ru.drarerex.core.model.network.ProductConditions>

    fun checkProductPayment(id: Long, roubles: Double?): Single<NextStep>

    fun confirmProductPayment(id: Long, roubles: String?): Single<ru.drarerex.core.model.network.PaymentConfirm>

    fun processProductOrderPayment(orderId: Long, paymentToken: String, paymentType: String): Single<ru.drarerex.core.model.network.OrderPaymentProcessingResult>

    fun statusProductOrderPayment(orderId: Long): Single<ru.drarerex.core.model.network.PaymentStatusResult>
}
