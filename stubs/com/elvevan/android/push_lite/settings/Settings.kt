// Stand-in for the Edna push_lite SDK's settings (not served): fixed values, no vendor account.
package com.elvevan.android.push_lite.settings

class AppConfig(private val appId: String? = null, private val settings: PushSettings = PushSettings()) {
    fun appId(): String? = appId
    fun getSettings(): PushSettings = settings
}

class PushSettings(private val senderId: String = "") {
    fun senderId(): String = senderId
}
