/* Stand-in for the bank SDK's card API (not in the tree, not served): the calls the bank repositories make (card list, details, limits, card activation, PIN change), as Retrofit calls that client.ApiClientFactory.create runs at once against the bank (backend.BankStandIn in the tests). */
package card

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.dorlevan.mbdg.android.card.dto.ActivateCardRequest
import ru.dorlevan.mbdg.android.card.dto.CardCancelParams
import ru.dorlevan.mbdg.android.card.dto.CardDetail
import ru.dorlevan.mbdg.android.card.dto.CardOperationLimit
import ru.dorlevan.mbdg.android.card.dto.CardPinCancelRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinExecuteRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinOtpResponse
import ru.dorlevan.mbdg.android.card.dto.CardPinResult
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.card.dto.GenerateOtpResult
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

interface CardApi {
    @Throws(ErrorResultException::class) @GET("cards") fun getCards(): CardTransferResult
    @Throws(ErrorResultException::class) @GET("cards/{id}") fun getCardDetail(@Path("id") id: String): CardDetail
    @Throws(ErrorResultException::class) @GET("cards/{id}/limits") fun getCardOperationLimit(@Path("id") id: String): CardOperationLimit

    @Throws(ErrorResultException::class) @POST("cards/{id}/activation/otp")
    fun activateCardGenerateOtp(@Header("Idempotence-Key") idempotenceKey: String, @Path("id") cardId: String): NetworkResponse<GenerateOtpResult>

    @Throws(ErrorResultException::class) @POST("cards/{id}/activation")
    fun activateCardExecuted(@Header("Idempotence-Key") idempotenceKey: String, @Path("id") cardId: String, @Body body: ActivateCardRequest): NetworkResponse<CardPinResult>

    @Throws(ErrorResultException::class) @POST("cards/{id}/activation/cancel")
    fun activateCardCancel(@Path("id") cardId: String, @Body body: CardCancelParams): NetworkResponse<CardPinResult>

    @Throws(ErrorResultException::class) @POST("cards/{id}/pin/otp")
    fun changeCardPinGenerateOtp(@Header("Idempotence-Key") idempotenceKey: String, @Path("id") id: String): NetworkResponse<CardPinOtpResponse>

    @Throws(ErrorResultException::class) @POST("cards/{id}/pin")
    fun changeCardPinExecuted(@Header("Idempotence-Key") idempotenceKey: String, @Path("id") id: String, @Body body: CardPinExecuteRequest): NetworkResponse<CardPinResult>

    @Throws(ErrorResultException::class) @POST("cards/{id}/pin/cancel")
    fun changeCardPinCanceled(@Path("id") id: String, @Body body: CardPinCancelRequest): NetworkResponse<CardPinResult>
}
