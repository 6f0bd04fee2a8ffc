package app.payment;

/**
 * Turns biometric prompt callbacks into one AuthResult and logs analytics for every outcome.
 */
public final class BiometricAuthCallback extends m.b_2.a_2 {
    public final aw.p_2 flow;
    public final BiometricAuthContext attempts;

    public BiometricAuthCallback(aw.p_2 continuation, BiometricAuthContext attempts) {
        this.flow = continuation;
        this.attempts = attempts;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        StringBuilder sb = new StringBuilder("Authentication error: ");
        sb.append((Object) errString);
        aw.p_2 continuation = this.flow;
        AuthResult authResult = new AuthResult(sb.toString(), false, 1);
        // Only an active continuation gets the result, so a later callback does not resume it
        // again.
        if (continuation.isActive()) {
            continuation.h(authResult, null);
        }
        // Errors are tracked even when the continuation has already finished.
        this.attempts.analytics.track(new AnalyticsEvent(AnalyticsEventType.LC_FAIL_BIO_AUTH, ScreenType.PAY_VIEW, ResponseStatus.LC, null, null, null, null, 120));
    }

    @Override
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        BiometricAuthContext authContext = this.attempts;
        // Give up after the third failed attempt
        if (++authContext.failedAttempts >= 3) {
            aw.p_2 continuation = this.flow;
            AuthResult authResult = new AuthResult("Authentication failed", false, 1);
            if (continuation.isActive()) {
                continuation.h(authResult, null);
            }
        }
        // Every failure is tracked, including those before the limit.
        authContext.analytics.track(new AnalyticsEvent(AnalyticsEventType.LC_FAIL_BIO_AUTH, ScreenType.PAY_VIEW, ResponseStatus.LC, null, null, null, null, 120));
    }

    @Override
    public final void onAuthenticationSucceeded(m.b_2.b_3 result) {
        super.onAuthenticationSucceeded(result);
        BiometricAuthContext authContext = this.attempts;
        ((BiometricSettings) authContext.settings).authenticated = true;
        aw.p_2 continuation = this.flow;
        AuthResult authResult = new AuthResult(null, true, 3);
        if (continuation.isActive()) {
            continuation.h(authResult, null);
        }
        authContext.analytics.track(new AnalyticsEvent(AnalyticsEventType.LC_GOOD_BIO_AUTH, ScreenType.PAY_VIEW, ResponseStatus.LC, null, null, null, null, 120));
    }
}
