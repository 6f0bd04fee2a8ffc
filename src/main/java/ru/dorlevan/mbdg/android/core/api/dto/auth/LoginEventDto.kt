/*
 * Records one login event: the Login method, device id, Channel, app version and protocol, plus
 * optional latitude, longitude, OS and user agent. Every property is a private constructor val
 * with no getter, so other code can only build, compare and print it. Gson reaches the fields by
 * reflection under their SerializedName keys. Latitude and longitude are kept as strings, not
 * numbers.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth

import com.google.gson.annotations.SerializedName
import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.Channel
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.Login

class LoginEventDto(
    @SerializedName("authMethod")
    private val authMethod: Login,
    @SerializedName("deviceId")
    private val deviceId: String,
    @SerializedName("channel")
    private val channel: Channel,
    @SerializedName("appVersion")
    private val appVersion: String,
    @SerializedName("appProtocol")
    private val appProtocol: String,
    @SerializedName("latitude")
    private val latitude: String?,
    @SerializedName("longitude")
    private val longitude: String?,
    @SerializedName("os")
    private val os: String?,
    @SerializedName("userAgent")
    private val userAgent: String?
) {
    /**
     * Two events are equal only if all nine fields match. The authMethod and channel comparisons
     * rely on the equals of Login and Channel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginEventDto) return false
        if (authMethod != other.authMethod) return false
        if (deviceId != other.deviceId) return false
        if (channel != other.channel) return false
        if (appVersion != other.appVersion) return false
        if (appProtocol != other.appProtocol) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (os != other.os) return false
        return userAgent == other.userAgent
    }

    /**
     * Folds the nine fields in constructor order with a multiplier of 31, so swapping two values
     * changes the hash. Each of the four nullable fields adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = authMethod.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + appProtocol.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (os?.hashCode() ?: 0)
        result = 31 * result + (userAgent?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including deviceId and the location strings.
     */
    override fun toString(): String {
        return "LoginEventDto(authMethod=$authMethod, deviceId=$deviceId, channel=$channel, appVersion=$appVersion, appProtocol=$appProtocol, latitude=$latitude, longitude=$longitude, os=$os, userAgent=$userAgent)"
    }


}
