/*
 * Stand-in for the offers, coupons and favourites endpoints of the app's backend (GorodService), a part of
 * GorodApiStandIn's MockWebServer: partners 1..50 (the map's points are their trade points, one per partner,
 * same id), coupons 1..50 (coupon c belongs to partner p when c and p end in the same digit), the partner card's
 * coupons, deals (deal p of partner p, its details and its unique promo code, kept; the deals of goods categories are
 * GoodsStandIn's), linked partners (the next two ids), contacts, bonus terms and how to get the bonuses,
 * its place on the map (its trade point and its box, as the partners found by name on the map carry them), which a coupon's map shows of its partner;
 * coupons and their partners by heading (1: odd coupons, 2: even) and partner category (a partner's is id % 3 + 1), a partner's first 3 coupons with it;
 * the coupons the user likes (kept; an unknown coupon answers 404) and the favourites' coupon and partner pages.
 */
package backend

import okhttp3.mockwebserver.MockResponse
import kotlin.random.Random

internal class OffersStandIn(private val api: GorodApiStandIn) {

    /** The coupons the user likes, liked through coupons/{id}/favourite. */
    val favouriteCoupons = sortedSetOf<Long>()
    /** The promo code each deal gave the user (its first POST deals/{id}/coupon makes it). */
    val dealCodes = mutableMapOf<Long, String>()

    private fun couponsOf(partner: Long) = (1L..50L).filter { (it - 1) % 10 == (partner - 1) % 10 }

    /** The first partner coupon c belongs to (partners p and p + 10k share its coupons). */
    fun partnerOf(coupon: Long) = (coupon - 1) % 10 + 1

    fun coupon(id: Long) = mapOf("id" to id, "name" to "Coupon $id", "image" to api.picture("coupons/$id.png"), "favourited" to (id in favouriteCoupons),
        "price" to mapOf("old" to "${id * 200} ₽", "value" to "${id * 100} ₽", "currencies" to listOf("roubles")), "badge" to null, "cashback" to null)

    private fun partner(id: Long) = mapOf("id" to id, "name" to "Partner $id", "logo" to api.picture("partners/$id.png"), "favourited" to (id in api.favouritePartners),
        "presenceType" to listOf("offline"), "bonusPercent" to id % 5 + 1)

    fun contacts(id: Long) = mapOf("phone" to "+7495000%04d".format(id), "address" to "Tverskaya street, $id", "schedule" to "10:00-22:00",
        "metroStations" to listOf(mapOf("id" to id, "name" to "Station $id", "lines" to emptyList<Any>())), "updatable" to false, "nearestShopDistance" to 1250)

    /** Partner [id]'s box on the map, around its trade point. */
    private fun mapBox(id: Long) = (37.6 + id * 0.001).let { x -> mapOf("xMin" to x - 0.01, "yMin" to 55.74, "xMax" to x + 0.01, "yMax" to 55.76) }

    /** The days after a purchase that partner [id]'s bonuses come (7, 14 or 21). */
    private fun holdDays(id: Long) = id % 3 * 7 + 7

    /** How to get partner [id]'s bonuses: its steps (its earn terms' percent and hold), the card's opener button and the sheet's close. */
    fun howTo(id: Long) = mapOf("title" to "How to get bonuses at Partner $id", "openerBtn" to mapOf("label" to "Get bonuses", "type" to "modal"), "gotoBtnLabel" to "Got it",
        "items" to listOf(mapOf("icon" to "card", "name" to "Pay at Partner $id with the City card", "type" to "default"),
            mapOf("icon" to "circle", "name" to "${id % 5 + 1}% of the purchase comes back in bonuses", "type" to "default"),
            mapOf("icon" to "clock", "name" to "They come ${holdDays(id)} days after the purchase", "type" to "info")))

