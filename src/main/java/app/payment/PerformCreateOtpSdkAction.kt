/*
 * Screen action carrying an effect lambda to run for OTP creation.
 */
package app.payment

internal data class PerformCreateOtpSdkAction(
    internal val effect: () -> Unit
) : ScreenAction()
