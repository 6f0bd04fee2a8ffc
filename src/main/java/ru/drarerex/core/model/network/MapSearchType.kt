package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

// "address" | "partner"
enum class MapSearchType {
    /**
     * Each constant carries its string through SerializedName, and the constant name differs from that
     * string.
     */
    @SerializedName("address") ADRESS, @SerializedName("partner") PARTNER
}
