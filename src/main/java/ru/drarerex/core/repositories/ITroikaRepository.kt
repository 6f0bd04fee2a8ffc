/*
 * Declares the transport card service. It covers binding a card by number or confirming it with
 * photos or two stations, reading cards and visit history, managing the saved-card list, and
 * topping up through terminal, turnstile, ground-terminal, universal-payment or NFC write flows.
 * Most calls are RxJava Singles. Two PublishSubjects carry app-wide signals, one for card changes
 * and one for closing the unauthorized zone, and closeUnauthorizedArea is a plain call that
 * returns nothing. The NFC keys call takes only a card uid, while every later bitmap, info,
 * confirm or fail call is keyed by a sessionId.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.Unit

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

    /**
     * Binding by number returns TroikaBindingByNumber, a different type from the
     * TroikaBindingConfirmation returned by the photo and station confirmations.
     */
    fun bindByNumber(number: String): Single<TroikaBindingByNumber>
    /**
     * getTroikaAny takes no id, while getTroika selects one card by id; both return Troika.
     */
    fun getTroikaAny(): Single<Troika>
    fun getTroika(id: Long): Single<Troika>
    /**
     * lastElementId defaults to 0L rather than null, so a default call sends a zero anchor, and
     * itemsLimit defaults to 15. getTroikaVisitsHistory has the same defaults and result type.
     */
    fun getTroikaVisits(lastElementId: Long? = 0L, itemsLimit: Int = 15): Single<TroikaVisitsHistory>
    fun getTroikaVisitsHistory(lastElementId: Long? = 0L, itemsLimit: Int = 15): Single<TroikaVisitsHistory>
    fun getTroikaSavedEditMetadata(id: Long): Single<TroikaSavedEditMetadata>
    fun getStations(): Single<TroikaStations>
    fun getTroikaSavedAddMetadata(): Single<TroikaSavedAddMetadata>
    fun getTroikaSavedIcons(): Single<TroikaSavedIcons>
    fun getTroikaSavedChoose(): Single<TroikaSaved>
    fun getBindingMetadata(): Single<TroikaBindingMetadata>
    fun getBindingNextStep(): Single<TroikaBindingNextStep>
    fun getBindingConfirmationByPhotosMetadata(): Single<TroikaBindingConfirmationByPhotosMetadata>
    fun getBindingConfirmationByStationsMetadata(): Single<TroikaBindingConfirmationByStationsMetadata>
    /**
     * photos is a String-to-String map, whereas the station variant below takes two station ids.
     */
    fun confirmBindingByPhotos(cardNumber: String, photos: Map<String, String>): Single<TroikaBindingConfirmation>
    /**
     * The card number and both station ids are all required.
     */
    fun confirmBindingByStations(cardNumber: String, firstStationId: Long, secondStationId: Long): Single<TroikaBindingConfirmation>
    /**
     * Add takes the card number, while edit takes the saved entry's id; both take a name and an
     * iconId.
     */
    fun addTroikaSaved(number: String, name: String, iconId: String): Single<BaseResponse>
    fun editTroikaSaved(id: Long, name: String, iconId: String): Single<BaseResponse>
    fun deleteTroikaSaved(id: Long): Single<TroikaSavedDelete>
    /**
     * id is required, while prevId is nullable.
     */
    fun orderTroikaSaved(id: Long, prevId: Long?): Single<BaseResponse>
    /**
     * This hot subject emits Booleans to current subscribers only, so a subscriber added after an
     * emission misses it.
     */
    val troikaChangeSubject: PublishSubject<Boolean>

    /**
     * The terminal, turnstile and ground-terminal calls below all return the same
     * TroikaReplenishWriteTerminalMethod type.
     */
    fun getReplenishWriteMethods(): Single<TroikaReplenishWriteMethods>
    fun getTerminalReplenish(): Single<TroikaReplenishWriteTerminalMethod>
    fun getTurnstileReplenish(): Single<TroikaReplenishWriteTerminalMethod>
    fun getGroundTerminalReplenish(): Single<TroikaReplenishWriteTerminalMethod>

    /**
     * This is a paged operations list: the anchor defaults to 0L and the limit to 15. The date
     * bounds are optional Strings, null by default.
     */
    fun getTroikaReplenishOperations(
        lastElementId: Long? = 0L,
        itemsLimit: Int = 15,
        fromDate: String? = null,
        toDate: String? = null
    ): Single<TroikaReplenishOperations>

    fun getTroikaReplenishOperationDetails(operationId: Long): Single<TroikaReplenishOperationDetails>
    /**
     * The parameter order and types differ from the metadata call below. Here cardTagUid comes
     * first and troikaNumber is a String, while the metadata call takes troikaNumber first as a
     * Long. Both values are nullable in each call.
     */
    fun getTroikaReplenishUniversalCard(cardTagUid: String?, troikaNumber: String?): Single<TroikaReplenishTroika>
    fun getTroikaReplenishUniversalMetadata(troikaNumber: Long?, cardTagUid: String?): Single<TroikaReplenishRoublesMetadata>
    /**
     * Payment methods are listed per card number. The default and delete calls below address a
     * method by its id plus provider, and both return TroikaReplenishPaymentsMethodsResult.
     */
    fun getTroikaReplenishUniversalPaymentMethods(troikaNumber: String): Single<TroikaReplenishPaymentMethods>

    fun setTroikaReplenishUniversalPaymentMethodDefault(
        id: String,
        provider: String
    ): Single<TroikaReplenishPaymentsMethodsResult>

    fun deleteTroikaReplenishUniversalPaymentMethod(
        id: String,
        provider: String
    ): Single<TroikaReplenishPaymentsMethodsResult>

    /**
     * amount, paymentMethodId, paymentMethodType, provider and serviceId may be null, but
     * troikaNumber, phone and email are required. Extra fields are passed as a String-to-Int map.
     */
    fun troikaReplenishUniversal(
        amount: Int?,
        troikaNumber: String,
        paymentMethodId: String?,
        paymentMethodType: String?,
        provider: String?,
        phone: String,
        email: String,
        serviceId: Long?,
        fields: Map<String, Int>
    ): Single<TroikaReplenish>

    /**
     * Every parameter is nullable and null by default, so a call with no arguments is valid.
     */
    fun getReplenishRoublesStatus(
        paymentUid: String? = null,
        provider: String? = null,
        repeat: Int? = null,
        forcedResult: String? = null,
        params: Map<String, String>? = null
    ): Single<TroikaReplenishResultModal>

    /**
     * It returns a PublishSubject of Unit, a bare signal with no data. As with
     * troikaChangeSubject, only current subscribers see an emission.
     */
    fun getCloseUnauthorizedZoneEventSubject(): PublishSubject<Unit>
    fun getNfcReplenishKeys(uid: String): Single<TroikaReplenishWriteNfcMethodKeys>

    /**
     * The bitmap and info calls take the same sessionId and sectors Strings but return different
     * types.
     */
    fun getNfcReplenishBitmap(sessionId: String, sectors: String): Single<TroikaReplenishWriteNfcMethodBitmap>
    fun getNfcReplenishInfo(sessionId: String, sectors: String): Single<BaseResponse>

    fun getNfcReplenishConfirm(sessionId: String): Single<TroikaWritingStatusResult>

    /**
     * The failure report takes the session id plus an error code and message, all required
     * Strings.
     */
    fun nfcReplenishFail(sessionId: String, errorCode: String, errorMessage: String): Single<BaseResponse>

    /**
     * It returns nothing and, unlike every other member here, involves no Rx type.
     */
    fun closeUnauthorizedArea()

}
