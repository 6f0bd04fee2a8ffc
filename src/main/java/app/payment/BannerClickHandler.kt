/*
 * Turns each banner click into an OnHelperBannerClickedEvent posted on the event bus's dispatcher.
 */
package app.payment

class BannerClickHandler(
    private val eventBus: EventBus,
) : (ResultInfo) -> Unit {
    override fun invoke(bannerData: ResultInfo) {
        eventBus.eventDispatcher().post(OnHelperBannerClickedEvent(bannerData))
    }
}
