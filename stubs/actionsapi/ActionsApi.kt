/* Stand-in for the bank SDK's account actions API (not in the tree, not served): the call BankRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package actionsapi

import retrofit2.http.GET
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.finance.dto.AccountActions

interface ActionsApi {
    @Throws(ErrorResultException::class) @GET("accounts/actions") fun actions(): AccountActions
}
