package ru.drarerex.core.repositories

import kr.p_2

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

    fun getShowcase(id: Long): p_2<Showcase>

    /**
     * Callers that omit limit get 20 items per call; any other query keys travel in params as
     * plain strings.
     */
    fun getCouponOrders(params: Map<String, String>, limit: Int = 20): p_2<ShopCouponOrders>

    fun getProductPaymentNextStep(productId: Long, paymentMethod: String): p_2<NextStep>

    /**
     * roubles is nullable, so a purchase can be requested without a rouble amount.
     */
    fun processPurchase(productId: Long, roubles: Int?, paymentMethod: String): p_2<NextStep>

    /**
     * A call without arguments asks for 10 items and carries no lastElementId.
     */
    fun getOrders(limit: Int = 10, lastElementId: Long? = null): p_2<Orders>

    fun getOrderDetails(id: Long): p_2<OrderDetails>

    fun getPurchaseResult(id: Long): p_2<Information>

    fun getRechargePhoneDetails(): p_2<MonetaDetails>

    /**
     * Both amounts are nullable, so either one can be sent alone.
     */
    fun convertRechargePhone(bonuses: Int?, roubles: Int?): p_2<MonetaConvert>

    fun processRechargePhone(phone: String, roubles: Int?, bonuses: Int?): p_2<MonetaResult>

}
