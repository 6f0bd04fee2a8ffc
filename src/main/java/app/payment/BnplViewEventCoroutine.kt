/*
 * On invoke, records a BNPL view confirmation analytics event, enables the BNPL feature handler if
 * one is registered, then emits ShowOrderScreenEvent for MainRoute.
 */
package app.payment

class BnplViewEventCoroutine(val owner: BnplViewModel) {

    operator fun invoke() {
        owner.router.track(
            AnalyticsEvent(
                AnalyticsAction.TOUCH_CONFIRMED_BY_USER,
                ScreenType.BNPL_VIEW,
                ProductLine.TOUCH
            )
        )
        (owner.sdkState.handlers[FeatureType.BNPL] as FeatureHandler?)
            ?.handle(FeatureToggle(true))
        (owner.effectSink as EventChannelImpl)
            .emit(ShowOrderScreenEvent(MainRoute, false))
    }
}
