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

}
