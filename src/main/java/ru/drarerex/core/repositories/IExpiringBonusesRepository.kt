/*
 * Declares calls for the expiring-bonuses feature, each returning a Single. sendPhone and
 * expiringBonusesEnable take a phone String, while disable, metadata, confirmation and phone
 * metadata take no arguments. Enable and disable share the ExpiringBonusesInformation result type.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ExpiringBonusesConfirmation
import ru.drarerex.core.model.network.ExpiringBonusesInformation
import ru.drarerex.core.model.network.ExpiringBonusesMetadata
import ru.drarerex.core.model.network.ExpiringBonusesPhoneMetadata

interface IExpiringBonusesRepository {
    fun sendPhone(phone: String): Single<BaseResponse>

    fun expiringBonusesEnable(phone: String): Single<ExpiringBonusesInformation>

    fun expiringBonusesDisable(): Single<ExpiringBonusesInformation>

    fun expiringBonusesMetadata(): Single<ExpiringBonusesMetadata>

    fun expiringBonusesConfirmation(): Single<ExpiringBonusesConfirmation>

    fun expiringBonusesPhoneMetadata(): Single<ExpiringBonusesPhoneMetadata>
}
