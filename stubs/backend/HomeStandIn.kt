/*
 * Stand-in for the app's backend (GorodService's server) and the radio's track server, home and
 * content part: the metro map (its SVG, stations by name, the user's stations, routes between two
 * stations), the home stories (training 1, poll 2, video 3: their slides, likes, answers and
 * progress), the radio's current track, the onboarding quiz (choice 1 of each question is right)
 * and training chats, the offline partner how-to, promo codes' info and a promo code activated through promo_codes/activate, and the expiring bonuses
 * write-off to a phone. For a signed-in user only (a guest answers 401), except the radio's track.
 * Held and asked by GorodApiStandIn's dispatch.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class HomeStandIn(private val api: GorodApiStandIn) {

    private val lines = listOf("Red" to "#E42313", "Green" to "#4FB04F", "Ring" to "#915133")
    private val stations by lazy { listOf("Arbatskaya", "Belorusskaya", "Kurskaya", "Paveletskaya", "Tverskaya", "Okhotny Ryad").mapIndexed { i, n ->
        val (line, color) = lines[i % 3]
        mapOf("id" to i + 1L, "svgId" to "st${i + 1}", "name" to n,
            "line" to mapOf("name" to line, "color" to color, "icon" to mapOf("width" to 16, "height" to 16, "url" to api.picture("line$line.png"))))
    } } // lazy: the icons' addresses are known once the server has started
    private val usedStations = mutableMapOf<String, MutableList<Long>>()
    private val chosenRoutes = mutableMapOf<String, String>()
    private val slidesDone = mutableSetOf<Pair<String, Long>>()
    private val slideLikes = mutableSetOf<Pair<String, Long>>()
    private val pollAnswers = mutableMapOf<Pair<String, Long>, String>()
    private val watched = mutableSetOf<Pair<String, String>>()
    private val quizAnswers = mutableMapOf<String, MutableSet<Long>>()
    private val chatsDone = mutableMapOf<String, MutableSet<Long>>()
    private val expiring = mutableMapOf<String, String?>()
    private val closedPromoCodes = mutableSetOf<Long>()

    fun answer(call: String, param: (String) -> String?, user: GorodApiStandIn.User?): MockResponse? = with(api) {
        val (key, ids) = route(call)
        if (key == "GET radio/microit/zharafm/fmgid/small.json") return json(200, mapOf("uniqueid" to "track-${System.currentTimeMillis() / 180_000}",
            "artist" to "Zhara Band", "title" to "Song ${System.currentTimeMillis() / 180_000 % 20 + 1}", "cover" to null, "cover_webp" to null,
            "last_modified" to System.currentTimeMillis() / 180_000 * 180))
        val part = key.substringAfter(' ').substringBefore('/')
        if (part !in setOf("metro_map", "trainings", "polls", "videos", "onboarding", "promo_codes", "expiring_bonuses") && key != "POST home/metro_map/last_route/disable") return null
        if (key == "GET onboarding") return null
        if (key.startsWith("POST onboarding/completed") || key in setOf("GET promo_codes/metadata", "GET promo_codes/archive", "POST promo_codes/activate")) return null
        val u = user ?: return unauthorized()
        val uid = u.uid
        fun station(id: Long?) = stations.find { it["id"] == id }
        when (key) {
            "GET metro_map" -> ok("map" to mapOf("hash" to "map-v1", "url" to "metro_map/map.svg"), "defaultBoundingBox" to mapOf("x" to 0f, "y" to 0f, "width" to 600f, "height" to 400f),
                "searchId" to 1L, "bannerMetadata" to emptyList<Any>())
            "GET metro_map/map.svg" -> MockResponse().setHeader("Content-Type", "image/svg+xml").setBody(stations.joinToString("", "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 600 400\">", "</svg>") {
                "<circle id=\"${it["svgId"]}\" cx=\"${it["id"] as Long * 90}\" cy=\"200\" r=\"8\"/>" })
            "GET metro_map/stations/search" -> ok("elements" to stations.filter { (it["name"] as String).contains(param("query").orEmpty(), true) })
            "GET metro_map/stations/used" -> ok("elements" to usedStations[uid].orEmpty().mapNotNull(::station).take(param("limit")?.toIntOrNull() ?: 5))
            "POST metro_map/routes", "POST metro_map/routes/widget" -> {
                val from = station(param("from_station_id")?.toLongOrNull()) ?: chosenRoutes[uid]?.let { station(it.substringBefore('-').toLong()) }
                val to = station(param("to_station_id")?.toLongOrNull()) ?: chosenRoutes[uid]?.let { station(it.substringAfter('-').toLong()) }
                if (from == null || to == null || from === to) return error(400, "to_station_id", "Choose two different stations")
                listOf(from["id"] as Long, to["id"] as Long).let { both -> usedStations.getOrPut(uid) { mutableListOf() }.run { removeAll(both); addAll(0, both) } }
                val route = metroRoute(from, to, chosenRoutes[uid] == "${from["id"]}-${to["id"]}")
                if (key.endsWith("widget")) ok("route" to route, "fromStation" to from, "toStation" to to) else ok("searchId" to 1L, "elements" to listOf(route))
            }
            "POST metro_map/routes/choose" -> param("route_id").orEmpty().let { r ->
                if (Regex("\\d+-\\d+").matches(r) && station(r.substringBefore('-').toLong()) != null && station(r.substringAfter('-').toLong()) != null) { chosenRoutes[uid] = r; ok() }
                else error(404, "route_id", "No route $r")
            }
            "POST home/metro_map/last_route/disable" -> { chosenRoutes.remove(uid); ok() }
            "GET trainings/{id}", "GET trainings/{id}/details" -> if (ids[0] != 1L) error(404, "not_found", "No training ${ids[0]}") else ok(
                "id" to 1L, "style" to "bg_img_plain_color", "completed" to (1L..3L).all { uid to it in slidesDone }, "slideTimeout" to 5,
                "lastCompletedNumber" to (1L..3L).count { uid to it in slidesDone }, "shareText" to "Story 1",
                "slides" to (1L..3L).map { s -> mapOf("id" to s, "completed" to (uid to s in slidesDone), "name" to "Story 1, slide $s", "body" to "How the app helps, part $s",
                    "textColor" to "#FFFFFF", "backgroundColor" to "#3F51B5", "liked" to (uid to s in slideLikes), "likesCount" to if (uid to s in slideLikes) 1 else 0,
                    "reward" to if (s == 3L) mapOf("value" to "10", "currency" to "coins") else null,
                    "button" to if (s == 3L) mapOf("label" to "Open Bonus+", "color" to "#FFFFFF", "textColor" to "#3F51B5", "style" to "solid", "link" to mapOf("type" to "bonus_plus")) else null) })
            "POST trainings/{id}/slides/{id}/completed", "POST trainings/{id}/slides/{id}/like", "DELETE trainings/{id}/slides/{id}/like" ->
                if (ids[0] != 1L || ids[1] !in 1L..3L) error(404, "not_found", "No slide ${ids[1]} in training ${ids[0]}")
                else if (key.endsWith("completed")) { slidesDone += uid to ids[1]; ok() }
                else { if (key.startsWith("POST")) slideLikes += uid to ids[1] else slideLikes -= uid to ids[1]; ok("likesCount" to if (uid to ids[1] in slideLikes) 1 else 0) }
            "GET polls/{id}" -> if (ids[0] != 2L) error(404, "not_found", "No poll ${ids[0]}") else ok("id" to 2L,
                "lastCompletedNumber" to (1L..2L).count { uid to it in pollAnswers },
                "questions" to (1L..2L).map { q -> mapOf("id" to q, "name" to "Question $q", "body" to if (q == 1L) "How do you pay for the metro?" else "What would you add?",
                    "textColor" to "#FFFFFF", "backgroundColor" to "#009688", "completed" to (uid to q in pollAnswers),
                    "multipleChoices" to mapOf("minCount" to 1, "maxCount" to if (q == 1L) 1 else 2, "allowed" to (q == 2L)),
                    "otherAnswer" to mapOf("name" to "Other", "value" to null, "allowed" to (q == 2L), "maxLength" to 100),
                    "choices" to (1L..3L).map { c -> mapOf("id" to c, "name" to if (q == 1L) listOf("Troika", "Bank card", "Phone")[(c - 1).toInt()] else "Feature $c",
                        "selected" to (pollAnswers[uid to q]?.split(",")?.contains("$c") == true)) },
                    "button" to mapOf("label" to "Answer", "color" to "#FFFFFF", "textColor" to "#009688", "style" to "solid")) })
            "POST polls/{id}/questions/{id}" -> when {
                ids[0] != 2L || ids[1] !in 1L..2L -> error(404, "not_found", "No question ${ids[1]} in poll ${ids[0]}")
                param("choice_id").isNullOrBlank() && param("other_answer").isNullOrBlank() -> error(400, "choice_id", "Choose an answer")
                ids[1] == 1L && param("choice_id").orEmpty().contains(",") -> error(400, "choice_id", "Choose one answer")
                else -> { pollAnswers[uid to ids[1]] = param("choice_id") ?: ""; ok() }
            }
            "GET videos/{id}" -> if (ids[0] != 3L) error(404, "not_found", "No video ${ids[0]}") else ok("id" to 3L, "youtubeId" to "video3", "images" to mapOf("magnit" to null))
            "POST videos/{id}/watch/start", "POST videos/{id}/watch/finish" -> if (ids[0] != 3L) error(404, "not_found", "No video ${ids[0]}")
                else { watched += uid to key.substringAfterLast('/'); ok() }
            "GET onboarding/quiz" -> ok("firstScreen" to mapOf("name" to "The quiz", "body" to "Three questions about the app", "nextBtnLabel" to "Start"),
                "finalScreen" to mapOf("name" to "Well done", "body" to "All 3 questions answered", "nextBtnLabel" to "Finish"),
                "questions" to (1L..3L).filter { it !in quizAnswers[uid].orEmpty() }.map { q -> mapOf("id" to q, "name" to "Question $q", "answerBtnLabel" to "Answer",
                    "nextBtnLabel" to "Next", "choices" to (1L..3L).map { c -> mapOf("id" to q * 10 + c, "name" to "Answer $c") }) })
            "POST onboarding/quiz/questions/{id}" -> when {
                ids[0] !in 1L..3L -> error(404, "not_found", "No question ${ids[0]}")
                param("choice_id") != "${ids[0] * 10 + 1}" -> error(400, "IncorrectAnswer", "Not quite: try another answer")
                else -> { quizAnswers.getOrPut(uid) { mutableSetOf() } += ids[0]; ok() }
            }
            "POST onboarding/quiz/completed" -> if (quizAnswers[uid].orEmpty().size == 3) ok() else error(400, "quiz", "Answer every question first")
            "GET onboarding/training" -> ok("title" to "How it works", "logo" to null, "quizCompleted" to quizCompleted(uid),
                "chats" to (1L..2L).map { c -> mapOf("id" to c, "completed" to (c in chatsDone[uid].orEmpty()), "btnLabel" to "Got it",
                    "messages" to listOf(mapOf("text" to if (c == 1L) "Top up your Troika here" else "Spend bonuses at partners", "image" to null))) })
            "POST onboarding/training/chats/{id}/completed" -> if (ids[0] in 1L..2L) { chatsDone.getOrPut(uid) { mutableSetOf() } += ids[0]; ok() }
                else error(404, "not_found", "No chat ${ids[0]}")
            "GET onboarding/offline_partner_howto" -> ok("title" to "How to pay at a partner", "footnote" to "Bonuses come within a day", "gotoBtnLabel" to "To the partners",
                "items" to listOf(mapOf("icon" to "qr", "name" to "Show the QR code at the till", "type" to "default"), mapOf("icon" to "card", "name" to "Pay by your card", "type" to "info")),
                "openerBtn" to mapOf("label" to "How it works", "type" to "modal", "link" to null))
            "GET promo_codes/info" -> ok("title" to "About promo codes", "body" to "You have ${activated.size} activated codes. Enter a code from a partner to get bonuses")
            "GET promo_codes/{id}", "POST promo_codes/{id}/close" -> activated.getOrNull((ids[0] - 1).toInt())?.let { code ->
                if (key.startsWith("POST")) { closedPromoCodes += ids[0]; ok() }
                else ok("logo" to null, "name" to code, "subtitle" to "Activated", "body" to "Promo code $code gives 100 bonuses",
                    "statusName" to if (ids[0] in closedPromoCodes) "Used" else "Active", "durationName" to "30 days",
                    "prize" to mapOf("type" to "bonuses", "value" to "100", "expiredAt" to "2027-01-31T23:59:59"),
                    "actions" to listOf(mapOf("name" to "Spend the bonuses", "icon" to null, "link" to mapOf("type" to "bonus_plus"))),
                    "button" to mapOf("label" to "Close", "link" to mapOf("type" to "close")))
            } ?: error(404, "not_found", "No promo code ${ids[0]}")
            "GET expiring_bonuses" -> expiring[uid].let { phone -> ok("title" to "Expiring bonuses", "name" to "Write off to your phone",
                "subtitle" to "Bonuses about to expire go to your phone's balance", "alert" to if (phone == null) "50 bonuses expire soon" else null,
                "status" to mapOf("name" to if (phone != null) "On" else "Off", "enabled" to (phone != null), "value" to if (phone != null) "enabled" else "disabled"),
                "phone" to mapOf("label" to "Phone", "value" to (phone ?: u.phone)),
                "agreement" to mapOf("name" to "offer", "required" to true, "default" to false, "body" to "I accept the offer", "links" to emptyList<Any>()),
                "button" to mapOf("label" to if (phone != null) "Turn off" else "Turn on", "primary" to true, "proceed" to true)) }
            "GET expiring_bonuses/phone/metadata" -> ok("title" to "Phone", "subtitle" to "The bonuses go to this phone", "btnLabel" to "Save",
                "phone" to mapOf("label" to "Phone", "value" to (expiring[uid] ?: u.phone)))
            "GET expiring_bonuses/write_off/disable/confirmation" -> ok("title" to "Turn off the write-off?", "body" to "Expiring bonuses will be lost",
                "buttons" to listOf(mapOf("label" to "Turn off", "primary" to true, "proceed" to true), mapOf("label" to "Keep", "primary" to false, "proceed" to false)))
            "POST expiring_bonuses/phone", "POST expiring_bonuses/write_off/enable" -> param("phone").orEmpty().filter(Char::isDigit).let { digits ->
                if (digits.length !in 10..11) return error(400, "phone", "The phone has 10 digits")
                val phone = "+7" + digits.takeLast(10)
                if (key.endsWith("phone")) { if (uid in expiring) expiring[uid] = phone; ok() }
                else { expiring[uid] = phone; ok("information" to mapOf("type" to "success", "title" to "Write-off is on", "subtitle" to "Expiring bonuses go to $phone",
                    "phone" to phone, "logic" to "regular", "buttons" to listOf(mapOf("label" to "Done", "primary" to true, "link" to mapOf("type" to "back"))))) }
            }
            "POST expiring_bonuses/write_off/disable" -> if (expiring.remove(uid) == null) error(400, "status", "The write-off is off")
                else ok("information" to mapOf("type" to "success", "title" to "Write-off is off", "logic" to "regular",
                    "buttons" to listOf(mapOf("label" to "Done", "primary" to true, "link" to mapOf("type" to "back")))))
            else -> null
        }
    }

    /** Whether [uid] has answered every question of the onboarding quiz (GET onboarding marks its step done). */
    fun quizCompleted(uid: String?) = quizAnswers[uid].orEmpty().size == 3

    private fun metroRoute(from: Map<String, Any>, to: Map<String, Any>, chosen: Boolean): Map<String, Any?> {
        val stops = ((from["id"] as Long) - (to["id"] as Long)).let { if (it < 0) -it else it }.toInt()
        return mapOf("id" to "${from["id"]}-${to["id"]}", "duration" to stops * 3 * 60, "transfersCount" to if (from["line"] == to["line"]) 0 else 1,
            "path" to listOf(from["svgId"], to["svgId"]), "chosen" to chosen,
            "details" to listOf(mapOf("line" to from["line"], "firstStation" to mapOf("name" to from["name"], "note" to null),
                "lastStation" to mapOf("name" to to["name"], "note" to null), "timeline" to mapOf("duration" to stops * 3 * 60, "start" to 0))))
    }
}
