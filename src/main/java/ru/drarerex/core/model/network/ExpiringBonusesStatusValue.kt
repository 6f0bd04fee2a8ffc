/*
 * Lists three status values that Gson maps from the lowercase JSON strings given in
 * SerializedName, so a field gets null on any other string.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class ExpiringBonusesStatusValue {

    @SerializedName("enabled")
    ENABLED,

    @SerializedName("disabled")
    DISABLED,

    @SerializedName("suspended")
    SUSPENDED;

}
