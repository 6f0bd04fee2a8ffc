/*
 * Declares service calls as RxJava Singles: getGorodServices, three Wi-Fi calls returning Maxima
 * types, and a partner service card and showcase, both looked up by a non-null Long id.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.model.network.GorodServices
import ru.drarerex.core.model.network.Maxima
import ru.drarerex.core.model.network.MaximaConfirmation
import ru.drarerex.core.model.network.MaximaInformation
import ru.drarerex.core.model.network.ServiceShowCase

interface IServicesRepository {

    fun getGorodServices(): Single<GorodServices>

    fun getWifiService(): Single<Maxima>

    fun getPartnerService(id: Long): Single<CardInfo>

    fun getServicesShowcase(id: Long): Single<ServiceShowCase>

    fun getWifiConfirmation(): Single<MaximaConfirmation>

    fun processWifiService(): Single<MaximaInformation>

}
