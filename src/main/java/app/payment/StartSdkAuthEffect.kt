/*
 * A UI event that carries an optional SID auth result and an auth method for starting SDK
 * authentication.
 */
package app.payment

import spay.sdk.domain.model.request.SdkAuthRequestBody

data class StartSdkAuthEffect(
    val sidAuthResultModel: SidAuthResultModel?,
    val authMethod: SdkAuthRequestBody.AuthMethod?
) : UiEvent () {
    /**
     * Printed as StartSdkAuth(...) with both fields.
     */
    override fun toString(): String =
        "StartSdkAuth(sidAuthResultModel=$sidAuthResultModel, authMethod=$authMethod)"
}
