/*
 * Declares analytics calls. Install, update and launch actions are RxJava Completables with no
 * payload. Push-click, ping, generic, error, banner, tooltip and click events are Singles of
 * BaseResponse.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.BaseResponse

interface IStatisticsRepository {

    /**
     * Install and update take the same vendor, model and Firebase token triple, while the launch
     * action takes none.
     */
    fun sendInstallAction(vendor: String, model: String, firebaseToken: String): Completable

    fun sendUpdateAction(vendor: String, model: String, firebaseToken: String): Completable

    fun sendLaunchAction(): Completable

    /**
     * Unlike the three action calls above, these return Single with a BaseResponse payload.
     */
    fun sendPushClickEvent(messageUid: String, linkUid: String): Single<BaseResponse>

    fun ping(messageUid: String): Single<BaseResponse>

    fun sendEvent(action: String, category: String, label: String, value: String, screen: String): Single<BaseResponse>

    fun sendErrorEvent(service: String, httpStatus: Int, code: String, responseId: String, message: String): Single<BaseResponse>

    /**
     * place is optional and null by default for banner views, banner clicks and the generic click
     * event.
     */
    fun sendBannerViewEvent(objectId: Long, place: String? = null): Single<BaseResponse>

    fun sendBannerClickEvent(objectId: Long, place: String? = null): Single<BaseResponse>

    fun sendTooltipClickEvent(objectId: Long): Single<BaseResponse>

    fun sendClickEvent(type: String, objectId: Long, place: String? = null): Single<BaseResponse>

}
