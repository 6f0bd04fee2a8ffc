/*
 * A CardListResult case wrapping one session id response body, with data-class equality and copy
 * over that body.
 */
package app.payment

import spay.sdk.domain.model.response.SessionIdResponseBody

internal data class SessionIdResult(val sessionIdResponseBody: SessionIdResponseBody) : CardListResult()
