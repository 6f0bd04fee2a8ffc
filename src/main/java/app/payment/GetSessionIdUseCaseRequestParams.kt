/*
 * Pairs an authorization string with a session id request body as one value.
 */
package app.payment

import spay.sdk.domain.model.request.SessionIdRequestBody

internal data class GetSessionIdUseCaseRequestParams(val authorization: String, val sessionIdRequestBody: SessionIdRequestBody)
