/*
 * Request body naming the instrument to register by id and RegistrationType, written by Gson under
 * the annotated keys.
 */
package ru.dorlevan.mbdg.android.core.api.dto.registration

import com.google.gson.annotations.SerializedName
import ru.dorlevan.mbdg.android.core.api.registration.model.RegistrationType

data class RegistrationBodyDto(
    @SerializedName("regInstrumentId")
    val regInstrumentId: String,
    @SerializedName("regInstrumentType")
    val regInstrumentType: RegistrationType
)
