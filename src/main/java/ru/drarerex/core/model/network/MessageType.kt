/*
 * Maps the lowercase strings info, warning and danger to these constants when Gson parses them.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class MessageType {
    @SerializedName("info") INFO,
    @SerializedName("warning") WARNING,
    @SerializedName("danger") DANGER,
}
