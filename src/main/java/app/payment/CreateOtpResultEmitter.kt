/*
 * Runs the bizone check for the OTP flow. It logs one analytics event before the check and one
 * more for success or failure. It then navigates to an SDK result carrying either the ok result or
 * the failure with its error.
 */
package app.payment

suspend fun FiResultEmitter.CreateOtpResultEmitter() {
    analytics.log(
        SpayAnalyticsEvent(
            SpayAnalyticsGroup.SC_BIZONE,
            SpayAnalyticsType.MERCHANT_VIEW,
            SpayAnalyticsElement.SC
        )
    )

    // repository and navigator must be the concrete implementations; these casts throw
    // ClassCastException otherwise.
    val result = (repository as BizoneRepositoryImpl).checkBizone()
    val sdkResult = if (result.isSuccess) {
        analytics.log(
            SpayAnalyticsEvent(
                SpayAnalyticsGroup.SC_GOOD_BIZONE,
                SpayAnalyticsType.MERCHANT_VIEW,
                SpayAnalyticsElement.SC
            )
        )
        CreateOtpSdkResultOk
    } else {
        analytics.log(
            SpayAnalyticsEvent(
                SpayAnalyticsGroup.SC_FAIL_BIZONE,
                SpayAnalyticsType.MERCHANT_VIEW,
                SpayAnalyticsElement.SC,
                result.error
            )
        )
        CreateOtpSdkResultFail(result.error)
    }
    (navigator as NavigatorImpl).navigate(SdkResultNavigationEvent(sdkResult))
}
