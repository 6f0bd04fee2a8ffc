/* Stand-in for the bank SDK's transfer limits API (not in the tree, not served): the call BankRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package transferlimitapi

import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Query
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.limit.dto.TransferLimit

interface TransferLimitApi {
    @Throws(ErrorResultException::class) @GET("limits/transfer")
    fun getTransferLimit(
        @Query("operationsType") operationsType: List<String>,
        @Query("isTemplate") isTemplate: Boolean,
        @Query("amount") amount: BigDecimal?,
        @Query("currencyCode") currencyCode: String?,
        @Query("commission") commission: String?,
    ): NetworkResponse<TransferLimit>
}
