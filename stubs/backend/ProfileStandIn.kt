/*
 * Stand-in for the app's backend (GorodService's server), profile part: the profile form (its
 * fields from what the user stored, saved back with the same checks), the location settings, the
 * documents menu, the pay-by-QR token (a new one each time, valid 60 s, renewable after 10 s) and its picture, the call center's view of
 * the user, notifications (read and unread kept) and operations (by type, paged), the e-mail
 * confirmation letter, the photo upload, the region by position, the push token, levels (bought for
 * coins the user lacks), the profile summary and the chat's identity form (kyc), the phone change (a code sent to the new phone, then the phone is the user's), the
 * account deletion (the user and their sessions are gone), achievements, quest groups and the
 * avatar tab's lower part. For a signed-in user only (a guest answers 401). Held and asked by
 * GorodApiStandIn's dispatch.
 */
package backend

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

internal class ProfileStandIn(private val api: GorodApiStandIn) {

    private val regions = listOf(1L to "Moscow", 2L to "Moscow region")
    private val geo = mutableMapOf<String, Pair<Int, Int>>()
    private val achievements = listOf("First top-up" to 100, "Coupon hunter" to 40, "Explorer" to 0)
    private val questGroups = listOf("Getting started" to listOf("Fill in the profile", "Top up the Troika"), "Savvy" to listOf("Buy a coupon", "Scan a cheque"))
    private val paymentTokens = mutableMapOf<String, String>()
    private val read = mutableMapOf<String, MutableSet<Long>>()
    private val deviceTokens = mutableMapOf<String, String>()
    // a purchase's status (as the partner confirmed it) and the rows a tap on it shows: the order, the card, the status
    private val purchases = mapOf("Coupon at Partner 2" to ("approved" to "confirmed by the partner"), "Coffee at Partner 1" to ("pending" to "awaiting the partner's confirmation"),
        "Cinema at Partner 3" to ("declined" to "declined by the partner"))
    private val operations = listOf(Triple("gorod", "Welcome bonus", 100.0), Triple("troika", "Troika top-up", -500.0), Triple("quest", "Quest: Fill in the profile", 10.0),
        Triple("purchase", "Coupon at Partner 2", -200.0), Triple("purchase", "Coffee at Partner 1", -150.0), Triple("purchase", "Cinema at Partner 3", -450.0))
        .mapIndexed { i, (type, name, amount) -> mapOf("id" to 6L - i, "name" to name, "subtitle" to "Operation ${6 - i}",
            "createdAt" to "2026-12-1${6 - i}T10:00:00", "amount" to amount, "currency" to "RUB", "bonuses" to if (type == "gorod") 100.0 else 0.0, "experience" to 0.0,
            "status" to (purchases[name]?.first ?: "approved"), "type" to type, "footer" to (purchases[name]?.let { (_, state) -> listOf(
                mapOf("type" to "table", "text" to "Order", "value" to "No. 10${6 - i}"), mapOf("type" to "table", "text" to "Paid by", "value" to "Card •• 4242"),
                mapOf("type" to "space"), mapOf("type" to "string", "text" to "Status: ", "value" to state)) } ?: emptyList<Any>())) }

    private fun notes(u: GorodApiStandIn.User) = listOf("Welcome to the city card" to "profile", "Fill in your profile" to "profile_other",
        "New coupons at partners" to "bonus_plus").mapIndexed { i, (name, link) -> mapOf("id" to 3L - i, "name" to name, "brief" to "About: $name",
        "createdAt" to "2026-12-1${7 - i}T09:00:00", "readed" to ((3L - i) in read[u.uid].orEmpty()), "linkText" to "Open", "link" to mapOf("type" to link)) }

