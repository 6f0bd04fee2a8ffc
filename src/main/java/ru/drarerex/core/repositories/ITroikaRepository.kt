package ru.drarerex.core.repositories

import kr.p_2

import ks.b_2

import os.m0_2

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Troika
import ru.drarerex.core.model.network.TroikaBindingByNumber
import ru.drarerex.core.model.network.TroikaBindingConfirmation
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadata
import ru.drarerex.core.model.network.TroikaBindingConfirmationByStationsMetadata
import ru.drarerex.core.model.network.TroikaBindingMetadata
import ru.drarerex.core.model.network.TroikaBindingNextStep
import ru.drarerex.core.model.network.TroikaReplenish
import ru.drarerex.core.model.network.TroikaReplenishOperationDetails
import ru.drarerex.core.model.network.TroikaReplenishOperations
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethods
import ru.drarerex.core.model.network.TroikaReplenishPaymentsMethodsResult
import ru.drarerex.core.model.network.TroikaReplenishResultModal
import ru.drarerex.core.model.network.TroikaReplenishRoublesMetadata
import ru.drarerex.core.model.network.TroikaReplenishTroika
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods
import ru.drarerex.core.model.network.TroikaReplenishWriteNfcMethodBitmap
import ru.drarerex.core.model.network.TroikaReplenishWriteNfcMethodKeys
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod
import ru.drarerex.core.model.network.TroikaSaved
import ru.drarerex.core.model.network.TroikaSavedAddMetadata
import ru.drarerex.core.model.network.TroikaSavedDelete
import ru.drarerex.core.model.network.TroikaSavedEditMetadata
import ru.drarerex.core.model.network.TroikaSavedIcons
import ru.drarerex.core.model.network.TroikaStations
import ru.drarerex.core.model.network.TroikaVisitsHistory
import ru.drarerex.core.model.network.TroikaWritingStatusResult

interface ITroikaRepository {

    fun bindByNumber(number: String): p_2<TroikaBindingByNumber>
    fun getTroikaAny(): p_2<Troika>
    fun getTroika(id: Long): p_2<Troika>
    /**
     * lastElementId defaults to 0L rather than null, so a call without it sends 0. It is still
     * nullable, so an explicit null differs from the default. itemsLimit defaults to 15.
     */
    fun getTroikaVisits(lastElementId: Long? = 0L, itemsLimit: Int = 15): p_2<TroikaVisitsHistory>
    /**
     * Same defaults and result type as getTroikaVisits.
     */
    fun getTroikaVisitsHistory(lastElementId: Long? = 0L, itemsLimit: Int = 15): p_2<TroikaVisitsHistory>
    fun getTroikaSavedEditMetadata(id: Long): p_2<TroikaSavedEditMetadata>
    fun getStations(): p_2<TroikaStations>
    fun getTroikaSavedAddMetadata(): p_2<TroikaSavedAddMetadata>
    fun getTroikaSavedIcons(): p_2<TroikaSavedIcons>
    fun getTroikaSavedChoose(): p_2<TroikaSaved>
    fun getBindingMetadata(): p_2<TroikaBindingMetadata>
    fun getBindingNextStep(): p_2<TroikaBindingNextStep>
    fun getBindingConfirmationByPhotosMetadata(): p_2<TroikaBindingConfirmationByPhotosMetadata>
    fun getBindingConfirmationByStationsMetadata(): p_2<TroikaBindingConfirmationByStationsMetadata>
    fun confirmBindingByPhotos(cardNumber: String, photos: Map<String, String>): p_2<TroikaBindingConfirmation>
    fun confirmBindingByStations(cardNumber: String, firstStationId: Long, secondStationId: Long): p_2<TroikaBindingConfirmation>
    fun addTroikaSaved(number: String, name: String, iconId: String): p_2<BaseResponse>
    fun editTroikaSaved(id: Long, name: String, iconId: String): p_2<BaseResponse>
    fun deleteTroikaSaved(id: Long): p_2<TroikaSavedDelete>
    /**
     * prevId may be null, unlike id.
     */
    fun orderTroikaSaved(id: Long, prevId: Long?): p_2<BaseResponse>
    fun getTroikaChangeSubject(): b_2<Boolean>

