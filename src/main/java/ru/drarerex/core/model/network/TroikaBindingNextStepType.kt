/*
 * A one-constant enum. Gson maps only the JSON string "troika_bind" to it.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class TroikaBindingNextStepType {
    @SerializedName("troika_bind")
    TROIKA_BIND
}
