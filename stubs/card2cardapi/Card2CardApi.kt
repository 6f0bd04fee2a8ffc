/* Stand-in for the bank SDK's card-to-card payment API (not in the tree, not served): the calls BankRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package card2cardapi

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dorlevan.mbdg.android.cardpay.dto.AccountDataByCardResultDto
import ru.dorlevan.mbdg.android.cardpay.dto.AuthRequestData
import ru.dorlevan.mbdg.android.cardpay.dto.CResRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardExecuteRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardRequest
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardResult
import ru.dorlevan.mbdg.android.cardpay.dto.CardInfoResultDto
import ru.dorlevan.mbdg.android.cardpay.dto.PaymentResponse
import ru.dorlevan.mbdg.android.cardpay.dto.Tds1Request
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

interface Card2CardApi {
    @Throws(ErrorResultException::class) @GET("card2card/account") fun getTransferAccountCardInfo(@Query("number") number: String): AccountDataByCardResultDto
    @Throws(ErrorResultException::class) @GET("card2card/card") fun getTransferCardInfo(@Query("number") number: String): CardInfoResultDto
    @Throws(ErrorResultException::class) @POST("card2card") fun createTransferCard2Card(@Header("Idempotence-Key") idempotenceKey: String, @Body body: Card2CardRequest): NetworkResponse<Card2CardResult>
    @Throws(ErrorResultException::class) @PUT("card2card/{id}") fun updateTransferCard2Card(@Path("id") id: String, @Body body: Card2CardRequest): NetworkResponse<Card2CardResult>
    @Throws(ErrorResultException::class) @POST("card2card/{id}/execute") fun executeTransferCard2Card(@Path("id") id: String, @Body body: Card2CardExecuteRequest): NetworkResponse<PaymentResponse>
    @Throws(ErrorResultException::class) @GET("card2card/{id}/status") fun getCard2CardStatus(@Header("Validity-Key") validityKey: String, @Path("id") id: String): NetworkResponse<PaymentResponse>
    @Throws(ErrorResultException::class) @POST("card2card/tds1") fun executeTDS1(@Body body: Tds1Request): NetworkResponse<Any>
    @Throws(ErrorResultException::class) @POST("card2card/{id}/tds2") fun executeTDS2(@Path("id") id: String, @Body body: AuthRequestData): NetworkResponse<PaymentResponse>
    @Throws(ErrorResultException::class) @POST("card2card/{id}/cres") fun executeTDS2CRes(@Path("id") id: String, @Body body: CResRequest): NetworkResponse<PaymentResponse>
}
