/*
 * Registration task record; state defaults to an empty string, not null.
 */
package ru.dorlevan.mbdg.android.core.api.dto.registration

import com.google.gson.annotations.SerializedName

data class RegistrationTaskDto(
    @SerializedName("id") var id: String? = null,
    @SerializedName("state") var state: String = ""
)
