package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.model.network.GorodServices
import ru.drarerex.core.model.network.Maxima
import ru.drarerex.core.model.network.MaximaConfirmation
import ru.drarerex.core.model.network.MaximaInformation
import ru.drarerex.core.model.network.ServiceShowCase

interface IServicesRepository {

    fun getGorodServices(): p_2<GorodServices>

    /**
     * The wifi methods take no arguments.
     */
    fun getWifiService(): p_2<Maxima>

    /**
     * getPartnerService and getServicesShowcase both take a bare Long id but return different
     * types.
     */
    fun getPartnerService(id: Long): p_2<CardInfo>

    fun getServicesShowcase(id: Long): p_2<ServiceShowCase>

    fun getWifiConfirmation(): p_2<MaximaConfirmation>

    fun processWifiService(): p_2<MaximaInformation>

}
