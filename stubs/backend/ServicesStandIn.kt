/*
 * Stand-in for the services and Troika-binding endpoints of the app's backend (GorodService), a part of
 * GorodApiStandIn's MockWebServer: the Gorod card (its number from the user), partner services 1..3 (a signed-in
 * user's payment code, the profile's pay-by-code token; their partners are the user's favourites), web showcases
 * 1..3, the home-screen widget (the user's first saved Troika card), the saved cards' add and edit forms (a card keeps
 * the colour of the icon chosen), icons, deletion and order, the ways to write a top-up to the card,
 * and the binding of a Troika card to the user: a 10-digit number, then confirmation by the stations of the card's
 * last two visits (each card's own, from six stations) or by photos, after which the card is bound and its visits
 * are listed; the Troika card screen of a saved or bound card (its balance, buttons, menu and the saved cards); the metro Wi-Fi's ad-free month, bought once with 300 of the user's bonuses. A guest answers 401; a
 * wrong number, unknown stations or an unknown id answer errors.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class ServicesStandIn(private val api: GorodApiStandIn) {

    private val stations = listOf("Arbatskaya", "Kievskaya", "Kurskaya", "Park Kultury", "Sokol", "Tverskaya")
    /** The number each user asked to bind, awaiting confirmation. */
    private val pending = mutableMapOf<String, String>()
    /** The card each user has bound. */
    val bound = mutableMapOf<String, String>()
    /** The users who turned the metro Wi-Fi's ad-free month on. */
    val wifiOn = mutableSetOf<String>()
    private val wifiPrice = 300

    /** The station ids of a card's last two visits: the newest first. */
    private fun lastStations(number: String) = (number.last().digitToInt() % 6 + 1L).let { listOf(it, it % 6 + 1) }

    /** A bound card's 30 visits, newest (id 30) first: one a day, the newest two at its last stations. */
    private fun visits(number: String) = (30L downTo 1L).map { v ->
        val station = if (v > 28) lastStations(number)[(30 - v).toInt()] else v % 6 + 1
        mapOf("id" to v, "entryAt" to "2026-11-%02dT08:30:00".format(v), "name" to "Entry",
            "station" to mapOf("name" to stations[(station - 1).toInt()], "lines" to listOf(mapOf("color" to "#E42313"))))
    }

    private val signedInOnly = setOf("GET services/gorod", "GET troika/bind/next_step", "POST troika/bind", "POST troika/bind/confirm/by_stations",
        "POST troika/bind/confirm/by_photos", "GET troika/visits/history", "GET troika/visits", "GET services/wifi/confirmation", "POST services/wifi/process")

    private val writeMethods = listOf("nfc" to "With the phone (NFC)", "terminal" to "At a metro ticket machine",
        "ground_terminal" to "At a ground transport terminal", "turnstile" to "At a turnstile")
    private val iconColors = listOf("#2E7D32", "#1565C0", "#C62828", "#F9A825")

    private fun icon(id: Long) = mapOf("id" to id, "color" to iconColors[(id - 1).toInt()])
    /** The colour of the icon [id] the add and edit forms send (a saved card keeps its colour), or null for no such icon. */
    fun iconColor(id: String?) = id?.toIntOrNull()?.let { iconColors.getOrNull(it - 1) }

    /** A Troika card's 10 digits as the saved cards show them: 0001 234 567. */
    fun troikaNumber(digits: String) = "${digits.take(4)} ${digits.substring(4, 7)} ${digits.takeLast(3)}"

    /**
     * The Troika card screen (`troika/any`, `troika/{id}`, asked through GorodApiStandIn's Troika part): the card [id]
     * of the user's saved cards (any: the user's bound card, else the first saved one) with its status, balance,
     * write-the-top-up button and number (replaceable once bound), the screen's Top up button for that card, the
     * menu (trips, top-ups) and the saved cards with their Add button, two shown until expanded. No card: no card face.
     */
    fun troikaCard(uid: String, id: Long?) = with(api) {
        val cards = savedTroikas.getOrPut(uid) { mutableListOf() }
        val number = (if (id != null) cards.find { it["id"] == id }?.get("number")
            else bound[uid]?.let(::troikaNumber) ?: cards.firstOrNull()?.get("number"))?.toString()
        val digits = number?.replace(" ", "")
        ok("title" to "Troika", "bannerPlace" to null,
            "card" to number?.let { mapOf("number" to it, "statusName" to if (bound[uid] == digits) "Bound to you" else "Active",
                "tickets" to listOf(mapOf("title" to "Wallet", "name" to "Balance", "value" to "${(troikaBalances[digits] ?: 0f).toInt()} ₽")),
                "button" to mapOf("label" to "Write the top-up to the card", "link" to mapOf("type" to "troika_replenish_write_methods")),
                "canBeReplaced" to (bound[uid] == digits)) },
            "button" to mapOf("label" to "Top up", "link" to mapOf("type" to "troika_replenish_roubles", "objectId" to digits?.toLong())),
            "menu" to listOf("Trips" to "troika_visits_history", "Top-ups" to "troika_replenish_operations")
                .map { (name, type) -> mapOf("icon" to null, "name" to name, "link" to mapOf("type" to type)) },
            "savedTroika" to mapOf("title" to "My cards", "elements" to cards, "button" to mapOf("label" to "Add a card"),
                "expander" to mapOf("expandLabel" to "Show all", "collapseLabel" to "Hide", "visibleByDefault" to 2)))
    }

    private fun modal(title: String, body: String) = mapOf("title" to title, "body" to body,
        "buttons" to listOf(mapOf("label" to "OK", "primary" to true)))

    fun answer(call: String, param: (String) -> String?, uid: String?, phone: String?): MockResponse? = with(api) {
        val id = Regex("\\w+ (services/partner|services/showcase|troika/saved)/(\\d+)(/.*)?").matchEntire(call)?.groupValues?.get(2)?.toLong()
        val key = if (id != null) call.replace("/$id", "/{id}") else call
        if (uid == null && key in signedInOnly) return unauthorized()
        val limit = param("limit")?.toIntOrNull() ?: 20
        when (key) {
            "GET services/gorod" -> ok("title" to "Gorod card", "card" to mapOf("number" to phone!!.takeLast(10), "brief" to "Show the card at the checkout",
                "images" to mapOf("bar" to picture("bar/${phone.takeLast(10)}.png"), "qr" to null),
                "feedback" to mapOf("description" to "Something wrong with the card?", "btnLabel" to "Write to us")))
            "GET services/partner/{id}" -> if (id !in 1L..3L) error(404, "not_found", "No partner service $id")
                else ok("title" to "Pay at Partner $id", "description" to "Show the code at the checkout of Partner $id",
                    "card" to mapOf("number" to "%010d".format(id), "brief" to "Payment code", "paymentToken" to uid?.let(api.profileParts::paymentToken)),
                    "partners" to mapOf("elements" to api.favouritePartners.map { mapOf("id" to it, "name" to "Partner $it", "logo" to picture("partners/$it.png"), "favourited" to true) }, "hasMore" to false))
            "GET troika/saved/add/metadata" -> ok("title" to "New card", "icon" to icon(1), "nameNote" to "Up to 20 characters", "btnLabel" to "Add")
            "GET troika/saved/icons" -> ok("title" to "Card colour", "elements" to iconColors.indices.map { icon(it + 1L) })
            "GET troika/saved/{id}/edit/metadata", "POST troika/saved/{id}/delete", "POST troika/saved/{id}/order" -> {
                val cards = api.savedTroikas.getOrPut(uid ?: "guest") { mutableListOf() }
                val card = cards.find { it["id"] == id } ?: return error(404, "not_found", "No card $id")
                when (key.substringAfterLast("{id}/")) {
                    "edit/metadata" -> ok("title" to "Card", "number" to card["number"], "name" to card["name"], "nameNote" to "Up to 20 characters",
                        "icon" to icon(iconColors.indexOf(card["iconColor"]) + 1L), "btnLabel" to "Save")
                    "delete" -> { cards.remove(card); ok("elements" to cards, "button" to mapOf("label" to "Add a card")) }
                    else -> { cards.remove(card); cards.add(cards.indexOfFirst { it["id"] == param("prev_id")?.toLongOrNull() } + 1, card); ok() }
                }
            }
            "GET troika/replenish/write/methods" -> ok("title" to "Write the top-up to the card", "body" to "A top-up reaches the card once it is written",
                "writingMethods" to writeMethods.map { (type, name) -> mapOf("type" to type, "name" to name) })
            "GET troika/replenish/write/terminal", "GET troika/replenish/write/ground_terminal", "GET troika/replenish/write/turnstile" ->
                writeMethods.first { it.first == key.substringAfterLast('/') }.second.let { name -> ok("title" to name, "name" to name, "btnLabel" to "OK",
                    "howTo" to listOf("Hold the card to the reader", "Wait for the sound").map { mapOf("icon" to null, "body" to it) }) }
            "GET services/showcase/{id}" -> if (id !in 1L..3L) error(404, "not_found", "No showcase $id")
                else ok("url" to "https://showcase.citycard.example/$id", "openLinksInBrowser" to false)
            "GET widget" -> api.savedTroikas[uid]?.firstOrNull().let { card ->
                val number = card?.get("number")?.toString()?.replace(" ", "")
                when {
                    uid == null -> ok("card" to mapOf("title" to "Sign in to see your Troika", "state" to "unauthorized"),
                        "button" to mapOf("label" to "Sign in", "link" to mapOf("type" to "authorization")))
                    card == null -> ok("card" to mapOf("title" to "Add your Troika card", "state" to "blank"),
                        "button" to mapOf("label" to "Add", "link" to mapOf("type" to "troika")))
                    else -> ok("card" to mapOf("id" to card["id"], "title" to (card["name"] ?: card["number"]), "balance" to "${api.troikaBalances[number] ?: 0f} ₽",
                        "state" to if (bound[uid] == number) "confirmed" else "blank"),
                        "button" to mapOf("label" to "Top up", "link" to mapOf("type" to "troika_replenish_roubles")))
                }
            }
            "GET services/wifi/confirmation" -> ok("title" to "Confirmation", "name" to "No ads for a month", "price" to "$wifiPrice bonuses",
                "message" to "The bonuses are debited at once", "btnLabel" to "Pay with bonuses")
            "POST services/wifi/process" -> {
                // a finished purchase's OK returns to the card, as the result's close icon does; a failure's closes the result
                fun information(type: String, title: String) = mapOf("type" to type, "title" to title,
                    "buttons" to listOf(mapOf("label" to "OK", "link" to mapOf("type" to if (type == "success") "back_to_start" else "back"))))
                val balance = api.bonusesOf(uid!!)
                when {
                    uid in wifiOn -> error(400, "service", "Already on", "information" to information("failure", "No ads for a month is already on"))
                    balance < wifiPrice -> error(400, "bonuses", "Not enough bonuses", "information" to information("failure", "Not enough bonuses"))
                    else -> { api.bonuses[uid] = balance - wifiPrice; wifiOn += uid; ok("information" to information("success", "No ads for a month is on")) }
                }
            }
            "GET troika/bind/next_step" -> bound[uid]?.let { ok("modal" to modal("Card already bound", "Troika $it is bound to your account")) }
                ?: ok("nextStep" to "troika_bind")
            "POST troika/bind" -> param("number").orEmpty().replace(" ", "").let { n ->
                when {
                    !n.matches(Regex("\\d{10}")) -> error(400, "number", "The card number has 10 digits")
                    bound[uid] == n -> ok("nextStep" to "refresh")
                    else -> { pending[uid!!] = n; ok("nextStep" to "confirmation") }
                }
            }
            "GET troika/bind/confirm/by_stations/metadata" -> ok("subtitle" to "Name the stations of your last two trips")
            "GET troika/stations" -> ok("elements" to stations.mapIndexed { i, s -> mapOf("id" to i + 1L, "name" to s) })
            "POST troika/bind/confirm/by_stations" -> {
                val n = param("number")?.takeIf { it == pending[uid] } ?: return error(400, "number", "Enter the card number first")
                val named = listOfNotNull(param("station_id1")?.toLongOrNull(), param("station_id2")?.toLongOrNull())
                if (named.sorted() != lastStations(n).sorted()) error(400, "stations", "These are not the stations of the card's last trips")
                else { bound[uid!!] = n; pending -= uid; ok("modal" to modal("Card bound", "Troika $n is bound to your account")) }
            }
            "GET troika/bind/confirm/by_photos/metadata" -> ok("title" to "Confirm by photos", "subtitle" to "Photograph both sides of the card",
                "photos" to listOf("front", "back").map { mapOf("name" to "The card's $it", "symname" to it, "createPhotoBtnLabel" to "Take a photo",
                    "changePhotoBtnLabel" to "Retake", "camera" to null) }, "okBtnLabel" to "Send", "cancelBtnLabel" to "Cancel")
            "POST troika/bind/confirm/by_photos" -> if (param("number") != pending[uid]) error(400, "number", "Enter the card number first")
                else ok("modal" to modal("Photos sent", "We will check the photos of Troika ${param("number")} within a day"))
            "GET troika/visits/history", "GET troika/visits" -> {
                val all = bound[uid]?.let(::visits).orEmpty()
                val ids = all.map { -(it["id"] as Long) }.let { neg -> api.page(neg, param("element_id")?.toLongOrNull()?.let { -it }, limit) }.map { -it }
                ok("elements" to all.filter { it["id"] in ids }, "hasMore" to (ids.isNotEmpty() && ids.last() != 1L),
                    "metadata" to if (key.endsWith("history")) mapOf("totalVisitsCount" to all.size, "stationsCount" to all.map { it["station"] }.distinct().size,
                        "currentMonthVisitsCount" to 0, "note" to if (all.isEmpty()) "Bind a Troika card to see its trips" else null) else null)
            }
            else -> null
        }
    }
}
