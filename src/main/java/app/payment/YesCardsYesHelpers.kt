/*
 * Banner source that returns its stored banner list unchanged.
 */
package app.payment

internal data class YesCardsYesHelpers(
    private val bannerData: ArrayList<BannerData>) : YesCardsBase() {

    override fun getBanners(): List<BannerData?> = bannerData
}
