/*
 * Carries the outcome of a finish-method call: the operation id, error details, status and
 * redirect data, and the values for the ACS step (termUrl, acsUrl, cReq).
 */
package modern.payments.ecomAndroid.data.dto

import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.response.FinishMethodResponseBody

class FinishMethodResponseBodyDto(
    val operationId: String,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val status: String? = null,
    val redirect: String? = null,
    val info: String? = null,
    val termUrl: String? = null,
    val acsUrl: String? = null,
    val cReq: String? = null
) : DataDtoInterface<FinishMethodResponseBody> {

    /**
     * Arguments are positional, so their order must match the domain constructor's parameters.
     * Most are String, so a mismatch would swap values without a compile error.
     */
    override fun toModel(): FinishMethodResponseBody =
        FinishMethodResponseBody(operationId, errorCode, errorMessage, status, redirect, info, termUrl, acsUrl, cReq)
}
