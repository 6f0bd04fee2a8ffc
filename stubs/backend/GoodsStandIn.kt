/*
 * Stand-in for the goods (cashback scanner) endpoints of the app's backend (GorodService), a part of
 * GorodApiStandIn's MockWebServer: goods 1..20, the deals of goods categories 1..7 (deal k*10+n, n = 1..3, of
 * category k, a goods deal of partner (k*10+n - 1) % 50 + 1), their cards and each deal's goods, the scanned
 * cheques 1..3 that scanner/cheques lists (cheque 2 earned no cashback), the scanner's texts, its cheque form (a sum; a
 * form sent with one is answered with a result modal, with or without a scan's token) and the (empty) scan
 * history, a product's card with its facts, its related goods (the other goods of its deals: 4 on the card, all in full screen), its rating (the user's rating from 1 to 5, kept) and reviews with the review form (the
 * reviews the user sends are kept and listed first; one without advantages, disadvantages or comment is refused), and
 * the goods the user likes (kept; liking an unknown product answers 404), and the goods search by name (search 13). Other ids answer 404.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class GoodsStandIn(private val api: GorodApiStandIn) {

    /** The goods the user likes, liked through scanner/goods/{id}/favourite. */
    val favouriteGoods = sortedSetOf<Long>()
    /** The user's rating of each product they rated, and the reviews they sent, newest first. */
    private val ratings = mutableMapOf<Long, Int>()
    private val reviews = mutableMapOf<Long, MutableList<Map<String, Any?>>>()

    /** Whether [id] is the deal of a goods category (the others are OffersStandIn's). */
    fun isDeal(id: Long) = id / 10 in 1L..7L && id % 10 in 1L..3L

    private fun rating(id: Long) = mapOf("value" to (ratings[id] ?: 4).toDouble(), "count" to if (id in ratings) 1 else 0,
        "ratedAt" to if (id in ratings) "2026-12-17T12:00:00" else null, "userValue" to ratings[id])

    private fun product(id: Long) = mapOf("id" to id, "name" to "Product $id", "cashbackValue" to "${id % 5 + 1}%", "image" to api.picture("goods/$id.png"),
        "favourited" to (id in favouriteGoods), "specialOffer" to null)

    /** Product [id]'s facts: the short ones the card shows side by side, and the long ones listed below them. */
    private fun information(id: Long) = mapOf(
        "short" to listOf("Weight" to "${id * 50} g", "Energy" to "${100 + id * 7} kcal", "Shelf life" to "${id % 6 + 1} mo")
            .map { (name, value) -> mapOf("name" to name, "value" to value) },
        "full" to listOf("Brand" to "Brand ${(id - 1) % 5 + 1}", "Country" to listOf("Russia", "Belarus", "Kazakhstan")[(id % 3).toInt()],
            "Composition" to "Ingredients of product $id", "Storage" to "At ${id % 4 + 2}–${id % 4 + 8} °C")
            .map { (name, value) -> mapOf("name" to name, "value" to value) })

    private fun deal(id: Long) = mapOf("id" to id, "name" to "Deal $id", "endAt" to "2099-01-01T00:00:00", "backgroundColor" to "#FFFFFF",
        "image" to api.picture("deals/$id.png"), "body" to "Cashback for the goods of deal $id", "btnLabel" to "Goods",
        "cashback" to mapOf("progress" to 0.5f, "min" to mapOf("bonuses" to "10", "threshold" to "100 ₽"),
            "medium" to mapOf("bonuses" to "50", "threshold" to "500 ₽"), "max" to mapOf("bonuses" to "100", "threshold" to "1000 ₽"),
            "message1" to "Buy for 250 ₽ more", "message2" to "and get 50"),
        "conditions" to mapOf("title" to "Conditions", "items" to listOf("Scan the cheque")),
        "partner" to mapOf("id" to (id - 1) % 50 + 1, "name" to "Partner ${(id - 1) % 50 + 1}", "logo" to api.picture("partners/${(id - 1) % 50 + 1}.png"), "available" to true))

    /** The goods of deal [id]; a product's related goods are those of its deals, the same rule by the product's id. */
    private fun dealGoods(id: Long) = (1L..20L).filter { it % 3 == id % 3 }

    fun answer(call: String, param: (String) -> String?): MockResponse? = with(api) {
        val m = Regex("(GET|POST|DELETE) (scanner/cheques|scanner/goods|deals)/(\\d+)(/.*)?").matchEntire(call)?.groupValues
        val id = m?.get(3)?.toLong() ?: 0L
        val limit = param("limit")?.toIntOrNull() ?: 10
        val after = param("element_id")?.toLongOrNull()
        when (if (m != null) "${m[1]} ${m[2]}/{id}${m[4]}" else call) {
            "GET scanner/deals" -> param("goods_category_id")?.toLongOrNull()?.takeIf { it in 1L..7L }?.let { k ->
                val all = (1L..3L).map { k * 10 + it }
                val ids = page(all, after, limit)
                ok("elements" to ids.map(::deal), "hasMore" to (ids.lastOrNull() != all.last()),
                    "metadata" to mapOf("category" to mapOf("id" to k, "name" to "Category $k")))
            } ?: error(404, "not_found", "No goods category ${param("goods_category_id")}")
            "GET deals/{id}" -> if (!isDeal(id)) null else deal(id).let { d -> ok("id" to id, "name" to d["name"], "type" to "goods", "endAt" to d["endAt"], "images" to mapOf("page" to d["image"]),
                "body" to d["body"], "conditions" to d["conditions"], "partner" to d["partner"], "presenceType" to listOf("online"), "hot" to false,
                "goodsDealParams" to mapOf("cashback" to d["cashback"], "rules" to mapOf("name" to "Rules of the deal", "file" to null), "btnLabel" to "Scan a cheque")) }
            "GET deals/{id}/goods" -> if (!isDeal(id)) error(404, "not_found", "No deal $id") else {
                val all = dealGoods(id)
                val ids = page(all, after, limit)
                ok("title" to "Goods of deal $id", "elements" to ids.map(::product), "hasMore" to (ids.lastOrNull() != all.last()))
            }
            "GET scanner/cheques/{id}" -> if (id !in 1L..3L) error(404, "not_found", "No cheque $id") else ok("id" to id,
                "purchasedAt" to "2026-12-0${id}T10:00:00", "title" to "Cheque $id", "amount" to "${id * 250}",
                "bonuses" to if (id == 2L) "0" else "${id * 5}",
                "goods" to listOf(id, id + 1).map { mapOf("name" to "Product $it", "amount" to "${id * 125}", "quantity" to "1",
                    "bonuses" to if (id == 2L) null else "${id * 5 / 2}", "message" to if (id == 2L) "No cashback for this product" else null) },
                "deals" to if (id == 2L) emptyList() else listOf(mapOf("name" to "Deal ${id * 10 + 1}", "logo" to null, "bonuses" to "${id * 5}", "message" to null)),
                "noCashbackLink" to if (id == 2L) "https://citycard.example/cashback" else null)
            "POST scanner/goods/{id}/favourite", "DELETE scanner/goods/{id}/favourite" -> when {
                id !in 1L..20L -> error(404, "not_found", "No product $id")
                m!![1] == "POST" -> { favouriteGoods += id; ok("favourited" to true) }
                else -> { favouriteGoods -= id; ok("favourited" to false) }
            }
            "GET scanner/goods/{id}/details" -> if (id !in 1L..20L) error(404, "not_found", "No product $id") else ok(*product(id).toList().toTypedArray(),
                "reviewsCount" to reviews[id].orEmpty().size, "rating" to rating(id), "information" to information(id))
            "GET scanner/goods/{id}/related" -> if (id !in 1L..20L) error(404, "not_found", "No product $id") else
                ok("title" to "Similar products", "elements" to dealGoods(id).filter { it != id }.take(if (param("fullscreen") == null) 4 else 20).map(::product))
            "GET scanner/goods/{id}/reviews" -> if (id !in 1L..20L) error(404, "not_found", "No product $id") else reviews[id].orEmpty().let { all ->
                val ids = page(all.indices.map { it + 1L }, after, limit)
                ok("elements" to ids.map { all[(it - 1).toInt()] + ("id" to it) },
                    "metadata" to mapOf("addReviewBtnLabel" to "Write a review", "form" to mapOf("commentMaxLength" to 500, "btnLabel" to "Send")))
            }
            "POST scanner/goods/{id}/rate" -> when {
                id !in 1L..20L -> error(404, "not_found", "No product $id")
                param("rating")?.toIntOrNull() !in 1..5 -> error(400, "rating", "Rate from 1 to 5")
                else -> { ratings[id] = param("rating")!!.toInt(); ok("rating" to rating(id), "microalert" to mapOf("title" to "Thanks for the rating")) }
            }
            "POST scanner/goods/{id}/reviews" -> when {
                id !in 1L..20L -> error(404, "not_found", "No product $id")
                param("comment").isNullOrBlank() && param("advantage1") == null && param("disadvantage1") == null -> error(400, "comment", "Write something about the product")
                else -> { reviews.getOrPut(id) { mutableListOf() }.add(0, mapOf("createdAt" to "2026-12-17T12:00:00", "user" to mapOf("name" to "You"),
                    "rating" to ratings[id]?.toFloat(), "advantages" to (1..9).mapNotNull { param("advantage$it") },
                    "disadvantages" to (1..9).mapNotNull { param("disadvantage$it") }, "comment" to param("comment")))
                    ok("microalert" to mapOf("title" to "Review sent", "body" to "Thanks for the review of Product $id")) }
            }
            "GET scanner/metadata" -> ok("placeholder" to "Point the camera at a barcode or a cheque's QR code", "tooltip" to "Scan goods to see their cashback",
                "historyTooltip" to "Your scans are here",
                "chequeForm" to mapOf("title" to "Cheque details", "fields" to listOf(mapOf("label" to "Sum", "type" to "float", "name" to "s")), "btnLabel" to "Send"))
            "POST scanner/cheques/form" -> if (param("s").isNullOrBlank()) error(400, "s", "Enter the sum") else
                ok("modal" to mapOf("title" to "Cheque sent", "body" to "The cheque of ${param("s")} ₽ is being checked", "btnLabel" to "OK"))
            "GET scanner/goods/scan" -> ok("elements" to emptyList<Any>(), "hasMore" to false,
                "empty" to mapOf("name" to "No scans yet", "body" to "Scan a product's barcode to see its cashback"))
            "GET search/goods" -> (1L..20L).filter { product(it)["name"].toString().contains(param("query").orEmpty().trim(), true) }.let { all ->
                val ids = page(all, after, limit)
                ok("elements" to ids.map(::product), "hasMore" to (ids.isNotEmpty() && ids.last() != all.last()), "searchId" to 13L,
                    "empty" to mapOf("name" to "Nothing found", "body" to "Try another product's name"))
            }
            "GET favourites/goods" -> page(favouriteGoods.toList(), after, limit).let { ids ->
                ok("elements" to ids.map(::product), "hasMore" to (ids.lastOrNull() != favouriteGoods.lastOrNull()),
                    "empty" to mapOf("name" to "No favourite goods", "body" to "Like goods to find them here"))
            }
            else -> null
        }
    }
}
