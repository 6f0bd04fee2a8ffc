/* Stand-in for the bank SDK's fast-payment (phone, another bank) transfer API (not in the tree, not served): the calls BankRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package phonetransferapi

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.instantpay.dto.BankListResponse
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneInfo
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferConfirmRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferCreated
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferResult
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferUpdateRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferUpdated

interface PhoneTransferApi {
    @Throws(ErrorResultException::class) @GET("sbp/banks") fun getBankList(): NetworkResponse<BankListResponse>
    @Throws(ErrorResultException::class) @GET("sbp/phone") fun getPhoneInfoBy(@Query("phone") phone: String): NetworkResponse<PhoneInfo>
    @Throws(ErrorResultException::class) @POST("sbp/transfers") fun createTransferWithPhoneToAnotherBank(@Header("Idempotence-Key") idempotenceKey: String, @Body body: PhoneTransferRequest): NetworkResponse<PhoneTransferCreated>
    @Throws(ErrorResultException::class) @PUT("sbp/transfers/{id}") fun updateTransferWithPhoneToAnotherBank(@Path("id") id: String, @Body body: PhoneTransferUpdateRequest): NetworkResponse<PhoneTransferUpdated>
    @Throws(ErrorResultException::class) @POST("sbp/transfers/{id}/execute") fun executeTransferWithPhoneToAnotherBank(@Path("id") id: String, @Body body: PhoneTransferConfirmRequest): NetworkResponse<PhoneTransferResult>
}
