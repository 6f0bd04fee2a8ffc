/* Stand-in for the bank SDK's loyalty (bonuses) API (not in the tree, not served): the call BankRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package loyaltyapi

import retrofit2.http.GET
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyInfo

interface LoyaltyApi {
    @Throws(ErrorResultException::class) @GET("loyalty") fun getLoyalty(): NetworkResponse<LoyaltyInfo>
}
