/*
 * Bridges BiometricPrompt callbacks into a suspended coroutine. Each outcome may resume the
 * continuation with an AuthResult and records an analytics event through the shared
 * BiometricAuthContext. Resuming happens only while the continuation is active, so the first
 * outcome that resumes wins and later callbacks only send analytics. The failure counter lives in
 * the context, so it is shared by every callback built with that context.
 */
package app.payment;

public final class BiometricAuthCallback extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    public final kotlinx.coroutines.CancellableContinuation flow;
    public final BiometricAuthContext attempts;

    public BiometricAuthCallback(kotlinx.coroutines.CancellableContinuation continuation, BiometricAuthContext attempts) {
        this.flow = continuation;
        this.attempts = attempts;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        StringBuilder sb = new StringBuilder("Authentication error: ");
        sb.append((Object) errString);
        kotlinx.coroutines.CancellableContinuation continuation = this.flow;
        // Unlike a failed attempt, an error resumes the continuation at once without touching the
        // failure counter; the text is the fixed prefix followed by errString.
        AuthResult authResult = new AuthResult(sb.toString(), false, 1);
        if (continuation.isActive()) {
            continuation.resume(authResult, null);
        }
        this.attempts.analytics.track(new AnalyticsEvent(AnalyticsEventType.LC_FAIL_BIO_AUTH, ScreenType.PAY_VIEW, ResponseStatus.LC, null, null, null, null, 120));
    }

    @Override
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        BiometricAuthContext authContext = this.attempts;
        // Give up after the third failed attempt
        if (++authContext.failedAttempts >= 3) {
            kotlinx.coroutines.CancellableContinuation continuation = this.flow;
            AuthResult authResult = new AuthResult("Authentication failed", false, 1);
            if (continuation.isActive()) {
                continuation.resume(authResult, null);
            }
        }
        // Analytics is sent on every failed attempt. Attempts 1 and 2 only track the event,
        // attempt 3 also resumes, and attempt 4 finds the continuation inactive.
        authContext.analytics.track(new AnalyticsEvent(AnalyticsEventType.LC_FAIL_BIO_AUTH, ScreenType.PAY_VIEW, ResponseStatus.LC, null, null, null, null, 120));
    }

    @Override
    public final void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        BiometricAuthContext authContext = this.attempts;
        ((BiometricSettings) authContext.settings).authenticated = true;
        // The settings flag is set before resuming, so code that runs after the resume already
        // sees authenticated as true.
        kotlinx.coroutines.CancellableContinuation continuation = this.flow;
        AuthResult authResult = new AuthResult(null, true, 3);
        if (continuation.isActive()) {
            continuation.resume(authResult, null);
        }
        authContext.analytics.track(new AnalyticsEvent(AnalyticsEventType.LC_GOOD_BIO_AUTH, ScreenType.PAY_VIEW, ResponseStatus.LC, null, null, null, null, 120));
    }
}
