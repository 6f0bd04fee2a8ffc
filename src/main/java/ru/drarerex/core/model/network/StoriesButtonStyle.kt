/*
 * Lists button styles; Gson maps the JSON strings solid and outline to these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class StoriesButtonStyle {
    @SerializedName("solid")
    SOLID,

    @SerializedName("outline")
    OUTLINE,
}
