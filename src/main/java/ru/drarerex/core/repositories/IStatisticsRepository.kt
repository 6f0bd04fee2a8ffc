package ru.drarerex.core.repositories

import kr.b_2
import kr.p_2

import ru.drarerex.core.model.network.BaseResponse

interface IStatisticsRepository {

    /**
     * Install and update take the same device fields in the same order; keep the two signatures in
     * step.
     */
    fun sendInstallAction(vendor: String, model: String, firebaseToken: String): b_2

    fun sendUpdateAction(vendor: String, model: String, firebaseToken: String): b_2

    fun sendLaunchAction(): b_2

    /**
     * Unlike the three action calls above, these return p_2 with a BaseResponse payload.
     */
    fun sendPushClickEvent(messageUid: String, linkUid: String): p_2<BaseResponse>

    fun ping(messageUid: String): p_2<BaseResponse>

    fun sendEvent(action: String, category: String, label: String, value: String, screen: String): p_2<BaseResponse>

    fun sendErrorEvent(service: String, httpStatus: Int, code: String, responseId: String, message: String): p_2<BaseResponse>

    /**
     * place defaults to null, so callers without a placement can omit it.
     */
    fun sendBannerViewEvent(objectId: Long, place: String? = null): p_2<BaseResponse>

    fun sendBannerClickEvent(objectId: Long, place: String? = null): p_2<BaseResponse>

    fun sendTooltipClickEvent(objectId: Long): p_2<BaseResponse>

}
