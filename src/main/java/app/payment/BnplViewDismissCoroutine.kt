/*
 * Handles the user declining the BNPL view: it sends an analytics event, notifies feature handlers
 * with the BNPL type, then passes a marker effect.
 */
package app.payment

class BnplViewDismissCoroutine(
    private val presenter: BnplViewModel,
) {
    suspend fun run() {
        presenter.notifyAnalytics(
            AnalyticsEvent(
                AnalyticsAction.TOUCH_DECLINED_BY_USER,
                ScreenType.BNPL_VIEW,
                ProductLine.TOUCH
            )
        )
        presenter.featureHandlers.notifyFeatureHandlers(PaymentType.BNPL)
        presenter.effectHandler.handle(MarkerEffect(DefaultMarkerHolder, true))
    }
}
