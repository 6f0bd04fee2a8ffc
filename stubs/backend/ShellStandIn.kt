/*
 * Stand-in for the app's backend (GorodService's server), the start and the main screen's shell:
 * the app rating (offered to a signed-in user at the third main start, until rated or put off;
 * rated 1..5 with its token, a low rating's form), the main screens' intros (cashback and profile, once
 * per user, until completed or closed; slide likes), analytics events, banner views, the app check
 * and the log upload (a zip in the multipart field "file1"). Held and asked by GorodApiStandIn's
 * dispatch. [route] is the one way these files read a path: ids become {id}.
 */
package backend

import okhttp3.mockwebserver.MockResponse

/** The call with each numeric path segment as {id}, and those ids in order: "GET polls/7" -> ("GET polls/{id}", [7]). */
internal fun route(call: String): Pair<String, List<Long>> =
    call.replace(Regex("/\\d+(?=/|$)"), "/{id}") to Regex("/(\\d+)(?=/|$)").findAll(call).map { it.groupValues[1].toLong() }.toList()

internal class ShellStandIn(private val api: GorodApiStandIn) {

    internal val ratingAsks = mutableMapOf<String, Int>()
    private val ratingTokens = mutableMapOf<String, String>()
    private val rated = mutableSetOf<String>()
    /** The ratings sent, as (uid, rating), and the low ratings' form answers, as (uid, choice ids). */
    val ratings = mutableListOf<Pair<String, String>>()
    private val introScreens = mapOf("cashback" to (101L to "screen_text_image"), "profile" to (102L to "modal_text_image"))
    private val introsDone = mutableSetOf<Pair<String, Long>>()
    private val likes = mutableSetOf<Pair<String, Long>>()
    /** The analytics events sent, as "category/action/label". */
    val events = mutableListOf<String>()
    val bannerViews = mutableListOf<Pair<Long, String?>>()
    val logUploads = mutableListOf<Int>()

    fun answer(call: String, param: (String) -> String?, user: GorodApiStandIn.User?, body: String): MockResponse? = with(api) {
        val (key, ids) = route(call)
        val uid = user?.uid
        when (key) {
            "GET system/rate_app" -> uid?.let {
                val asks = (ratingAsks[it] ?: 0).plus(1).also { n -> ratingAsks[it] = n }
                val token = if (asks >= 3 && it !in rated) "rate-$it-$asks".also { t -> ratingTokens[t] = it } else null
                ok("rateApp" to token?.let { t -> rateApp(t) })
            } ?: unauthorized()
            "POST system/rate_app/rate", "POST system/rate_app/postpone", "POST system/rate_app/form" -> {
                val of = ratingTokens[param("token").orEmpty()]
                val rating = param("rating")?.toIntOrNull()
                when {
                    of == null -> error(400, "token", "This rating was not asked for")
                    key.endsWith("rate") && rating !in 1..5 -> error(400, "rating", "Rate from 1 to 5")
                    key.endsWith("form") && param("choice_id").isNullOrBlank() && param("other_answer").isNullOrBlank() -> error(400, "choice_id", "Choose an answer")
                    else -> {
                        if (!key.endsWith("postpone")) ratings += of to (param("rating") ?: param("choice_id") ?: param("other_answer")!!)
                        rated += of; ok()
                    }
                }
            }
            "GET splash_screen/main" -> uid?.let {
                val intro = introScreens[param("screen")]?.takeIf { (id) -> (it to id) !in introsDone }
                ok("splashScreen" to intro?.let { (id, view) -> mapOf("id" to id, "view" to view, "showProgress" to true,
                    "slides" to (1L..2L).map { s -> mapOf("id" to id * 10 + s, "name" to "What's new ${param("screen")} $s", "body" to "A new feature",
                        "liked" to ((it to id * 10 + s) in likes), "likesCount" to if ((it to id * 10 + s) in likes) 1 else 0,
                        "button" to if (s == 2L) mapOf("label" to "Got it", "link" to mapOf("type" to "close")) else null) }) })
            } ?: unauthorized()
            "POST splash_screen/{id}/completed", "POST splash_screen/{id}/close" -> introScreens.values.find { it.first == ids[0] }?.let {
                uid?.let { u -> introsDone += u to ids[0]; ok() } ?: unauthorized()
            }
            "POST splash_screen/{id}/slides/{id}/like", "DELETE splash_screen/{id}/slides/{id}/like" -> introScreens.values.find { it.first == ids[0] && ids[1] / 10 == ids[0] }?.let {
                uid?.let { u -> if (key.startsWith("POST")) likes += u to ids[1] else likes -= u to ids[1]; ok() } ?: unauthorized()
            }
            "POST stat/event" -> if (param("category").isNullOrBlank() || param("action").isNullOrBlank()) error(400, "action", "An event needs its category and action")
                else { events += "${param("category")}/${param("action")}/${param("label").orEmpty()}"; ok() }
            "POST banners/{id}/view" -> if (ids[0] in 1L..30L) { bannerViews += ids[0] to param("place"); ok() } else error(404, "not_found", "No banner ${ids[0]}")
            // the app is current and the service is up: nothing to tell the user
            "POST system/app/check" -> ok("modal" to null)
            "POST system/app/logs" -> if (!body.contains("name=\"file1\"") || !body.contains("application/zip")) error(400, "file1", "Attach the logs archive")
                else { logUploads += body.length; ok() }
            else -> null
        }
    }

    private fun rateApp(token: String) = mapOf("token" to token, "experience" to 10L,
        "rating" to mapOf("title" to "Do you like the app?", "subtitle" to "Rate it and get %points", "rateBtnLabel" to "Rate", "postponeBtnLabel" to "Later"),
        "form" to mapOf("title" to "What went wrong?", "subtitle" to "Choose what to improve and get %points", "btnLabel" to "Send", "minChoicesCount" to 1, "maxChoicesCount" to 3,
            "otherAnswer" to mapOf("allowed" to true, "name" to "Other"), "choices" to listOf("Speed", "Design", "Top-up").mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n) }),
        "final" to mapOf("title" to "Thank you!", "subtitle" to "Your answer helps", "body" to "", "btnLabel" to "Close"))
}
