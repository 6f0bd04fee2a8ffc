/* Stand-in for the bank SDK's installment API (not in the tree, not served): the calls BankRepository makes, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package installmentapi

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.installment.InstallmentEstimation
import ru.dorlevan.mbdg.android.installment.InstallmentEstimationRequest
import ru.dorlevan.mbdg.android.installment.InstallmentExecuted
import ru.dorlevan.mbdg.android.installment.InstallmentProduct

interface InstallmentApi {
    @Throws(ErrorResultException::class) @GET("installments/{id}") fun getInstallment(@Path("id") id: String): NetworkResponse<InstallmentProduct>
    @Throws(ErrorResultException::class) @POST("installments/{id}/estimation") fun installmentEstimation(@Path("id") id: String, @Body body: InstallmentEstimationRequest): NetworkResponse<InstallmentEstimation>
    @Throws(ErrorResultException::class) @POST("installments/{id}/execute") fun installmentExecuted(@Path("id") id: String, @Query("term") term: Int): NetworkResponse<InstallmentExecuted>
    @Throws(ErrorResultException::class) @GET("installments/{id}/agreement") fun installmentAgreement(@Path("id") id: String, @Query("term") term: Int, @Query("format") format: String): ByteArray
}
