/*
 * Serves the SIM section: landing and main screens, activation, ICCID check, balance, FAQ,
 * tariffs, packages and payment. Every call is forwarded to GorodService and passed to
 * mapResponse. Tariffs, packages and payment each have a next-step lookup beside their action
 * method. processPayment is the only method mapped with SimPaymentError, and every other method
 * uses BaseResponse.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.SimPaymentError
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.repo.network.services.GorodService

class SimRepository(private val retrofit: GorodService) : BaseRepository(), ISimRepository {

    override fun buyTariff(id: Long) = mapResponse(retrofit.buyTariff(id), BaseResponse::class.java)

    /**
     * Interface and service names differ here and in several later methods. For example,
     * checkIccid calls simCheckIccid and getPaymentOrderResult calls getSimPaymentStatus.
     */
    override fun checkIccid(iccid: String) = mapResponse(retrofit.simCheckIccid(iccid), BaseResponse::class.java)

    override fun getBalance() = mapResponse(retrofit.getSimBalance(), BaseResponse::class.java)

    override fun getBuyTariffNextStep(id: Long) = mapResponse(retrofit.getBuyTariffNextStep(id), BaseResponse::class.java)

    override fun getFaq() = mapResponse(retrofit.getSimFaq(), BaseResponse::class.java)

    override fun getLanding() = mapResponse(retrofit.getLanding(), BaseResponse::class.java)

    override fun getPaymentOrderResult(id: Long) = mapResponse(retrofit.getSimPaymentStatus(id), BaseResponse::class.java)

    override fun getSimActivation() = mapResponse(retrofit.getSimActivation(), BaseResponse::class.java)

    override fun getSimMain() = mapResponse(retrofit.getSimMain(), BaseResponse::class.java)

    override fun getSimPackageNextStep(id: Long) = mapResponse(retrofit.getSimPackageNextStep(id), BaseResponse::class.java)

    /**
     * getSimPackages lists packages, while getSimPackageNextStep and packageActivate each take a
     * package id and forward it unchanged.
     */
    override fun getSimPackages() = mapResponse(retrofit.getSimPackages(), BaseResponse::class.java)

    override fun getSimPaymentNextStep() = mapResponse(retrofit.simPaymentNextStep(), BaseResponse::class.java)

    override fun getTariffFromId(id: Long) = mapResponse(retrofit.getTariffFromId(id), BaseResponse::class.java)

    override fun getTariffs() = mapResponse(retrofit.getTariffs(), BaseResponse::class.java)

    override fun packageActivate(id: Long) = mapResponse(retrofit.simPackagesActivate(id), BaseResponse::class.java)

    /**
     * Both amounts are non-null Ints, unlike the nullable amounts in ShopRepository, so a caller
     * must supply both, using 0 for an unused one.
     */
    override fun processPayment(roubles: Int, bonuses: Int) = mapResponse(retrofit.simPaymentProcess(roubles, bonuses), SimPaymentError::class.java)

}
