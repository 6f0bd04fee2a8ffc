/*
 * Result outcome that Gson maps from the strings success and error.
 */
package ru.drarerex.core.model

import com.google.gson.annotations.SerializedName

enum class ResultType {
    @SerializedName("success") SUCCESS,
    @SerializedName("error") ERROR
}
