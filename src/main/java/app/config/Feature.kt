/*
 * Feature flags, each mapped to a string name; some names differ from the constant, such as
 * BINDING to payWithBinding.
 */
package app.config

enum class Feature(val featureName: String) {
    SPAY("spay"),
    RESULT_VIEW("resultView"),
    ENABLE_LOGGING("enableLogging"),
    REFRESH_TOKEN("refreshToken"),
    RETRIES("retries"),
    SSL("ssl"),
    SHOW_SAVE_BINDING("showSaveBinding"),
    SBP("sbp"),
    BINDING("payWithBinding"),
    NEW_CARD("payByNewCard"),
    CLICKSTREAM_METRICS("clickStream");
}
