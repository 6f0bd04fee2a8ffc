/*
 * Sends analytics and telemetry to the server: pings, banner, push, tooltip and generic click
 * events, error reports, custom events, and install, launch and update actions. Each call goes to
 * GorodService and through mapResponse with BaseResponse. The install and update actions first ask
 * the NFC manager whether NFC is available and send the answer as 1 or 0. Together with the launch
 * action, they drop the response by converting it to Completable.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Completable
import ru.drarerex.core.managers.IMifareClassicManager
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IStatisticsRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * mifareClassicManager is used only to read the NFC availability flag for the install and update
 * actions.
 */
class StatisticsRepository(private val retrofit: GorodService,
                           private val mifareClassicManager: IMifareClassicManager) : BaseRepository(), IStatisticsRepository {

    override fun ping(messageUid: String) = mapResponse(retrofit.ping(messageUid), BaseResponse::class.java)

    override fun sendBannerClickEvent(objectId: Long, place: String?) = mapResponse(retrofit.sendBannerClickEvent(objectId, place), BaseResponse::class.java)

    override fun sendBannerViewEvent(objectId: Long, place: String?) = mapResponse(retrofit.sendBannerViewEvent(objectId, place), BaseResponse::class.java)

    /**
     * httpStatus is converted to a String before sending, so 404 becomes "404"; the other fields
     * pass through unchanged.
     */
    override fun sendErrorEvent(service: String, httpStatus: Int, code: String, responseId: String, message: String) = mapResponse(retrofit.sendErrorEvent(service, httpStatus.toString(), code, responseId, message), BaseResponse::class.java)

    override fun sendEvent(action: String, category: String, label: String, value: String, screen: String) = mapResponse(retrofit.sendEvent(action, category, label, value, screen), BaseResponse::class.java)

    /**
     * The return type is declared as Completable rather than inferred, so the chain's final call must keep
     * producing Completable.
     */
    override fun sendInstallAction(vendor: String, model: String, firebaseToken: String): Completable {
        // NFC availability is read on every call rather than stored, so each install action sends
        // whatever isNfcAvailable returns at that moment, e.g. true becomes 1.
        val hasNfc = if (mifareClassicManager.isNfcAvailable()) 1 else 0

        // The literal "google" is sent as an extra argument that the update action does not have,
        // and ignoreElement discards the mapped response, keeping only completion or the error.
        return mapResponse(retrofit.sendInstallAction(vendor, model, firebaseToken, hasNfc, "google"), BaseResponse::class.java).ignoreElement()
    }

    /**
     * The explicit Completable type matches the install and update actions, so the launch response
     * value is discarded and only completion or failure reaches the caller.
     */
    override fun sendLaunchAction(): Completable = mapResponse(retrofit.sendLaunchAction(), BaseResponse::class.java).ignoreElement()

    override fun sendPushClickEvent(messageUid: String, linkUid: String) = mapResponse(retrofit.sendPushClickEvent(messageUid, linkUid), BaseResponse::class.java)

    /**
     * This click event is keyed by a type string and an object id, while
     * SearchRepository.sendClickEvent is keyed by a search id.
     */
    override fun sendClickEvent(type: String, objectId: Long, place: String?) = mapResponse(retrofit.sendClickEvent(type, objectId, place), BaseResponse::class.java)

    override fun sendTooltipClickEvent(objectId: Long) = mapResponse(retrofit.sendTooltipClickEvent(objectId), BaseResponse::class.java)

    override fun sendUpdateAction(vendor: String, model: String, firebaseToken: String): Completable {
        // The same NFC flag as in sendInstallAction, computed again on each call.
        val hasNfc = if (mifareClassicManager.isNfcAvailable()) 1 else 0

        return mapResponse(retrofit.sendUpdateAction(vendor, model, firebaseToken, hasNfc), BaseResponse::class.java).ignoreElement()
    }

}
