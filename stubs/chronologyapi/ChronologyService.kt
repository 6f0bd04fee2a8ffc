/* Stand-in for the bank SDK's operation history (chronology) API (not in the tree, not served): history pages and operation details as BankRepository asks for them, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package chronologyapi

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dorlevan.mbdg.android.chronology.dto.OperationDetails
import ru.dorlevan.mbdg.android.chronology.dto.OperationHistoryItem
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException

interface ChronologyService {
    @Throws(ErrorResultException::class) @GET("history/operations/{id}") fun getOperationDetails(@Path("id") id: String): OperationDetails
    @Throws(ErrorResultException::class) @GET("history") fun getFirstPage(@Query("accountCode") accountCode: String): OperationHistoryItem
    @Throws(ErrorResultException::class) @GET("history") fun getPage(@Query("page") page: Int, @Query("accountCode") accountCode: String): OperationHistoryItem
}
