/*
 * Declares the SIM service calls as RxJava Singles: ICCID check, tariff and package listings,
 * payments, and reads of the main screen, balance, FAQ, landing and activation data. Tariffs and
 * packages each pair a next-step query with an action call on the same id. The buy and activate
 * calls return only a BaseResponse, while their next-step queries return typed step objects.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Landing
import ru.drarerex.core.model.network.PackageNextStep
import ru.drarerex.core.model.network.Packages
import ru.drarerex.core.model.network.SimActivation
import ru.drarerex.core.model.network.SimActivationResult
import ru.drarerex.core.model.network.SimBalance
import ru.drarerex.core.model.network.SimFaqs
import ru.drarerex.core.model.network.SimMain
import ru.drarerex.core.model.network.SimPaymentNextStep
import ru.drarerex.core.model.network.SimPaymentProcess
import ru.drarerex.core.model.network.SimPaymentResult
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core.model.network.TariffNextStep
import ru.drarerex.core.model.network.Tariffs

interface ISimRepository {

    fun checkIccid(iccid: String): Single<SimActivationResult>

    fun getTariffFromId(id: Long): Single<Tariff>

    fun getTariffs(): Single<Tariffs>

    fun getBuyTariffNextStep(id: Long): Single<TariffNextStep>

    fun buyTariff(id: Long): Single<BaseResponse>

    fun getSimPaymentNextStep(): Single<SimPaymentNextStep>

    /**
     * roubles and bonuses are both required non-null Ints, unlike the nullable amounts in the
     * shop's recharge calls.
     */
    fun processPayment(roubles: Int, bonuses: Int): Single<SimPaymentProcess>

    fun getPaymentOrderResult(id: Long): Single<SimPaymentResult>

    fun getSimMain(): Single<SimMain>

    fun getSimPackages(): Single<Packages>

    /**
     * This takes the same package id that packageActivate below takes.
     */
    fun getSimPackageNextStep(id: Long): Single<PackageNextStep>

    fun packageActivate(id: Long): Single<BaseResponse>

    fun getFaq(): Single<SimFaqs>

    fun getBalance(): Single<SimBalance>

    fun getLanding(): Single<Landing>

    fun getSimActivation(): Single<SimActivation>
}
