/*
 * A UI event that carries the SDK auth response body.
 */
package app.payment

import spay.sdk.domain.model.response.SdkAuthResponseBody

data class SdkAuthResult(val sdkAuthResponseBody: SdkAuthResponseBody) : UiEvent()
