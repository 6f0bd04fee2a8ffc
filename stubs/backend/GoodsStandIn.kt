/*
 * Stand-in for the goods (cashback scanner) endpoints of the app's backend (GorodService), a part of
 * GorodApiStandIn's MockWebServer: goods 1..20, the deals of goods categories 1..7 (deal k*10+n, n = 1..3, of
 * category k), each deal's goods, the scanned cheques 1..3 that scanner/cheques lists (cheque 2 earned no
 * cashback), the scanner's texts and the (empty) scan history, a product's card and its (empty) reviews with the
 * review form, and the goods the user likes (kept; liking an unknown product answers 404). Other ids answer 404.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class GoodsStandIn(private val api: GorodApiStandIn) {

    /** The goods the user likes, liked through scanner/goods/{id}/favourite. */
    val favouriteGoods = sortedSetOf<Long>()

    private fun product(id: Long) = mapOf("id" to id, "name" to "Product $id", "cashbackValue" to "${id % 5 + 1}%", "image" to null,
        "favourited" to (id in favouriteGoods), "specialOffer" to null)

    private fun deal(id: Long) = mapOf("id" to id, "name" to "Deal $id", "endAt" to "2099-01-01T00:00:00", "backgroundColor" to "#FFFFFF",
        "image" to null, "body" to "Cashback for the goods of deal $id", "btnLabel" to "Goods",
        "cashback" to mapOf("progress" to 0.5f, "min" to mapOf("bonuses" to "10", "threshold" to "100 ₽"),
            "medium" to mapOf("bonuses" to "50", "threshold" to "500 ₽"), "max" to mapOf("bonuses" to "100", "threshold" to "1000 ₽")),
        "conditions" to mapOf("title" to "Conditions", "items" to listOf("Scan the cheque")),
        "partner" to mapOf("id" to id % 50 + 1, "name" to "Partner ${id % 50 + 1}"))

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
            "GET deals/{id}/goods" -> if (id / 10 !in 1L..7L || id % 10 !in 1L..3L) error(404, "not_found", "No deal $id") else {
                val all = (1L..20L).filter { it % 3 == id % 3 }
                val ids = page(all, after, limit)
                ok("title" to "Goods of deal $id", "elements" to ids.map(::product), "hasMore" to (ids.lastOrNull() != all.last()))
            }
            "GET scanner/cheques/{id}" -> if (id !in 1L..3L) error(404, "not_found", "No cheque $id") else ok("id" to id,
                "purchasedAt" to "2026-12-0${id}T10:00:00", "title" to "Cheque $id", "amount" to "${id * 250} ₽",
                "bonuses" to if (id == 2L) null else "${id * 5}",
                "goods" to listOf(id, id + 1).map { mapOf("name" to "Product $it", "amount" to "${id * 125} ₽", "quantity" to "1",
                    "bonuses" to if (id == 2L) null else "${id * 5 / 2}", "message" to if (id == 2L) "No cashback for this product" else null) },
                "deals" to if (id == 2L) emptyList() else listOf(mapOf("name" to "Deal ${id * 10 + 1}", "logo" to null, "bonuses" to "${id * 5}", "message" to null)),
                "noCashbackLink" to if (id == 2L) "https://citycard.example/cashback" else null)
            "POST scanner/goods/{id}/favourite", "DELETE scanner/goods/{id}/favourite" -> when {
                id !in 1L..20L -> error(404, "not_found", "No product $id")
                m!![1] == "POST" -> { favouriteGoods += id; ok("favourited" to true) }
                else -> { favouriteGoods -= id; ok("favourited" to false) }
            }
            "GET scanner/goods/{id}/details" -> if (id !in 1L..20L) error(404, "not_found", "No product $id") else ok(*product(id).toList().toTypedArray(), "reviewsCount" to 0)
            "GET scanner/goods/{id}/reviews" -> if (id !in 1L..20L) error(404, "not_found", "No product $id") else ok("elements" to emptyList<Any>(),
                "metadata" to mapOf("addReviewBtnLabel" to "Write a review", "form" to mapOf("commentMaxLength" to 500, "btnLabel" to "Send")))
            "GET scanner/metadata" -> ok("placeholder" to "Point the camera at a barcode or a cheque's QR code", "tooltip" to "Scan goods to see their cashback",
                "historyTooltip" to "Your scans are here")
            "GET scanner/goods/scan" -> ok("elements" to emptyList<Any>(), "hasMore" to false,
                "empty" to mapOf("name" to "No scans yet", "body" to "Scan a product's barcode to see its cashback"))
            "GET favourites/goods" -> page(favouriteGoods.toList(), after, limit).let { ids ->
                ok("elements" to ids.map(::product), "hasMore" to (ids.lastOrNull() != favouriteGoods.lastOrNull()),
                    "empty" to mapOf("name" to "No favourite goods", "body" to "Like goods to find them here"))
            }
            else -> null
        }
    }
}
