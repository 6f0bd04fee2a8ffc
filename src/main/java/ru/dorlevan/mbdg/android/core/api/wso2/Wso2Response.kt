package ru.dorlevan.mbdg.android.core.api.wso2

import com.google.gson.annotations.SerializedName

/** The WSO2 gateway's error body for a refused token request; missing from the tree. */
data class Wso2Response(
    val error: String?,
    @SerializedName("error_description") val errorDescription: String?
)
