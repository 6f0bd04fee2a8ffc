/* Stand-in for the bank SDK's DKBO (service agreement) documents API (not in the tree, not served): the list call BankAuthRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package dkbo

import retrofit2.http.GET
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.documents.DkboItem

interface DkboApi {
    @Throws(ErrorResultException::class) @GET("documents/dkbo") fun getList(): NetworkResponse<DkboItem>
}
