/*
 * Holds the status block of a server reply, mapped by Gson field names; absent fields stay null
 * and status stays zero.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth

import com.google.gson.annotations.SerializedName

data class ResultDto(
    @SerializedName("timestamp") var timestamp: String? = null,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("id") var id: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("message") var message: String? = null
)
