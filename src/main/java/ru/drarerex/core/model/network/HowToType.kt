/*
 * Lists the display styles of a how-to step, read by Gson from lowercase JSON names.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class HowToType {
    @SerializedName("danger") DANGER,
    @SerializedName("info") INFO,
    @SerializedName("default") DEFAULT,
    @SerializedName("important") IMPORTANT,
}
