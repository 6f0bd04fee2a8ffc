/*
 * Holds the parcelable transfer form of the SBP bank list and turns it into the domain
 * EcomSbpConfig. The outer toModel converts each bank entry through its own toModel and passes the
 * version through unchanged.
 */
package modern.payments.ecomAndroid.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import com.google.gson.annotations.SerializedName

@Parcelize
data class EcomSbpConfigDto(
    val dictionary: List<BankSbpDto> = emptyList(),
    val version: String = "1.0"
) : DataDtoInterface<EcomSbpConfig>, Parcelable {
    override fun toModel(): EcomSbpConfig {
        // Entries keep their list order; a missing dictionary defaults to an empty list, giving a
        // config with no banks.
        return EcomSbpConfig(dictionary.map { it.toModel() }, version)
    }

    @Parcelize
    data class BankSbpDto(
        val bankName: String,
        val logoURL: String,
        val schema: String,
        @SerializedName("package_name") val packageName: String? = null,
        val webClientUrl: String? = null,
        val isWebClientActive: Boolean? = null,
        @SerializedName("show_main") val showMain: Boolean? = null,
        val position: Int? = null,
    ) : DataDtoInterface<EcomSbpConfig.SbpBankInfo>, Parcelable {
        override fun toModel(): EcomSbpConfig.SbpBankInfo {
            // The last argument splits bankName on spaces and hyphens, so "Red-Star Bank" gives
            // ["Red", "Star", "Bank"]; two separators in a row produce an empty string between
            // them.
            return EcomSbpConfig.SbpBankInfo(
                bankName,
                logoURL,
                schema,
                packageName,
                webClientUrl,
                isWebClientActive,
                showMain,
                position,
                bankName.split(" ", "-")
            )
        }
    }
}
