/*
 * Banner data exposed as ResultInfo, where title() returns deeplink and message() returns type.
 */
package app.payment

data class MajorHelperBannerItem(
    val header: String,
    val text: String,
    val deeplink: String,
    val iconUrl: String,
    val type: String,
) : ResultInfo {
    override fun title(): String = deeplink
    override fun message(): String = type
}
