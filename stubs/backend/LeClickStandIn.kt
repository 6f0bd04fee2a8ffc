/*
 * Stand-in for the le_click (restaurants) endpoints of the app's backend (GorodService), a part of
 * GorodApiStandIn's MockWebServer: categories 1..3, restaurants 1..12 (restaurant r in category (r - 1) % 3 + 1,
 * tags 1..4: tag t on the restaurants whose id t divides), filtered by category, tags and name and paged by
 * element_id, and on the map (restaurant r at 55.75, 37.6 + r / 1000) by category and box; a restaurant's short
 * card, details (a gallery of three pictures), distance and reviews (restaurant r has r % 4 reviews; the ones the user
 * sends are kept and listed first). Each category, restaurant, logo and reviewer has its own placeholder picture
 * (GorodApiStandIn.picture). The booking itself is GorodApiStandIn's partner block. Another id answers 404.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class LeClickStandIn(private val api: GorodApiStandIn) {

    val restaurants = 1L..12L
    val names = listOf("Pushkin", "Mari Vanna", "Twins", "Sakhalin", "White Rabbit", "Dr. Zhivago", "Selfie", "Grand Cru",
        "Uilliam's", "Horizont", "Erwin", "Chaihona")
    private val tags = listOf("Terrace", "Kids' menu", "Wine list", "Live music")
    private val sentReviews = mutableMapOf<Long, MutableList<Map<String, Any?>>>()

    private fun category(id: Long) = mapOf("id" to id, "name" to listOf("Russian", "European", "Asian")[(id - 1).toInt()], "image" to api.picture("leclick/categories/$id.png"))

    private fun metro(id: Long) = mapOf("id" to id, "name" to "Station $id", "latitude" to 55.75, "longitude" to 37.6, "lines" to listOf(mapOf("name" to "Line 1", "color" to "#E42313")))

    private fun restaurant(id: Long) = mapOf("id" to id, "name" to names[(id - 1).toInt()], "rating" to 4.0 + id % 10 / 10.0,
        "metroStation" to metro(id), "todaySchedule" to "12:00-23:00", "price" to "${1000 + id * 100} ₽", "cashback" to mapOf("bonuses" to id * 10), "image" to api.picture("leclick/restaurants/$id.png"))

    private fun reviews(id: Long) = sentReviews[id].orEmpty() + (1L..id % 4).map { mapOf("id" to id * 100 + it, "createdAt" to "2026-11-%02dT19:00:00".format(it),
        "user" to mapOf("name" to "Guest $it", "image" to api.picture("leclick/guests/$it.png")), "advantages" to listOf("Food"), "disadvantages" to emptyList<String>(),
        "comment" to "Visit $it to ${names[(id - 1).toInt()]}", "rating" to 4.5f) }

    private val complainReasons = listOf(mapOf("id" to 1L, "name" to "Insults"), mapOf("id" to 2L, "name" to "Spam"))

    fun answer(call: String, param: (String) -> String?): MockResponse? = with(api) {
        val m = Regex("(GET|POST) leclick/restaurants/(\\d+)(/details|/reviews|/geo|/reviews/metadata|/rate)?").matchEntire(call)?.groupValues
        val id = m?.get(2)?.toLong()
        if (id != null && id !in restaurants) return error(404, "not_found", "No restaurant $id")
        val limit = param("limit")?.toIntOrNull() ?: 10
        val after = param("element_id")?.toLongOrNull()
        when (if (m != null) "${m[1]} leclick/restaurants/{id}${m[3]}" else call) {
            "GET leclick/categories" -> ok("elements" to page((1L..3L).toList(), after, limit).map(::category), "hasMore" to false)
            "GET leclick/tags" -> ok("groups" to listOf(mapOf("id" to 1L, "name" to "Features",
                "tags" to tags.mapIndexed { i, t -> mapOf("id" to i + 1L, "name" to t, "icon" to null, "group" to mapOf("id" to 1L)) })))
            "GET leclick/restaurants/map_bbox" -> ok("xMin" to 37.6, "yMin" to 55.74, "xMax" to 37.62, "yMax" to 55.76)
            "GET leclick/restaurants/map_data" -> {
                val category = param("category_id")?.toLongOrNull()
                ok("clusters" to emptyList<Any>(), "points" to restaurants.filter { r -> (category == null || (r - 1) % 3 + 1 == category) &&
                    55.75 in (param("y_min")?.toDoubleOrNull() ?: -90.0)..(param("y_max")?.toDoubleOrNull() ?: 90.0) &&
                    37.6 + r * 0.001 in (param("x_min")?.toDoubleOrNull() ?: -180.0)..(param("x_max")?.toDoubleOrNull() ?: 180.0) }
                    .map { r -> mapOf("id" to r, "latitude" to 55.75, "longitude" to 37.6 + r * 0.001, "logo" to picture("leclick/logos/$r.png"), "address" to "Tverskaya street, $r") })
            }
            "GET leclick/restaurants" -> {
                val category = param("category_id")?.toLongOrNull()
                if (category != null && category !in 1L..3L) return error(404, "not_found", "No category $category")
                val tagIds = param("tag_id").orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }
                val query = param("query").orEmpty().trim()
                val all = restaurants.filter { r -> (category == null || (r - 1) % 3 + 1 == category) && tagIds.all { r % it == 0L }
                    && names[(r - 1).toInt()].contains(query, true) }
                val ids = page(all, after, limit)
                ok("elements" to ids.map(::restaurant), "hasMore" to (ids.isNotEmpty() && ids.last() != all.last()),
                    "searchId" to if (query.isEmpty()) null else 21L, "metadata" to mapOf("category" to category?.let(::category)),
                    "empty" to if (all.isEmpty()) mapOf("name" to "Nothing found", "body" to "Try other filters") else null)
            }
            "GET leclick/restaurants/{id}" -> ok("id" to id, "name" to names[(id!! - 1).toInt()], "logo" to picture("leclick/logos/$id.png"), "address" to "Tverskaya street, $id",
                "cashback" to mapOf("bonuses" to id * 10), "schedule" to "12:00-23:00", "todaySchedule" to "12:00-23:00", "distance" to id * 300.0,
                "phone" to "+7495100%04d".format(id), "latitude" to 55.75, "longitude" to 37.6 + id * 0.001)
            "GET leclick/restaurants/{id}/details" -> ok(*restaurant(id!!).toList().toTypedArray(), "logo" to picture("leclick/logos/$id.png"), "address" to "Tverskaya street, $id",
                "schedule" to "12:00-23:00", "distance" to (id * 300).toInt(), "phone" to "+7495100%04d".format(id), "site" to "https://restaurant$id.example",
                "latitude" to 55.75, "longitude" to 37.6 + id * 0.001, "about" to "${names[(id - 1).toInt()]}: a restaurant in the centre",
                "tags" to tags.indices.filter { id % (it + 1) == 0L }.map { mapOf("id" to it + 1L, "name" to tags[it], "icon" to null, "group" to mapOf("id" to 1L)) },
                "gallery" to (1..3).map { picture("leclick/gallery/$id-$it.png") }, "reviewsCount" to reviews(id).size, "bookingAllowed" to true, "reviewCommentMaxLength" to 500)
            "GET leclick/restaurants/{id}/reviews" -> reviews(id!!).let { all ->
                val ids = page(all.indices.map { it + 1L }, after, limit)
                ok("elements" to ids.map { all[(it - 1).toInt()] + ("id" to it) }, "hasMore" to (ids.isNotEmpty() && ids.last() != all.size.toLong()),
                    "reviewCommentMaxLength" to 500, "empty" to if (all.isEmpty()) mapOf("name" to "No reviews yet", "body" to "Be the first") else null)
            }
            "GET leclick/restaurants/{id}/geo" -> ok("distance" to id!! * 300.0)
            "GET leclick/restaurants/{id}/reviews/metadata" -> ok("title" to "Review of ${names[(id!! - 1).toInt()]}", "commentMaxLength" to 500)
            "POST leclick/restaurants/{id}/reviews" -> if (param("comment").isNullOrBlank() && param("advantage1") == null && param("disadvantage1") == null)
                error(400, "comment", "Write something about the restaurant")
                else { sentReviews.getOrPut(id!!) { mutableListOf() }.add(0, mapOf("createdAt" to "2026-12-17T12:00:00", "user" to mapOf("name" to "You"),
                    "advantages" to (1..9).mapNotNull { param("advantage$it") }, "disadvantages" to (1..9).mapNotNull { param("disadvantage$it") },
                    "comment" to param("comment"), "rating" to null)); ok() }
            "POST leclick/restaurants/{id}/rate" -> param("rating")?.toFloatOrNull()?.takeIf { it in 1f..5f }?.let { ok() } ?: error(400, "rating", "Rate from 1 to 5")
            "GET leclick/restaurants/reviews/complain/metadata" -> ok("title" to "What is wrong with the review?", "reasons" to complainReasons)
            else -> Regex("POST leclick/restaurants/(\\d+)/reviews/(\\d+)/complain").matchEntire(call)?.groupValues?.let { (_, restaurant, review) ->
                // a complaint names a review by the id the reviews answer serves (its place in the list) and one of the reasons
                if (restaurant.toLong() !in restaurants || review.toLong() !in 1..reviews(restaurant.toLong()).size) error(404, "not_found", "No review $review")
                else if (complainReasons.none { it["id"] == param("reason")?.toLongOrNull() }) error(400, "reason", "Choose a reason")
                else ok("microalert" to mapOf("title" to "Complaint sent", "body" to "We will check the review", "message" to null))
            }
        }
    }
}