    fun answer(call: String, param: (String) -> String?, user: GorodApiStandIn.User?, body: String): MockResponse? = with(api) {
        // the picture of a user's latest token (the app's image loader asks for it without the user's session)
        Regex("GET payment_code/([\\w-]+)\\.png").matchEntire(call)?.groupValues?.get(1)?.let { t ->
            return if (t in paymentTokens.values) png(codePicture(t))
                else error(404, "not_found", "No code $t")
        }
        val (key, ids) = route(call)
        val handled = listOf("profile/edit/fields", "profile/edit/region", "profile/edit/settings", "profile/edit/phone", "profile/delete", "profile/other/docs",
            "profile/payment_token", "profile/call_center", "profile/main", "profile/edit/kyc", "profile/notifications", "profile/operations",
            "profile/edit/avatar", "profile/geoposition", "profile/manage_device_tokens", "profile/phonebook", "profile/levels", "confirm_email", "profile/avatar/bottom", "game/achievements", "game/quests")
        if (handled.none { key.substringAfter(' ').startsWith(it) }) return null
        val u = user ?: return unauthorized()
        fun field(name: String) = mapOf("readonly" to false, "value" to u.fields[name])
        // the phone as the settings' "+7 (###) ###-##-##" field takes it: its 10 digits after +7
        fun fields() = mapOf("phone" to mapOf("readonly" to false, "value" to u.phone.removePrefix("+7")), "name" to field("name"), "surname" to field("surname"),
            "patronymic" to field("patronymic"), "birthdate" to field("birthdate"),
            "email" to mapOf("confirmed" to false, "readonly" to false, "value" to u.fields["email"]),
            "sex" to mapOf("readonly" to false, "value" to u.fields["sex"]?.uppercase()?.takeIf { it == "MALE" || it == "FEMALE" }),
            "notifyBy" to u.notify, "notifyFrom" to mapOf("chat" to (u.fields["notify_from_chat"] == "1")),
            "regionId" to (u.fields["region_id"]?.toLong() ?: 1L), "regions" to regions.map { (id, n) -> mapOf("id" to id, "name" to n) })
        when (key) {
            "GET profile/edit/fields/metadata" -> ok(*fields().toList().toTypedArray())
            "POST profile/edit/fields" -> when {
                param("name")?.isBlank() == true -> error(400, "name", "Enter your name")
                param("email")?.let { it.isNotEmpty() && !it.matches(Regex("[^@\\s]+@[^@\\s]+\\.\\w+")) } == true -> error(400, "email", "Check the e-mail")
                param("birthdate")?.let { it.isNotEmpty() && !it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) } == true -> error(400, "birthdate", "Check the date")
                param("region_id")?.let { r -> regions.none { it.first.toString() == r } } == true -> error(400, "region_id", "No such region")
                else -> {
                    listOf("region_id", "surname", "name", "patronymic", "email", "birthdate", "sex", "notify_from_chat").forEach { k -> param(k)?.let { u.fields[k] = it } }
                    listOf("sms", "email", "push").forEach { k -> param("notify_by_$k")?.let { u.notify[k] = it == "1" } }
                    ok("metadata" to fields(), "microalert" to mapOf("title" to "Saved", "body" to null, "message" to "Profile saved"))
                }
            }
            "POST profile/edit/region" -> if (regions.any { it.first.toString() == param("region_id") }) { u.fields["region_id"] = param("region_id")!!; ok() }
                else error(400, "region_id", "No such region")
            "POST profile/edit/settings" -> {
                val allowed = param("geo_allowed")?.toIntOrNull()
                val enabled = param("geo_enabled")?.toIntOrNull()
                if (allowed !in 0..1 || enabled !in 0..1) error(400, "geo_allowed", "0 or 1") else { geo[u.uid] = allowed!! to enabled!!; ok() }
            }
            "GET profile/other/docs" -> ok("title" to "Documents", "elements" to listOf(
                mapOf("name" to "Terms of use", "icon" to null, "link" to mapOf("type" to "page", "symname" to "rules")),
                mapOf("name" to "Privacy policy", "icon" to null, "link" to mapOf("type" to "page", "symname" to "privacy")),
                mapOf("name" to "Offer", "icon" to null, "link" to mapOf("type" to "pdf", "url" to server.url("/docs/offer.pdf").toString()))))
            "POST profile/payment_token" -> ok("token" to paymentToken(u.uid))
            "GET profile/call_center" -> ok("elements" to contacts())
            "GET profile/call_center/attributes" -> ok("profile" to mapOf("uid" to u.uid, "phone" to u.phone, "name" to u.fields["name"], "email" to u.fields["email"]),
                "account" to mapOf("coins" to "40", "bonuses" to "${bonusesOf(u.uid)}"), "troika" to null, "adminUrl" to "https://admin.citycard.example/users/${u.uid}",
                "contactCenterPassword" to "4321", "regionName" to (regions.find { it.first.toString() == u.fields["region_id"] }?.second ?: "Moscow"), "levelNumber" to "2")
            "GET profile/main" -> ok("hasUnreadNotifications" to false, "account" to mapOf("availableBonuses" to bonusesOf(u.uid), "coins" to 40),
                "user" to mapOf("name" to (u.fields["name"] ?: ""), "surname" to u.fields["surname"], "email" to u.fields["email"], "avatar" to picture("a1f.png")),
                "game" to mapOf("currentLevelNumber" to 2, "nextLevelCoins" to 60))
            "POST profile/edit/kyc" -> when {
                param("name").isNullOrBlank() -> error(400, "name", "Enter your name")
                param("surname").isNullOrBlank() -> error(400, "surname", "Enter your surname")
                !param("email").orEmpty().matches(Regex("[^@\\s]+@[^@\\s]+\\.\\w+")) -> error(400, "email", "Check the e-mail")
                else -> { listOf("name", "surname", "email").forEach { u.fields[it] = param(it)!! }
                    ok("user" to mapOf("uid" to u.uid, "phone" to u.phone, "name" to u.fields["name"], "surname" to u.fields["surname"], "email" to u.fields["email"], "notifyBy" to u.notify)) }
            }
            "GET profile/notifications" -> notes(u).let { all ->
                val ids = page(all.map { it["id"] as Long }, param("element_id")?.toLongOrNull(), param("limit")?.toIntOrNull() ?: 10)
                ok("elements" to all.filter { it["id"] in ids }, "hasMore" to (ids.lastOrNull() != all.lastOrNull()?.get("id")))
            }
            "POST profile/notifications/read" -> { read.getOrPut(u.uid) { mutableSetOf() } += notes(u).map { it["id"] as Long }; ok() }
            "POST profile/notifications/{id}/read", "DELETE profile/notifications/{id}/read" -> if (notes(u).none { it["id"] == ids[0] }) error(404, "not_found", "No notification ${ids[0]}")
                else { read.getOrPut(u.uid) { mutableSetOf() }.run { if (key.startsWith("POST")) add(ids[0]) else remove(ids[0]) }; ok() }
            "GET profile/operations/metadata" -> ok("updatedAt" to "2026-12-17T10:00:00")
            "GET profile/operations" -> param("filter").orEmpty().split(",").filter(String::isNotBlank).let { types ->
                val all = operations.filter { types.isEmpty() || (if (it["type"] == "gorod") "credit" else it["type"]) in types }
                val ids = page(all.map { it["id"] as Long }, param("element_id")?.toLongOrNull(), param("limit")?.toIntOrNull() ?: 10)
                ok("elements" to all.filter { it["id"] in ids }, "hasMore" to (ids.lastOrNull() != all.lastOrNull()?.get("id")), "metadata" to mapOf("updatedAt" to "2026-12-17T10:00:00"))
            }
            "POST confirm_email/resend" -> u.fields["email"]?.let { ok("microalert" to mapOf("title" to "Letter sent", "body" to "Check $it", "message" to "Letter sent to $it")) }
                ?: error(400, "email", "Add an e-mail first")
            "POST profile/edit/avatar" -> if (!body.contains("Content-Type: image/")) error(400, "avatar", "Attach a photo")
                else { u.fields["avatar"] = picture("avatars/${u.uid}.jpg"); ok("user" to mapOf("avatar" to mapOf("avatar" to u.fields["avatar"]))) }
            "POST profile/geoposition" -> {
                val lat = param("latitude")?.toDoubleOrNull()
                val lon = param("longitude")?.toDoubleOrNull()
                if (lat == null || lon == null) error(400, "latitude", "No position")
                else (if (lat in 55.5..56.0 && lon in 37.3..37.9) 1L else 2L).let { r ->
                    ok("regionId" to r, "modal" to if (param("check_region") == "1" && r.toString() != (u.fields["region_id"] ?: "1"))
                        mapOf("title" to "You are in ${regions.first { it.first == r }.second}", "body" to "Change the region?", "buttons" to emptyList<Any>()) else null) }
            }
            "POST profile/manage_device_tokens" -> when (param("action")) {
                "add" -> param("device_token")?.takeIf(String::isNotBlank)?.let { deviceTokens[u.uid] = it; ok() } ?: error(400, "device_token", "No token")
                "remove" -> { deviceTokens.remove(u.uid); ok() }
                else -> error(400, "action", "add or remove")
            }
            "POST profile/phonebook" -> if (param("phone").isNullOrBlank()) error(400, "phone", "No numbers") else ok()
            // a level costs coins: the user's 40 coins buy none of the priced levels
            "POST profile/levels/{id}/buy" -> if (ids[0] !in 1L..3L) error(404, "not_found", "No level ${ids[0]}")
                else if (ids[0] <= 2L) error(400, "level", "This level is yours") else error(400, "coins", "Not enough coins: ${ids[0] * 100} needed")
            "GET profile/edit/phone/metadata" -> ok("title" to "New phone", "subtitle" to "Your number now is ${u.phone}", "note" to "We send a code to the new number")
            "POST profile/edit/phone", "POST profile/edit/phone/resend" -> newPhone(param("phone")).let { phone ->
                when {
                    phone == null -> error(400, "phone", "The phone has 10 digits")
                    phone == u.phone -> error(400, "phone", "This is your phone now")
                    phone in users -> error(400, "phone", "This phone belongs to another account")
                    key.endsWith("resend") && issuedCode(phone) == null -> error(400, "phone", "No code was sent to this phone")
                    else -> { sendCode(phone); if (key.endsWith("resend")) ok("title" to "Enter the code", "subtitle" to "Sent again to $phone", "onFail" to onFail) else ok() }
                }
            }
            "GET profile/edit/phone/confirm/metadata" -> newPhone(param("phone"))?.takeIf { issuedCode(it) != null }
                ?.let { ok("title" to "Enter the code", "subtitle" to "Sent to $it", "onFail" to onFail) } ?: error(400, "phone", "No code was sent to this phone")
            "POST profile/edit/phone/confirm" -> newPhone(param("phone"))?.takeIf { issuedCode(it) != null && issuedCode(it) == param("code") }?.let { phone ->
                codes.remove(phone)
                val moved = GorodApiStandIn.User(u.uid, phone, u.password).also { it.fields += u.fields; it.notify += u.notify }
                users.remove(u.phone); users[phone] = moved
                tokens.replaceAll { _, p -> if (p == u.phone) phone else p }
                ok("microalert" to mapOf("title" to "Phone changed", "body" to "Your phone is $phone", "message" to "Phone changed"))
            } ?: error(400, "code", "Wrong code")
            "GET profile/delete/metadata" -> ok("body" to "Your bonuses (${"%,d".format(java.util.Locale.US, bonusesOf(u.uid)).replace(',', ' ')}) and saved cards of ${u.phone} will be deleted for good")
            "POST profile/delete" -> { users.remove(u.phone); tokens.values.removeAll { it == u.phone }; ok() }
            "GET game/achievements" -> ok("elements" to achievements.mapIndexed { i, (n, p) -> mapOf("id" to i + 1L, "name" to n, "progress" to p, "image" to picture("achievements/${i + 1}.png"), "achieved" to (p == 100)) }
                .filter { param("completed") != "1" || it["achieved"] == true })
            "GET game/achievements/{id}" -> achievements.getOrNull((ids[0] - 1).toInt())?.let { (n, p) -> ok("id" to ids[0], "name" to n, "body" to "How to get \"$n\"",
                "image" to picture("achievements/${ids[0]}.png"), "message" to if (p == 100) "Achieved" else null, "progress" to mapOf("current" to p, "maximum" to 100)) }
                ?: error(404, "not_found", "No achievement ${ids[0]}")
            "GET game/quests/groups/expanded" -> ok("elements" to questGroups.mapIndexed { g, (name, quests) -> mapOf("id" to g + 1L, "name" to name,
                "questsCount" to "${quests.size}", "image" to picture("quests/${g + 1}.png"), "coins" to mapOf("current" to 0, "maximum" to quests.size * 10),
                "quests" to quests.mapIndexed { q, n -> mapOf("id" to (g + 1L) * 10 + q, "name" to n, "currentStage" to mapOf("name" to "Stage 1", "coins" to "10",
                    "progress" to mapOf("current" to 0, "maximum" to 1))) }) })
            "GET game/quests/{id}" -> questGroups.getOrNull((ids[0] / 10 - 1).toInt())?.second?.getOrNull((ids[0] % 10).toInt())?.let { n ->
                ok("id" to ids[0], "name" to n, "brief" to "$n to earn coins", "coins" to mapOf("current" to 0, "maximum" to 10),
                    "stages" to listOf(mapOf("name" to "Stage 1", "coins" to "10", "progress" to mapOf("current" to 0, "maximum" to 1))))
            } ?: error(404, "not_found", "No quest ${ids[0]}")
            "GET profile/avatar/bottom" -> ok("account" to mapOf("coins" to 40, "bonuses" to bonusesOf(u.uid), "expiringBonuses" to 50),
                "levels" to (1..3).map { n -> mapOf("id" to n.toLong(), "name" to "Level $n", "number" to "$n", "cashbackPercent" to "$n", "price" to "${n * 100}",
                    "isCurrent" to (n == 2), "purchased" to (n <= 2), "image" to picture("levels/$n.png"), "progress" to if (n <= 2) 100 else 0,
                    "button" to mapOf("label" to if (n == 2) "Current" else if (n < 2) "Passed" else "Buy", "state" to if (n == 2) "current" else if (n < 2) "purchased" else "disabled")) },
                "questGroups" to questGroups.mapIndexed { g, (name, quests) -> mapOf("id" to g + 1L, "name" to name, "questsCount" to "${quests.size}", "image" to picture("quests/${g + 1}.png"),
                    "coins" to mapOf("current" to 0, "maximum" to quests.size * 10)) },
                "achievements" to mapOf("totalCompleted" to achievements.count { it.second == 100 },
                    "elements" to achievements.mapIndexed { i, (n, p) -> mapOf("id" to i + 1L, "name" to n, "image" to picture("achievements/${i + 1}.png"), "progress" to p) }))
            else -> null
        }
    }

    /** A new pay-by-code token for [uid], which replaces the user's last one; its picture is at the stand-in. */
    fun paymentToken(uid: String) = UUID.randomUUID().toString().let { t ->
        paymentTokens[uid] = t
        mapOf("expire" to 60L, "image" to "${System.getProperty("gorod.api.url")}payment_code/$t.png", "updateTimeout" to 10L)
    }

    /** A PNG of the token's code: 16 x 16 modules, one a bit of the token's SHA-256, in a white margin. */
    private fun codePicture(t: String): java.awt.image.BufferedImage {
        val bits = java.security.MessageDigest.getInstance("SHA-256").digest(t.toByteArray())
        val picture = java.awt.image.BufferedImage(144, 144, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 144) for (y in 0 until 144) {
            val m = (y / 8 - 1) * 16 + (x / 8 - 1)
            val dark = x / 8 in 1..16 && y / 8 in 1..16 && (bits[m / 8].toInt() shr (m % 8) and 1) == 1
            picture.setRGB(x, y, if (dark) 0x000000 else 0xFFFFFF)
        }
        return picture
    }

    private fun newPhone(raw: String?) = raw.orEmpty().filter(Char::isDigit).takeIf { it.length in 10..11 }?.let { "+7" + it.takeLast(10) }

    internal fun contacts() = listOf(
        mapOf("name" to "Call us", "icon" to null, "type" to "call", "allowed" to true, "value" to "+70000000000", "important" to true),
        mapOf("name" to "Chat", "icon" to null, "type" to "chat", "allowed" to true, "value" to null, "important" to false),
        mapOf("name" to "E-mail", "icon" to null, "type" to "email", "allowed" to true, "value" to "support@citycard.example", "important" to false))
}
