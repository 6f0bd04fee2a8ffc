/*
 * Stand-in for the profile's operation history of the app's backend (GorodService's profile/operations and
 * profile/operations/metadata), part of GorodApiStandIn: each signed-in user has three operations (a Troika
 * top-up, a coupon purchase, a quest reward), newest first, paged by element_id and limit and kept to the
 * types the filter names; a request without a signed-in user answers 401.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class OperationsStandIn(private val api: GorodApiStandIn) {

    private val operations = listOf(
        Triple(3L, "troika", "Troika top-up") to "2026-12-02T18:00:00",
        Triple(2L, "purchase", "Coupon purchase") to "2026-12-02T09:00:00",
        Triple(1L, "quest", "Quest reward") to "2026-12-01T10:00:00",
    ).map { (op, at) ->
        mapOf("id" to op.first, "type" to op.second, "name" to op.third, "subtitle" to "Operation ${op.first}", "createdAt" to at,
            "amount" to op.first * 100.0, "currency" to "RUB", "bonuses" to op.first.toDouble(),
            "experience" to if (op.second == "quest") 10.0 else 0.0, "status" to "approved")
    }

    fun answer(call: String, param: (String) -> String?, uid: String?): MockResponse? = with(api) {
        when (call) {
            "GET profile/operations" -> uid?.let {
                val types = param("filter")?.split(",")
                val kept = operations.filter { types == null || it["type"] in types }
                val after = param("element_id")?.toLong()
                val elements = kept.filter { after == null || (it["id"] as Long) < after }.take(param("limit")?.toInt() ?: 20)
                ok("elements" to elements, "hasMore" to (elements.lastOrNull() != kept.lastOrNull()), "metadata" to mapOf("updatedAt" to operations.first()["createdAt"]))
            } ?: unauthorized()
            "GET profile/operations/metadata" -> uid?.let { ok("updatedAt" to operations.first()["createdAt"]) } ?: unauthorized()
            else -> null
        }
    }
}
