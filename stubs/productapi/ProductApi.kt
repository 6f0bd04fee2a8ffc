/* Stand-in for the bank SDK's product (finance) API (not in the tree, not served): accounts, product details and requisites as BankRepository asks for them, run at once by client.ApiClientFactory against the bank (backend.BankStandIn in the tests). */
package productapi

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.finance.dto.FinanceInfo
import ru.dorlevan.mbdg.android.finance.dto.ProductDetails
import ru.dorlevan.mbdg.android.finance.dto.Requisites

interface ProductApi {
    @Throws(ErrorResultException::class) @GET("finance") fun getFinance(): NetworkResponse<FinanceInfo>
    @Throws(ErrorResultException::class) @GET("products/{id}") fun getProductDetails(@Path("id") id: String, @Query("infoType") infoType: String): NetworkResponse<ProductDetails>
    @Throws(ErrorResultException::class) @GET("products/{id}/requisites") fun getRequisites(@Path("id") id: String): Requisites
}
