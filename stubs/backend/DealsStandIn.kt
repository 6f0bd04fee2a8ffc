/*
 * Stand-in for a deal's details of the app's backend (GorodService's deals/{id}), part of GorodApiStandIn:
 * deals 1..50 are basic online deals of the partner of the same id, ending in 2099; another id answers 404.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class DealsStandIn(private val api: GorodApiStandIn) {

    fun answer(call: String): MockResponse? = with(api) {
        val id = Regex("GET deals/(\\d+)").matchEntire(call)?.groupValues?.get(1)?.toLong() ?: return null
        if (id !in 1..50) return error(404, "not_found", "No deal $id")
        ok("id" to id, "name" to "Deal $id", "shortName" to "Deal $id", "type" to "basic", "presenceType" to listOf("online"),
            "couponType" to "none", "hot" to false, "startAt" to "2026-01-01T00:00:00", "endAt" to "2099-01-01T00:00:00",
            "body" to "Conditions of deal $id", "bonusPercent" to id,
            "partner" to mapOf("id" to id, "name" to "Partner $id", "available" to true))
    }
}