    fun getReplenishWriteMethods(): p_2<TroikaReplenishWriteMethods>
    fun getTerminalReplenish(): p_2<TroikaReplenishWriteTerminalMethod>
    fun getTurnstileReplenish(): p_2<TroikaReplenishWriteTerminalMethod>
    fun getGroundTerminalReplenish(): p_2<TroikaReplenishWriteTerminalMethod>

    /**
     * Same 0L and 15 paging defaults as the visit calls. The dates are plain Strings defaulting to
     * null, so their format is whatever the caller passes.
     */
    fun getTroikaReplenishOperations(
        lastElementId: Long? = 0L,
        itemsLimit: Int = 15,
        fromDate: String? = null,
        toDate: String? = null
    ): p_2<TroikaReplenishOperations>

    fun getTroikaReplenishOperationDetails(operationId: Long): p_2<TroikaReplenishOperationDetails>
    /**
     * cardTagUid and troikaNumber swap positions between these two calls. troikaNumber is a String
     * here and a nullable Long in the next call, so named arguments keep them apart.
     */
    fun getTroikaReplenishUniversalCard(cardTagUid: String, troikaNumber: String): p_2<TroikaReplenishTroika>
    fun getTroikaReplenishUniversalMetadata(troikaNumber: Long?, cardTagUid: String): p_2<TroikaReplenishRoublesMetadata>
    fun getTroikaReplenishUniversalPaymentMethods(troikaNumber: String): p_2<TroikaReplenishPaymentMethods>

    /**
     * This call and the delete call both take id together with provider, the same pair
     * troikaReplenishUniversal receives as paymentMethodId and provider.
     */
    fun setTroikaReplenishUniversalPaymentMethodDefault(
        id: String,
        provider: String
    ): p_2<TroikaReplenishPaymentsMethodsResult>

    fun deleteTroikaReplenishUniversalPaymentMethod(
        id: String,
        provider: String
    ): p_2<TroikaReplenishPaymentsMethodsResult>

    /**
     * Only amount and serviceId are nullable. fields maps names to Int, unlike the String-valued
     * params maps elsewhere.
     */
    fun troikaReplenishUniversal(
        amount: Int?,
        troikaNumber: String,
        paymentMethodId: String,
        paymentMethodType: String,
        provider: String,
        phone: String,
        email: String,
        serviceId: Long?,
        fields: Map<String, Int>
    ): p_2<TroikaReplenish>

    /**
     * Every parameter defaults to null, so this can be called with no arguments.
     */
    fun getReplenishRoublesStatus(
        paymentUid: String? = null,
        provider: String? = null,
        repeat: Int? = null,
        forcedResult: String? = null,
        params: Map<String, String>? = null
    ): p_2<TroikaReplenishResultModal>

    fun getCloseUnauthorizedZoneEventSubject(): b_2<m0_2>
    /**
     * This call takes the card uid. The bitmap, info, confirm and fail calls below take a
     * sessionId String instead.
     */
    fun getNfcReplenishKeys(uid: String): p_2<TroikaReplenishWriteNfcMethodKeys>

    fun getNfcReplenishBitmap(sessionId: String, sectors: String): p_2<TroikaReplenishWriteNfcMethodBitmap>
    fun getNfcReplenishInfo(sessionId: String, sectors: String): p_2<BaseResponse>

    fun getNfcReplenishConfirm(sessionId: String): p_2<TroikaWritingStatusResult>

    fun nfcReplenishFail(sessionId: String, errorCode: String, errorMessage: String): p_2<BaseResponse>

    /**
     * The only member that returns no value, so callers have no result to observe.
     */
    fun closeUnauthorizedArea()

}
