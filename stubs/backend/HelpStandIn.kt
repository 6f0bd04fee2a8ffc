/*
 * Stand-in for the app's backend (GorodService's server), help and chats part: the feedback form
 * (its categories, and a message checked like the server: a known category, a name, an e-mail and
 * a text within the length), the text pages by type or id, the support chat's metadata (its page
 * on this machine, the agreement the user accepts once, whether the user told their name, surname
 * and e-mail) and the contact center's status. Held and asked by GorodApiStandIn's dispatch.
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal class HelpStandIn(private val api: GorodApiStandIn) {

    private val categories = listOf("Troika card", "Bonuses", "Partners", "The app").mapIndexed { i, n -> mapOf("id" to i + 1L, "name" to n) }
    private val maxLength = 1000
    private val pages = listOf("rules" to "Terms of use", "privacy" to "Privacy policy", "oferta" to "Public offer", "about" to "About the app", "market_item" to "Terms of sale", "read_contacts" to "Access to contacts")
    /** The bodies of the pages that are not the city card's terms. */
    private val bodies = mapOf("read_contacts" to "<p>Allow access to your contacts to choose whom to send money to by phone from your address book instead of typing the number.</p>")
    private val chatAgreed = mutableSetOf<String>()
    /** The feedback messages received, as (category id, message). */
    val feedback = mutableListOf<Pair<Long, String>>()

    fun answer(call: String, param: (String) -> String?, user: GorodApiStandIn.User?): MockResponse? = with(api) {
        val (key, ids) = route(call)
        when (key) {
            "GET feedback/metadata" -> ok("title" to "Write to us", "message" to "We answer within a day", "categories" to categories, "commentMaxLength" to maxLength)
            "GET feedback/categories" -> ok("elements" to categories)
            "POST feedback" -> {
                val category = param("category_id")?.toLongOrNull()
                val message = param("message").orEmpty()
                when {
                    categories.none { it["id"] == category } -> error(400, "category_id", "Choose a topic")
                    param("name").isNullOrBlank() -> error(400, "name", "Enter your name")
                    !param("email").orEmpty().matches(Regex("[^@\\s]+@[^@\\s]+\\.\\w+")) -> error(400, "email", "Check the e-mail")
                    message.isBlank() || message.length > maxLength -> error(400, "message", "Write from 1 to $maxLength characters")
                    else -> { feedback += category!! to message; ok("information" to mapOf("title" to "Message sent",
                        "subtitle" to "We answer to ${param("email")} within a day", "buttons" to listOf(mapOf("label" to "Done", "primary" to true, "link" to mapOf("type" to "close"))))) }
                }
            }
            "GET pages/text" -> pages.indexOfFirst { it.first == param("type") }.takeIf { it >= 0 }?.let { textPage(it) } ?: error(404, "not_found", "No page ${param("type")}")
            "GET pages/text/{id}" -> pages.getOrNull((ids[0] - 1).toInt())?.let { textPage((ids[0] - 1).toInt()) } ?: error(404, "not_found", "No page ${ids[0]}")
            "GET chats/metadata" -> user?.let { u -> ok("url" to "${System.getProperty("gorod.api.url")}chats/page?uid=${u.uid}",
                "kycCompleted" to listOf("name", "surname", "email").all { !u.fields[it].isNullOrBlank() },
                "agreement" to mapOf("accepted" to (u.uid in chatAgreed), "page" to mapOf("name" to "Chat rules", "body" to "Be polite; the chat keeps its history"))) } ?: unauthorized()
            "POST chats/agreement" -> user?.let { chatAgreed += it.uid; ok() } ?: unauthorized()
            "GET chats/page" -> MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><h1>Support chat</h1><p>Hello, how can we help?</p></body></html>")
            "GET system/contact_center/status" -> ok("chatAvailable" to true)
            else -> null
        }
    }

    private fun textPage(i: Int) = api.ok("id" to i + 1L, "name" to pages[i].second, "body" to (bodies[pages[i].first] ?: "<p>${pages[i].second} of the city card</p>"))
}
