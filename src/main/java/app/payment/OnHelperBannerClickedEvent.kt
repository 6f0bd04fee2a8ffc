/*
 * Payment event that carries the ResultInfo of a clicked banner; BannerClickHandler posts it.
 */
package app.payment

data class OnHelperBannerClickedEvent(
    val bannerData: ResultInfo,
) : PaymentEvent()
