/*
 * Carries the finish-payment result, which may hold error details and redirect data, and maps it
 * to the domain model.
 */
package modern.payments.ecomAndroid.data.dto

import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.response.FinishPaymentResponseBody

class FinishPaymentResponseBodyDto(
    val operationId: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val redirect: String? = null,
    val info: String? = null
) : DataDtoInterface<FinishPaymentResponseBody> {
    /**
     * Positional arguments must keep the domain constructor's parameter order, because the
     * same-typed strings would swap silently.
     */
    override fun toModel(): FinishPaymentResponseBody =
        FinishPaymentResponseBody(operationId, errorCode, errorMessage, redirect, info)
}
