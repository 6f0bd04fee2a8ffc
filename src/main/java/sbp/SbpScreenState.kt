/*
 * Holds the SBP banks currently shown and the search text, both empty by default.
 */
package sbp

import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig

internal data class SbpScreenState(
    val visibleBanks: List<EcomSbpConfig.SbpBankInfo> = emptyList(),
    val searchInput: String = "",
)
