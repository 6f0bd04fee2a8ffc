package ru.drarerex.core.managers

interface IAnalyticsManager {

    /**
     * Only action and category are required; label, value and screen default to null when omitted.
     */
    fun logEvent(action: String, category: String, label: String? = null, value: String? = null, screen: String? = null)

    fun logErrorEvent(service: String, httpStatus: Int, code: String, responseId: String, message: String)

    fun logInstallEvent()

    fun logUpdateEvent()

    fun logLaunchEvent()

    fun logPushClickEvent(messageUid: String, linkUid: String)

    fun logBannerViewEvent(objectId: Long, place: String)

    fun logBannerClickEvent(objectId: Long, place: String?)

    fun logSearchClickEvent(searchId: Long, objectId: Long, objectType: String)

    fun logTooltipClickEvent(objectId: Long)

    fun logLocationStateEvent()

    /**
     * Logs a failed bank call as an error event when the bank answered with an error body; other
     * failures (no network, timeouts) are not logged.
     */
    fun logErrorEventIfNeeded(service: String, e: Throwable) {
        val error = (e as? ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException)?.wrapper?.error ?: return
        logErrorEvent(service, error.status ?: 0, error.code.orEmpty(), error.id.orEmpty(), error.message.orEmpty())
    }

}
