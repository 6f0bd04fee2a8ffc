/*
 * Enumerates package kinds, which Gson reads from the matching lowercase JSON strings.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class SimPackageType(val type: String) {
    @SerializedName("internet") INTERNET("internet"),
    @SerializedName("minutes") MINUTES("minutes"),
    @SerializedName("sms") SMS("sms"),
    /**
     * Gson turns a JSON string that matches none of these names into null, not DEFAULT.
     */
    @SerializedName("default") DEFAULT("default"),
}
