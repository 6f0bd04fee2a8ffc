package ru.drarerex.core.repositories

import kr.p_2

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

    /**
     * iccid stays a String, so leading zeros and the entered length are kept.
     */
    fun checkIccid(iccid: String): p_2<SimActivationResult>

    fun getTariffFromId(id: Long): p_2<Tariff>

    fun getTariffs(): p_2<Tariffs>

    fun getBuyTariffNextStep(id: Long): p_2<TariffNextStep>

    fun buyTariff(id: Long): p_2<BaseResponse>

    fun getSimPaymentNextStep(): p_2<SimPaymentNextStep>

    /**
     * Unlike the shop phone recharge, both amounts are non-null Ints, so callers must pass a value
     * for each, zero included.
     */
    fun processPayment(roubles: Int, bonuses: Int): p_2<SimPaymentProcess>

    /**
     * The payment order id is a Long, while the values above are amounts rather than ids.
     */
    fun getPaymentOrderResult(id: Long): p_2<SimPaymentResult>

    fun getSimMain(): p_2<SimMain>

    fun getSimPackages(): p_2<Packages>

    fun getSimPackageNextStep(id: Long): p_2<PackageNextStep>

    fun packageActivate(id: Long): p_2<BaseResponse>

    fun getFaq(): p_2<SimFaqs>

    fun getBalance(): p_2<SimBalance>

    fun getLanding(): p_2<Landing>

    fun getSimActivation(): p_2<SimActivation>
}
