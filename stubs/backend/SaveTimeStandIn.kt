/*
 * Stand-in for the save_time (grocery delivery) shop endpoints of the app's backend (GorodService), a part of
 * GorodApiStandIn's MockWebServer: categories 1..3 (subcategories k*10+1 and k*10+2), goods 1..12 (good g in
 * category (g - 1) % 3 + 1, subcategory ... + (g - 1) / 3 % 2 + 1, priced g * 60 ₽), their details, the goods
 * search by name, address suggestions by query and the chosen address, the user's cart 7 (items kept: add, +1, -1, remove, clear) and
 * the total to pay for it, where up to half the order may be paid in bonuses (at most 1200). The order itself and
 * its payment stay GorodApiStandIn's saveTime block (never paid). An unknown id answers 404.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class SaveTimeStandIn(private val api: GorodApiStandIn) {

    val cartId = 7L
    private val goods = 1L..12L
    private val names = listOf("Milk", "Bread", "Apples", "Cheese", "Coffee", "Rice", "Eggs", "Tea", "Bananas", "Butter", "Pasta", "Juice")
    private val streets = listOf("Tverskaya 1", "Tverskaya 7", "Arbat 10", "Lenina 5", "Mira 12")
    /** The delivery address the user chose. */
    var address = "Tverskaya 1"
    /** The cart: good id to quantity, in the order added. */
    val cart = linkedMapOf<Long, Int>()

    fun price(id: Long) = id * 60
    val cartTotal get() = cart.entries.sumOf { (g, q) -> price(g) * q }

    private fun item(g: Long) = mapOf("id" to g, "quantityLabel" to "${cart[g]} pcs", "amount" to "${price(g) * cart[g]!!} ₽",
        "available" to true, "goods" to mapOf("id" to g, "name" to names[(g - 1).toInt()], "price" to "${price(g)} ₽"))

    fun product(id: Long) = mapOf("id" to id, "name" to names[(id - 1).toInt()], "image" to null, "images" to emptyList<String>(),
        "price" to "${price(id)} ₽", "description" to "${names[(id - 1).toInt()]}, fresh", "packageName" to "1 pcs",
        "btnLabel" to "To cart", "cartItem" to cart[id]?.let { item(id) })

    fun short() = mapOf("id" to cartId, "itemsCount" to cart.values.sum(), "bonuses" to null,
        "button" to mapOf("label" to "Order for $cartTotal ₽", "disabled" to cart.isEmpty()),
        "empty" to if (cart.isEmpty()) mapOf("name" to "The cart is empty", "body" to "Add goods from the catalogue") else null)

    fun answer(call: String, param: (String) -> String?): MockResponse? = with(api) {
        val m = Regex("(GET|POST|DELETE) savetime/(goods|cart|categories)/(\\d+)(/.*)?").matchEntire(call)?.groupValues
        val id = m?.get(3)?.toLong() ?: 0L
        val limit = param("limit")?.toIntOrNull() ?: 10
        val after = param("element_id")?.toLongOrNull()
        fun changed(g: Long) = ok("cart" to short(), "goods" to product(g))
        when (if (m != null) "${m[1]} savetime/${m[2]}/{id}${m[4]}" else call) {
            "GET savetime/categories" -> ok("elements" to (1L..3L).map { mapOf("id" to it, "name" to "Category $it", "image" to null) })
            "GET savetime/categories/{id}/categories" -> if (id !in 1L..3L) error(404, "not_found", "No category $id")
                else ok("elements" to (1L..2L).map { mapOf("id" to id * 10 + it, "name" to "Subcategory ${id * 10 + it}", "image" to null) })
            "GET savetime/goods", "GET savetime/search/goods" -> {
                val category = param("category_id")?.toLongOrNull()
                val sub = param("subcategory_id")?.toLongOrNull()
                val all = goods.filter { g -> (category == null || (g - 1) % 3 + 1 == category) && (sub == null || ((g - 1) % 3 + 1) * 10 + (g - 1) / 3 % 2 + 1 == sub)
                    && names[(g - 1).toInt()].contains(param("query").orEmpty().trim(), true) }
                val ids = page(all, after, limit)
                ok("title" to (category?.let { "Category $it" } ?: "Goods"), "elements" to ids.map(::product), "hasMore" to (ids.isNotEmpty() && ids.last() != all.last()))
            }
            "GET savetime/goods/{id}/details" -> if (id in goods) ok(*product(id).toList().toTypedArray()) else error(404, "not_found", "No goods $id")
            "GET savetime/search/address" -> param("query").orEmpty().trim().let { q ->
                val found = streets.map { "Moscow, $it" }.filter { it.contains(q, true) }
                ok("elements" to found.mapIndexed { i, s -> mapOf("address" to s, "latitude" to "${55.75 + i * 0.01}", "longitude" to "37.6") },
                    "result" to if (found.isEmpty()) "error" else "success",
                    "message" to if (found.isEmpty()) mapOf("name" to "Address not found", "body" to "We deliver to Moscow only") else null)
            }
            "POST savetime/cart/add" -> param("goods_id")?.toLongOrNull()?.takeIf { it in goods }?.let { g -> cart[g] = (cart[g] ?: 0) + 1; changed(g) }
                ?: error(404, "not_found", "No goods ${param("goods_id")}")
            "POST savetime/cart/{id}/incr" -> if (id !in cart) error(404, "not_found", "No item $id in the cart") else { cart[id] = cart[id]!! + 1; changed(id) }
            "POST savetime/cart/{id}/decr" -> if (id !in cart) error(404, "not_found", "No item $id in the cart")
                else { if (cart[id] == 1) cart -= id else cart[id] = cart[id]!! - 1; changed(id) }
            "DELETE savetime/cart/{id}" -> if (cart.remove(id) == null) error(404, "not_found", "No item $id in the cart") else changed(id)
            "DELETE savetime/cart" -> cart.keys.toList().let { removed -> cart.clear(); ok("cart" to short(), "goodsList" to removed.map(::product)) }
            "POST savetime/delivery/address" -> param("address")?.takeIf { it.isNotBlank() }?.let { a -> address = a
                ok("delivery" to mapOf("address" to a, "nearestInterval" to "Today 18:00-20:00", "minOrderCost" to "500 ₽", "cost" to "99 ₽")) }
                ?: error(400, "address", "Choose the address")
            "GET savetime/cart" -> ok(*short().toList().toTypedArray(), "items" to cart.keys.map(::item))
            "POST savetime/order/check/total" -> {
                val bonuses = param("bonuses")?.toIntOrNull() ?: 0
                val max = minOf(cartTotal.toInt() / 2, 1200)
                when {
                    param("cart_id") != "$cartId" -> error(404, "not_found", "No cart ${param("cart_id")}")
                    cart.isEmpty() -> error(400, "cart_id", "The cart is empty")
                    bonuses !in 0..max -> error(400, "bonuses", "From 0 to $max bonuses")
                    else -> ok("confirmation" to mapOf("title" to "Confirm the order", "body" to "Cart $cartId: ${cart.values.sum()} goods",
                        "bonuses" to "$bonuses", "roubles" to "${cartTotal - bonuses + 99}",
                        "agreements" to listOf(mapOf("name" to "rules", "body" to "I accept the delivery rules"))))
                }
            }
            else -> null
        }
    }
}
