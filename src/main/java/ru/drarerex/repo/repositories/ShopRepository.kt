package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.MonetaResult
import ru.drarerex.core.model.network.ProductInformation
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * profileRepository is used only by processRechargePhone to refresh the account.
 */
class ShopRepository(
    private val retrofit: GorodService,
    private val profileRepository: IProfileRepository
) : BaseRepository(), IShopRepository {

    /**
     * Takes bonuses before roubles, the reverse of processRechargePhone. Both are nullable and
     * forwarded in this order, mapping to MonetaResult.
     */
    override fun convertRechargePhone(bonuses: Int?, roubles: Int?) = mapResponse(retrofit.convertRechargePhone(bonuses, roubles), MonetaResult::class.java)

    override fun getCouponOrders(params: Map<String, String>, limit: Int) = mapResponse(retrofit.getShopCouponOrders(params, limit), BaseResponse::class.java)

    override fun getOrderDetails(id: Long) = mapResponse(retrofit.getOrderDetails(id), BaseResponse::class.java)
    override fun getBookingOrderDetails(id: Long) = mapResponse(retrofit.getBookingOrderDetails(id), BaseResponse::class.java)
    override fun getShopOrderDetails(id: Long) = mapResponse(retrofit.getShopOrderDetails(id), BaseResponse::class.java)

    /**
     * lastElementId may be null and is forwarded unchanged.
     */
    override fun getOrders(limit: Int, lastElementId: Long?) = mapResponse(retrofit.getOrders(limit, lastElementId), BaseResponse::class.java)
    override fun getShopOrders(limit: Int, lastElementId: Long?) = mapResponse(retrofit.getShopOrders(limit, lastElementId), BaseResponse::class.java)

    /**
     * Payment steps, purchase and result map to ProductInformation rather than BaseResponse;
     * changing this type changes what callers receive.
     */
    override fun getProductPaymentNextStep(productId: Long, paymentMethod: String?) = mapResponse(retrofit.getProductPaymentNextStep(productId, paymentMethod), ProductInformation::class.java)

    override fun getPurchaseResult(id: Long) = mapResponse(retrofit.getPurchaseResult(id), ProductInformation::class.java)

    override fun getRechargePhoneDetails() = mapResponse(retrofit.getRechargePhoneDetails(), BaseResponse::class.java)

    override fun getShowcase(id: Long) = mapResponse(retrofit.getShowcase(id), BaseResponse::class.java)

    /**
     * roubles is nullable, so a purchase may be sent without a rouble amount.
     */
    override fun processPurchase(productId: Long, roubles: Int?, paymentMethod: String) = mapResponse(retrofit.processPurchase(productId, roubles, paymentMethod), ProductInformation::class.java)

    // Refreshes the account after the request, whether it succeeded or failed
    override fun processRechargePhone(phone: String, roubles: Int?, bonuses: Int?) = mapResponse(retrofit.processRechargePhone(phone, roubles, bonuses), MonetaResult::class.java)
            .doOnSuccess {
                // Both branches repeat the account call; dropping one skips the refresh on that
                // outcome.
                profileRepository.getAccount().subscribe()
            }
            .doOnError {
                profileRepository.getAccount().subscribe()
            }

    override fun getMetadata() = mapResponse(retrofit.getMetadata(), BaseResponse::class.java)
    override fun getProductDetails(id: Long, latitude: Double?, longitude: Double?) = mapResponse(retrofit.getProductDetails(id, latitude, longitude), BaseResponse::class.java)
    override fun getProductConditions(id: Long) = mapResponse(retrofit.getProductConditions(id), BaseResponse::class.java)
    override fun checkProductPayment(id: Long, roubles: Double?) = mapResponse(retrofit.checkProductPayment(id, roubles), ProductInformation::class.java)
    override fun confirmProductPayment(id: Long, roubles: String?) = mapResponse(retrofit.confirmProductPayment(id, roubles), ProductInformation::class.java)
    override fun processProductOrderPayment(orderId: Long, paymentToken: String, paymentType: String) = mapResponse(retrofit.processProductOrderPayment(orderId, paymentToken, paymentType), ProductInformation::class.java)
    override fun statusProductOrderPayment(orderId: Long) = mapResponse(retrofit.statusProductOrderPayment(orderId), ProductInformation::class.java)
}
