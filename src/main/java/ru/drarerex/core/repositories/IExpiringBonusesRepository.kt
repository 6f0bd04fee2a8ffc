package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ExpiringBonusesConfirmation
import ru.drarerex.core.model.network.ExpiringBonusesInformation
import ru.drarerex.core.model.network.ExpiringBonusesMetadata
import ru.drarerex.core.model.network.ExpiringBonusesPhoneMetadata

interface IExpiringBonusesRepository {
    /**
     * sendPhone and expiringBonusesEnable both take a phone. sendPhone returns only BaseResponse.
     */
    fun sendPhone(phone: String): p_2<BaseResponse>

    fun expiringBonusesEnable(phone: String): p_2<ExpiringBonusesInformation>

    /**
     * Takes no phone, yet returns the same ExpiringBonusesInformation type as
     * expiringBonusesEnable.
     */
    fun expiringBonusesDisable(): p_2<ExpiringBonusesInformation>

    fun expiringBonusesMetadata(): p_2<ExpiringBonusesMetadata>

    fun expiringBonusesConfirmation(): p_2<ExpiringBonusesConfirmation>

    fun expiringBonusesPhoneMetadata(): p_2<ExpiringBonusesPhoneMetadata>
}