    fun answer(call: String, param: (String) -> String?): MockResponse? = with(api) {
        val m = Regex("(GET|POST|DELETE) (partners|coupons|deals|partners/map_data/trade_points)/(\\d+)(/.*)?").matchEntire(call)?.groupValues
        val id = m?.get(3)?.toLong()
        val known = id != null && id in 1L..50L
        val limit = param("limit")?.toIntOrNull() ?: 10
        val after = param("element_id")?.toLongOrNull()
        when (if (m != null) "${m[1]} ${m[2]}/{id}${m[4]}" else call) {
            "POST coupons/{id}/favourite", "DELETE coupons/{id}/favourite" -> when {
                !known -> error(404, "not_found", "No coupon $id")
                m[1] == "POST" -> { favouriteCoupons += id; favouriting() }
                favouriteCoupons.remove(id) -> favouriting()
                else -> error(404, "not_found", "Coupon $id is not a favourite")
            }
            "GET partners/{id}/coupons" -> if (!known) error(404, "not_found", "No partner $id") else couponsOf(id).let { all ->
                val ids = page(all, after, limit)
                ok("elements" to ids.map(::coupon), "hasMore" to (ids.lastOrNull() != all.last()), "total" to all.size)
            }
            "GET partners/{id}/deals" -> if (!known) error(404, "not_found", "No partner $id")
                else ok("elements" to listOf(id).filter { it != param("exclude_id")?.toLongOrNull() }
                    .map { mapOf("id" to it, "name" to "Deal of partner $it", "image" to picture("deals/$it.png"), "endAt" to "2099-01-01T00:00:00") })
            "GET deals/{id}" -> if (id != null && api.isGoodsDeal(id)) null else if (!known) error(404, "not_found", "No deal $id") else ok("id" to id, "name" to "Deal $id",
                "shortName" to "Deal $id", "type" to "basic", "presenceType" to listOf("online"), "couponType" to "unique", "hot" to false, "favourited" to false, "body" to "A discount at Partner $id",
                "startAt" to "2026-01-01T00:00:00", "endAt" to "2099-01-01T00:00:00", "bonusPercent" to id % 5 + 1, "partner" to partner(id), "images" to mapOf("page" to picture("deals/$id.png")),
                "couponModal" to mapOf("title" to "Your promo code", "subtitle" to "Name it at Partner $id", "alert" to null))
            "POST deals/{id}/coupon" -> if (!known || api.isGoodsDeal(id)) error(404, "not_found", "No coupon deal $id")
                else ok("coupon" to mapOf("value" to dealCodes.getOrPut(id) { "DEAL$id-%04d".format(Random.nextInt(10000)) }, "view" to "text", "image" to null))
            "GET partners/{id}/linked_partners" -> if (!known) error(404, "not_found", "No partner $id")
                else ok("elements" to listOf(id + 1, id + 2).filter { it <= 50 }.map(::partner), "hasMore" to false)
            "GET partners/{id}/contacts" -> if (!known) error(404, "not_found", "No partner $id") else ok(*contacts(id).toList().toTypedArray())
            "GET partners/{id}/bonuses/spend" -> if (!known) error(404, "not_found", "No partner $id")
                else ok("title" to "Spend bonuses", "body" to "Pay up to ${id % 5 + 1}0% with bonuses", "percent" to (id % 5 + 1) * 10, "btnLabel" to "OK")
            // the game's levels 1..3 with the user at 2 (as the profile has it): level n gets n / 2 of the partner's percent in the shops and
            // a point more on a purchase above 5 000 ₽; the bonuses come 7, 14 or 21 days after
            "GET partners/{id}/bonuses/earn" -> if (!known) error(404, "not_found", "No partner $id") else (id % 5 + 1).let { p ->
                fun level(n: Int) = mapOf("id" to n.toLong(), "name" to "Level $n", "experience" to (n - 1) * 100, "number" to n, "percent" to 0.0)
                ok("title" to "Earn bonuses", "body" to "$p% back in bonuses", "currentLevel" to level(2), "bonusValueType" to "percent",
                    "bonusConditions" to listOf(mapOf("id" to 1L, "name" to "In the shops"), mapOf("id" to 2L, "name" to "A purchase above 5 000 ₽")),
                    "bonusByLevel" to (1..3).map { n -> mapOf("level" to level(n), "percent" to p * n / 2.0,
                        "conditions" to mapOf("1" to mapOf("percent" to p * n / 2.0), "2" to mapOf("percent" to p * n / 2.0 + 1))) },
                    "hold" to mapOf("value" to "${holdDays(id)} days", "description" to "Bonuses come once Partner $id's return period is over"),
                    "rulesFile" to mapOf("url" to "https://citycard.example/partners/$id/rules.pdf", "name" to "Partner $id's bonus rules"))
            }
            "GET partners/{id}/map_bbox" -> if (!known) error(404, "not_found", "No partner $id") else ok(*mapBox(id).toList().toTypedArray())
            "GET partners/{id}/map_data" -> if (!known) error(404, "not_found", "No partner $id") else ok("clusters" to emptyList<Any>(), "points" to points(listOf(id), param))
            // a coupon's map: its partner's points, as the partner's own map answers them
            "GET coupons/{id}/map_bbox", "GET coupons/{id}/map_data" -> if (!known) error(404, "not_found", "No coupon $id") else answer("GET partners/${partnerOf(id)}${m[4]}", param)
            "GET search/map_data" -> param("query").orEmpty().trim().let { q ->
                val hits = (1L..50L).filter { "Partner $it".contains(q, true) }.take(param("limit")?.toIntOrNull() ?: 10)
                ok("searchId" to 9L, "elements" to hits.map { mapOf("id" to it, "type" to "partner", "name" to "Partner $it", "latitude" to 55.75,
                    "longitude" to 37.6 + it * 0.001, "mapBoundingBox" to mapBox(it)) })
            }
            "GET partners/map_data/trade_points/{id}" -> if (!known) error(404, "not_found", "No trade point $id")
                else ok("id" to id, "latitude" to 55.75, "longitude" to 37.6 + id * 0.001, "partner" to mapOf("id" to id, "name" to "Partner $id"),
                    *contacts(id).filterKeys { it in setOf("phone", "address", "schedule", "metroStations") }.toList().toTypedArray())
            "GET coupons", "GET coupons/partners" -> {
                val cats = param("partner_category_id").orEmpty().split(",").mapNotNull { it.toLongOrNull() }
                val heading = param("coupon_heading_id")?.toLongOrNull()
                val coupons = (1L..50L).filter { c -> (heading == null || c % 2 == heading % 2) && (cats.isEmpty() || partnerOf(c) % 3 + 1 in cats) }
                if (call == "GET coupons") page(coupons, after, limit).let { ids ->
                    ok("elements" to ids.map(::coupon), "hasMore" to (ids.isNotEmpty() && ids.last() != coupons.last()), "total" to coupons.size)
                } else coupons.map(::partnerOf).distinct().sorted().let { all -> page(all, after, limit).let { ids ->
                    ok("elements" to ids.map { p -> coupons.filter { partnerOf(it) == p }.let { mine -> mapOf("id" to p, "name" to "Partner $p", "logo" to picture("partners/$p.png"),
                        "coupons" to mapOf("elements" to mine.take(3).map(::coupon), "hasMore" to (mine.size > 3))) } }, "hasMore" to (ids.isNotEmpty() && ids.last() != all.last()), "total" to all.size)
                } }
            }
            "GET favourites/coupons" -> page(favouriteCoupons.toList(), after, limit).let { ids ->
                ok("title" to "Coupons", "total" to favouriteCoupons.size, "hasMore" to (ids.lastOrNull() != favouriteCoupons.lastOrNull()),
                    "elements" to ids.map(::coupon), "empty" to mapOf("title" to "No favourite coupons yet"))
            }
            "GET favourites/partners" -> page(api.favouritePartners.toList(), after, limit).let { ids ->
                ok("title" to "Partners", "total" to api.favouritePartners.size, "hasMore" to (ids.lastOrNull() != api.favouritePartners.lastOrNull()),
                    "elements" to ids.map(::partner), "empty" to mapOf("title" to "No favourite partners yet"))
            }
            else -> null
        }
    }

    /** The points of partners [ids] (each partner's trade point) that lie in the box a map request asks for. */
    fun points(ids: Iterable<Long>, param: (String) -> String?) = ids.filter { inBox(param, 55.75, 37.6 + it * 0.001) }
        .map { mapOf("id" to it, "latitude" to 55.75, "longitude" to 37.6 + it * 0.001, "partner" to partner(it)) }

    /** Whether a point lies in the box a map request asks for (x is the longitude). */
    private fun inBox(param: (String) -> String?, lat: Double, lon: Double) =
        lat in (param("y_min")?.toDoubleOrNull() ?: -90.0)..(param("y_max")?.toDoubleOrNull() ?: 90.0) &&
            lon in (param("x_min")?.toDoubleOrNull() ?: -180.0)..(param("x_max")?.toDoubleOrNull() ?: 180.0)

    private fun favouriting() = api.ok("favouritesCount" to favouriteCoupons.size + api.favouritePartners.size, "favouritedCouponsCount" to favouriteCoupons.size)
}
