/*
 * Adapts the Troika card calls of GorodService to the ITroikaRepository interface. Each method
 * forwards its arguments to one service call and wraps it with the inherited mapResponse, passing
 * BaseResponse as the second argument everywhere except troikaReplenishUniversal and
 * getReplenishRoublesStatus, which pass TroikaReplenishResultError. Five methods that complete a
 * binding or a replenishment also push true into troikaChangeSubject from doOnSuccess, so
 * listeners learn that card data changed. Because the push sits in doOnSuccess, it fires once for
 * each successful subscription and never for an error. A second subject carries requests to close
 * the unauthorized zone.
 */
package ru.drarerex.repo.repositories

import java.io.File
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Troika
import ru.drarerex.core.model.network.TroikaBindingByNumber
import ru.drarerex.core.model.network.TroikaBindingByNumberNextStepType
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
import ru.drarerex.core.model.network.TroikaReplenishResultError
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
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.repo.network.services.GorodService

class TroikaRepository(
    private val retrofit: GorodService,
) : BaseRepository(), ITroikaRepository {
    /**
     * Public because the interface exposes it, so holders of the field can also call onNext. As a
     * PublishSubject it keeps no last value, so a subscriber only sees changes emitted after it
     * subscribes. Every emission in this class is true.
     */
    override val troikaChangeSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Private, unlike troikaChangeSubject, and reachable only through
     * getCloseUnauthorizedZoneEventSubject. It carries bare Unit events with no replay.
     */
    private val closeUnauthorizedZoneEventSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Returns the subject instance itself rather than a read-only Observable view, so callers get
     * the same object and could emit into it too.
     */
    override fun getCloseUnauthorizedZoneEventSubject() = closeUnauthorizedZoneEventSubject

    override fun addTroikaSaved(
        number: String,
        name: String,
        iconId: String,
    ): Single<BaseResponse> {
        // Adding, editing, ordering or deleting a saved card never touches troikaChangeSubject;
        // only the binding and replenish confirmations do.
        return mapResponse(retrofit.addTroikaSaved(number, name, iconId), BaseResponse::class.java)
    }

    override fun bindByNumber(number: String): Single<TroikaBindingByNumber> {
        return mapResponse(
            retrofit.bindTroikaByNumber(number),
            BaseResponse::class.java,
        ).doOnSuccess {
            // Only a REFRESH next step signals a change here, and other next-step values leave the
            // subject silent. The two confirmBinding methods below emit unconditionally once they
            // succeed.
            if (it.nextStep == TroikaBindingByNumberNextStepType.REFRESH) {
                troikaChangeSubject.onNext(true)
            }
        }
    }

    override fun closeUnauthorizedArea() {
        // The call returns at once, and the event is lost if nobody is subscribed at this moment,
        // because PublishSubject does not buffer.
        closeUnauthorizedZoneEventSubject.onNext(Unit)
    }

    override fun confirmBindingByPhotos(
        cardNumber: String,
        photos: Map<String, String>
    ): Single<TroikaBindingConfirmation> {
        // The photos map goes from a form field name to a local file path, and each entry becomes
        // one multipart part named by the key, with the last path segment as its file name. For
        // example, "front" to "/cache/a.jpg" gives part "front" with file name "a.jpg". An empty
        // map sends an empty list of parts, and the parts follow the map's iteration order.
        val bodyParts = photos.map {
            // The File is only wrapped here. asRequestBody reads it when OkHttp writes the body,
            // so a missing path fails while the request is sent, not during this mapping.
            val file = File(it.value)
            MultipartBody.Part.createFormData(
                it.key,
                file.name,
                file.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }
        return mapResponse(
            retrofit.confirmTroikaBindingByPhotos(cardNumber, bodyParts),
            BaseResponse::class.java,
        ).doOnSuccess {
            // Emitted on any successful result, regardless of what the returned confirmation
            // contains.
            troikaChangeSubject.onNext(true)
        }
    }

    override fun confirmBindingByStations(
        cardNumber: String,
        firstStationId: Long,
        secondStationId: Long,
    ): Single<TroikaBindingConfirmation> {
        return mapResponse(
            retrofit.confirmTroikaBindingByStations(
                cardNumber,
                firstStationId,
                secondStationId,
            ),
            BaseResponse::class.java,
        ).doOnSuccess {
            // Emitted on any success, the same as confirmation by photos.
            troikaChangeSubject.onNext(true)
        }
    }

    override fun deleteTroikaReplenishUniversalPaymentMethod(
        id: String,
        provider: String,
    ): Single<TroikaReplenishPaymentsMethodsResult> {
        // Removing or re-defaulting a payment method does not emit on troikaChangeSubject.
        return mapResponse(
            retrofit.deleteTroikaReplenishUniversalPaymentMethod(id, provider),
            BaseResponse::class.java,
        )
    }

    override fun deleteTroikaSaved(id: Long): Single<TroikaSavedDelete> {
        return mapResponse(retrofit.deleteTroikaSaved(id), BaseResponse::class.java)
    }

    override fun editTroikaSaved(
        id: Long,
        name: String,
        iconId: String,
    ): Single<BaseResponse> {
        return mapResponse(retrofit.editTroikaSaved(id, name, iconId), BaseResponse::class.java)
    }

    override fun getBindingConfirmationByPhotosMetadata(): Single<TroikaBindingConfirmationByPhotosMetadata> {
        return mapResponse(
            retrofit.getTroikaBindingConfirmationByPhotosMetadata(),
            BaseResponse::class.java,
        )
    }

    override fun getBindingConfirmationByStationsMetadata(): Single<TroikaBindingConfirmationByStationsMetadata> {
        return mapResponse(
            retrofit.getTroikaBindingConfirmationByStationsMetadata(),
            BaseResponse::class.java,
        )
    }

    override fun getBindingMetadata(): Single<TroikaBindingMetadata> {
        return mapResponse(retrofit.getTroikaBindingMetadata(), BaseResponse::class.java)
    }

    override fun getBindingNextStep(): Single<TroikaBindingNextStep> {
        return mapResponse(retrofit.getTroikaBindingNextStep(), BaseResponse::class.java)
    }

    /**
     * The ground terminal, terminal and turnstile methods all yield
     * TroikaReplenishWriteTerminalMethod and differ only in the service call they wrap.
     */
    override fun getGroundTerminalReplenish(): Single<TroikaReplenishWriteTerminalMethod> {
        return mapResponse(
            retrofit.getTroikaReplenishGroundTerminalReplenish(),
            BaseResponse::class.java,
        )
    }

    override fun getNfcReplenishBitmap(
        sessionId: String,
        sectors: String,
    ): Single<TroikaReplenishWriteNfcMethodBitmap> {
        // Of the calls keyed by sessionId, only getNfcReplenishConfirm emits on
        // troikaChangeSubject. The bitmap, info and nfcReplenishFail calls leave listeners
        // untouched.
        return mapResponse(
            retrofit.getTroikaReplenishNfcReplenishBitmap(sessionId, sectors),
            BaseResponse::class.java,
        )
    }

    override fun getNfcReplenishConfirm(sessionId: String): Single<TroikaWritingStatusResult> {
        return mapResponse(
            retrofit.getTroikaReplenishNfcReplenishConfirm(sessionId),
            BaseResponse::class.java,
        ).doOnSuccess {
            // Signals listeners after every successful confirm, so calling it twice for one
            // session signals twice.
            troikaChangeSubject.onNext(true)
        }
    }

    override fun getNfcReplenishInfo(sessionId: String, sectors: String): Single<BaseResponse> {
        // Unlike the other NFC calls, this one yields a plain BaseResponse with no Troika-specific
        // model.
        return mapResponse(
            retrofit.getTroikaReplenishNfcReplenishInfo(sessionId, sectors),
            BaseResponse::class.java,
        )
    }

    /**
     * Keyed by the card uid rather than by sessionId, unlike the other NFC replenish calls.
     */
    override fun getNfcReplenishKeys(uid: String): Single<TroikaReplenishWriteNfcMethodKeys> {
        return mapResponse(
            retrofit.getTroikaReplenishNfcReplenishKeys(uid),
            BaseResponse::class.java,
        )
    }

    override fun getReplenishRoublesStatus(
        paymentUid: String?,
        provider: String?,
        repeat: Int?,
        forcedResult: String?,
        params: Map<String, String>?,
    ): Single<TroikaReplenishResultModal> {
        return mapResponse(
            retrofit.getTroikaReplenishRoublesStatus(
                paymentUid,
                provider,
                repeat,
                forcedResult,
                params ?: emptyMap()
            ),
            TroikaReplenishResultError::class.java,
        ).doOnSuccess {
            // Fires after every successful call, so calling this several times for the same
            // payment signals listeners each time.
            troikaChangeSubject.onNext(true)
        }
    }

    override fun getReplenishWriteMethods(): Single<TroikaReplenishWriteMethods> {
        return mapResponse(
            retrofit.getTroikaReplenishWriteMethods(),
            BaseResponse::class.java,
        )
    }

    override fun getStations(): Single<TroikaStations> {
        return mapResponse(retrofit.getTroikaStations(), BaseResponse::class.java)
    }

    override fun getTerminalReplenish(): Single<TroikaReplenishWriteTerminalMethod> {
        return mapResponse(
            retrofit.getTroikaReplenishTerminalReplenish(),
            BaseResponse::class.java,
        )
    }

    override fun getTroika(id: Long): Single<Troika> {
        return mapResponse(retrofit.getTroika(id), BaseResponse::class.java)
    }

    override fun getTroikaAny(): Single<Troika> {
        return mapResponse(retrofit.getTroikaAny(), BaseResponse::class.java)
    }

    override fun getTroikaReplenishOperationDetails(operationId: Long): Single<TroikaReplenishOperationDetails> {
        return mapResponse(
            retrofit.getTroikaReplenishOperationDetails(operationId),
            BaseResponse::class.java,
        )
    }

    override fun getTroikaReplenishOperations(
        lastElementId: Long?,
        itemsLimit: Int,
        fromDate: String?,
        toDate: String?,
    ): Single<TroikaReplenishOperations> {
        return mapResponse(
            retrofit.getTroikaReplenishOperations(itemsLimit, lastElementId, fromDate, toDate),
            BaseResponse::class.java,
        )
    }

    override fun getTroikaReplenishUniversalCard(
        cardTagUid: String?,
        troikaNumber: String?,
    ): Single<TroikaReplenishTroika> {
        // Both identifiers are nullable and forwarded unchanged in the same order.
        return mapResponse(
            retrofit.getTroikaReplenishUniversalCard(cardTagUid, troikaNumber),
            BaseResponse::class.java,
        )
    }

    /**
     * Here troikaNumber is a nullable Long, while getTroikaReplenishUniversalPaymentMethods and
     * troikaReplenishUniversal take it as a String.
     */
    override fun getTroikaReplenishUniversalMetadata(
        troikaNumber: Long?,
        cardTagUid: String?,
    ): Single<TroikaReplenishRoublesMetadata> {
        return mapResponse(
            retrofit.getTroikaReplenishUniversalMetadata(troikaNumber, cardTagUid),
            BaseResponse::class.java,
        )
    }

    override fun getTroikaReplenishUniversalPaymentMethods(troikaNumber: String): Single<TroikaReplenishPaymentMethods> {
        return mapResponse(
            retrofit.getTroikaReplenishUniversalPaymentMethods(troikaNumber),
            BaseResponse::class.java,
        )
    }

    override fun getTroikaSavedAddMetadata(): Single<TroikaSavedAddMetadata> {
        return mapResponse(retrofit.getTroikaSavedAddMetadata(), BaseResponse::class.java)
    }

    override fun getTroikaSavedChoose(): Single<TroikaSaved> {
        return mapResponse(retrofit.getTroikaSavedChoose(), BaseResponse::class.java)
    }

    override fun getTroikaSavedEditMetadata(id: Long): Single<TroikaSavedEditMetadata> {
        return mapResponse(retrofit.getTroikaSavedEditMetadata(id), BaseResponse::class.java)
    }

    override fun getTroikaSavedIcons(): Single<TroikaSavedIcons> {
        return mapResponse(retrofit.getTroikaSavedIcons(), BaseResponse::class.java)
    }

    override fun getTroikaVisits(
        lastElementId: Long?,
        itemsLimit: Int,
    ): Single<TroikaVisitsHistory> {
        // Like the operations list, the service receives itemsLimit first and lastElementId
        // second.
        return mapResponse(retrofit.getTroikaVisits(itemsLimit, lastElementId), BaseResponse::class.java)
    }

    override fun getTroikaVisitsHistory(
        lastElementId: Long?,
        itemsLimit: Int,
    ): Single<TroikaVisitsHistory> {
        // Same argument reordering as getTroikaVisits, against a different service endpoint.
        return mapResponse(retrofit.getTroikaVisitsHistory(itemsLimit, lastElementId), BaseResponse::class.java)
    }

    override fun getTurnstileReplenish(): Single<TroikaReplenishWriteTerminalMethod> {
        return mapResponse(
            retrofit.getTroikaReplenishTurnstileMethod(),
            BaseResponse::class.java,
        )
    }

    override fun nfcReplenishFail(
        sessionId: String,
        errorCode: String,
        errorMessage: String,
    ): Single<BaseResponse> {
        return mapResponse(
            retrofit.troikaReplenishNfcReplenishFail(sessionId, errorCode, errorMessage),
            BaseResponse::class.java,
        )
    }

    override fun orderTroikaSaved(id: Long, prevId: Long?): Single<BaseResponse> {
        // prevId may be null and is forwarded as null.
        return mapResponse(retrofit.orderTroikaSaved(id, prevId), BaseResponse::class.java)
    }

    override fun setTroikaReplenishUniversalPaymentMethodDefault(
        id: String,
        provider: String
    ): Single<TroikaReplenishPaymentsMethodsResult> {
        return mapResponse(
            retrofit.setTroikaReplenishUniversalPaymentMethodDefault(id, provider),
            BaseResponse::class.java,
        )
    }

    override fun troikaReplenishUniversal(
        amount: Int?,
        troikaNumber: String,
        paymentMethodId: String?,
        paymentMethodType: String?,
        provider: String?,
        phone: String,
        email: String,
        serviceId: Long?,
        fields: Map<String, Int>,
    ): Single<TroikaReplenish> {
        // All arguments reach the service in their declared order, with nullable ones left null
        // and fields passed as given. No change event is emitted here; getReplenishRoublesStatus
        // emits one on success.
        return mapResponse(
            retrofit.troikaReplenishUniversal(
                amount,
                troikaNumber,
                paymentMethodId,
                paymentMethodType,
                provider,
                phone,
                email,
                serviceId,
                fields
            ),
            TroikaReplenishResultError::class.java,
        )
    }
}
