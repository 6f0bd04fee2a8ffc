/* Stand-in for the bank SDK's in-bank transfer API (between accounts, to a phone in the same bank; not in the tree, not served): the calls BankRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package transferapi

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.transfer.dto.AccountInfo
import ru.dorlevan.mbdg.android.transfer.dto.TransferConfirmRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferExecutionResult
import ru.dorlevan.mbdg.android.transfer.dto.TransferRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferResponse

interface TransferApi {
    @Throws(ErrorResultException::class) @GET("transfers/phone/account") fun getAccountInfoByPhone(@Query("phone") phone: String): NetworkResponse<AccountInfo>

    @Throws(ErrorResultException::class) @POST("transfers/phone") fun createTransferWithPhoneToRb(@Header("Idempotence-Key") idempotenceKey: String, @Body body: TransferRequest): TransferResponse
    @Throws(ErrorResultException::class) @PUT("transfers/phone/{id}") fun updateTransferWithPhoneToRb(@Path("id") id: String, @Body body: TransferRequest): TransferResponse
    @Throws(ErrorResultException::class) @POST("transfers/phone/{id}/execute") fun executeTransferWithPhoneToRb(@Path("id") id: String, @Body body: TransferConfirmRequest): TransferExecutionResult

    @Throws(ErrorResultException::class) @POST("transfers/accounts") fun createTransferBetweenAccounts(@Header("Idempotence-Key") idempotenceKey: String, @Body body: TransferRequest): TransferResponse
    @Throws(ErrorResultException::class) @PUT("transfers/accounts/{id}") fun updateTransferBetweenAccounts(@Path("id") id: String, @Body body: TransferRequest): TransferResponse
    @Throws(ErrorResultException::class) @POST("transfers/accounts/{id}/execute") fun executeTransferBetweenAccounts(@Path("id") id: String, @Body body: TransferConfirmRequest): TransferExecutionResult
}
