/*
 * Holds an API error body parsed by Gson, makes it parcelable through a hand-written Parceler, and
 * converts it to the domain EcomApiError, where errorCode is required.
 */
package modern.payments.ecomAndroid.data.dto

import android.os.Parcel
import android.os.Parcelable
import errors.MissingResponseFieldException
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import modern.payments.ecomAndroid.domain.model.EcomApiError

@Parcelize
internal data class EcomApiErrorDto(
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("info") val info: String?,
) : Parcelable {

    /**
     * Reads the three strings in the same order that write stores them, so changing either order
     * would swap fields after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * The HTTP code comes from the caller rather than the body, and a null errorCode throws
     * MissingResponseFieldException instead of producing a model.
     */
    fun toModel(httpCode: String): EcomApiError = EcomApiError(
        httpCode = httpCode,
        errorCode = errorCode ?: throw MissingResponseFieldException("errorCode"),
        description = description,
        info = info,
    )

    companion object : Parceler<EcomApiErrorDto> {
        override fun EcomApiErrorDto.write(parcel: Parcel, flags: Int) {
            parcel.writeString(errorCode)
            parcel.writeString(description)
            parcel.writeString(info)
        }

        override fun create(parcel: Parcel): EcomApiErrorDto = EcomApiErrorDto(parcel)
    }
}
