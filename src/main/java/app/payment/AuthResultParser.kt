/*
 * Turns a redirect Intent's URI query into an AuthParseResult, which succeeds only when a "code"
 * parameter exists and "state" equals expectedState. Callers set redirectUri and expectedState
 * before parseResult, and any call with intent data clears both, so each pair serves one parse.
 */
package app.payment

import android.content.Intent

internal class AuthResultParser {

    var redirectUri: String? = null
    var expectedState: String? = null

    fun parseResult(intent: Intent): AuthParseResult {
        val authParseResult = AuthParseResult()
        // With no data, the default result is returned and redirectUri and expectedState stay set
        // for a later call.
        if (intent.data == null) {
            return authParseResult
        }

        val state = intent.data?.getQueryParameter("state")

        val hasAuthSuccess =
            intent.data != null && intent.data?.getQueryParameter("code") != null && expectedState != null && expectedState.equals(
                state
            )
        authParseResult.isSuccess = hasAuthSuccess

        if (hasAuthSuccess) {
            authParseResult.state = state
            authParseResult.redirectUri = redirectUri
            authParseResult.code = intent.data?.getQueryParameter("code")
        } else {
            authParseResult.error =
                if (intent.data?.getQueryParameter("error") != null) {
                    intent.data?.getQueryParameter("error")
                } else {
                    // With no "error" parameter, a state equal to expectedState means the code was
                    // missing, so "internal_error"; otherwise "invalid_state".
                    if (expectedState.equals(
                            intent.data?.getQueryParameter("state")
                        )
                    ) {
                        "internal_error"
                    } else {
                        "invalid_state"
                    }
                }
            authParseResult.errorCode = intent.data?.getQueryParameter("error_code")
        }

        redirectUri = null
        expectedState = null
        return authParseResult
    }
}
