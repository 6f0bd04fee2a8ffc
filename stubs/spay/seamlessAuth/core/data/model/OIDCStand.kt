// Stands in for the SberPay SDK (spay.seamlessAuth), which is not served here: only the members the code calls.
package spay.seamlessAuth.core.data.model

enum class OIDCStand(val url: String) {
    PROD("https://oidc.invalid/");

    companion object {
        @JvmStatic
        val actualOIDCStand: OIDCStand get() = PROD
    }
}
