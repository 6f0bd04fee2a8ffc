/*
 * Gson maps the JSON string "troika_bind" to this enum's only constant.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class TroikaBindingResultModalButtonLinkType {
    @SerializedName("troika_bind")
    TROIKA_BIND
}
