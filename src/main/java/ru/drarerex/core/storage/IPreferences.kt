package ru.drarerex.core.storage

/**
 * Plain settings; the token and password are declared in ISecurePreferences instead.
 */
interface IPreferences {
    var installationId: String?
    var metroMapHash: String?
    var isIntroScreensShown: Boolean
    var isAuthenticated: Boolean
    var lastUpdateTime: String?
    var lastAllowedLocation: Boolean
    var lastEnabledLocation: Boolean
    var lastVersionCode: Int?
    var isAppWidgetPlaced: Boolean
    var hasBiometricAgreement: Boolean?
    fun clear()
    // The local reminder chain (PushBroadCastReceiver): the last visit it counts from, null when
    // none is stored, and how many reminders it has posted since.
    fun getLastVisitedTime(): Long?
    fun setLastVisitedTime(time: Long?)
    fun getPushCount(): Int
    fun setPushCount(count: Int)
}
