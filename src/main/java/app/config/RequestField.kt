/*
 * Request field constants, each holding the camel-case field name used for it.
 */
package app.config

enum class RequestField(val fieldName: String) {
    IP("ip"),
    DEVICE_CATEGORY("deviceCategory"),
    /**
     * Names keep their exact casing, so lookups must match values such as sdkAppID and browserIP.
     */
    SDK_APP_ID("sdkAppID"),
    SDK_REFERENCE_NUMBER("sdkReferenceNumber"),
    SDK_TRANS_ID("sdkTransID"),
    SDK_MAX_TIMEOUT("sdkMaxTimeout"),
    SDK_ENC_DATA("sdkEncData"),
    SDK_EPHEM_PUB_KEY("sdkEphemPubKey"),
    DEVICE_RENDER_OPTIONS("deviceRenderOptions"),
    BROWSER_JAVA_ENABLED("browserJavaScriptEnabled"),
    BROWSER_USER_AGENT("browserUserAgent"),
    BROWSER_IP("browserIP"),
    CHALLENGE_WINDOW_SIZE("challengeWindowSize")
}
