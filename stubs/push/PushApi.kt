/* Stand-in for the bank SDK's push subscription API (not in the tree, not served): the subscribe call BankAuthRepository makes after login, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package push

import pushmodel.PushSubscribeRequest
import retrofit2.http.Body
import retrofit2.http.POST
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

interface PushApi {
    @Throws(ErrorResultException::class) @POST("push/subscribe") fun subscribe(@Body request: PushSubscribeRequest): NetworkResponse<Any?>
}
