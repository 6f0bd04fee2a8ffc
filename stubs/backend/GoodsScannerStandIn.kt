/*
 * Stand-in for the goods scanner's start of the app's backend (GorodService's scanner/start), part of
 * GorodApiStandIn: each signed-in user gets a scanner session token (kept, the same on a later start) and the
 * scanner's texts; a request without a signed-in user answers 401.
 */
package backend

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

internal class GoodsScannerStandIn(private val api: GorodApiStandIn) {

    /** Scanner session tokens by user id. */
    private val sessions = mutableMapOf<String, String>()

    fun answer(call: String, uid: String?): MockResponse? = with(api) {
        if (call != "POST scanner/start") return null
        uid ?: return unauthorized()
        ok("token" to sessions.getOrPut(uid) { UUID.randomUUID().toString() },
            "metadata" to mapOf("placeholder" to "Point the camera at a barcode or a cheque's QR code", "historyTooltip" to "Scanned goods appear here"))
    }
}
