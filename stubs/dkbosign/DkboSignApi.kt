/* Stand-in for the bank SDK's DKBO signing API (not in the tree, not served): the sign call BankAuthRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package dkbosign

import retrofit2.http.POST
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

interface DkboSignApi {
    @Throws(ErrorResultException::class) @POST("documents/dkbo/sign") fun applyDkbo(): NetworkResponse<Any>
}
