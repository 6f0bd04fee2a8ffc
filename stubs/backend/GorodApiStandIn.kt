/*
 * Stand-in for the app's backend (https://api.citycard.example/v1.7.2/, GorodService), which can't
 * be had here: an okhttp3 MockWebServer on this machine that answers the endpoints of the start,
 * the sign-in (and the start of a registration), the data part's banner clicks, links and tooltips,
 * the market's orders (payment results always unpaid), the Troika top-up (always unpaid), search, facilities, promo codes and cashback
 * in the shapes the app's DTOs parse, computed from the request. start() points the app at it
 * (ru.drarerex.repo.di.ApiUrls' properties). Other endpoints answer 404 until the
 * parts that call them add theirs. A part's answers may stand in a file of their own beside this
 * one (a class this dispatcher holds and asks in dispatch), built on ok/error/unauthorized: the
 * shell's (ShellStandIn), the sign-up's (AuthStandIn), home content's (HomeStandIn), the
 * profile's (ProfileStandIn) and help's (HelpStandIn).
 */
package backend

import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class GorodApiStandIn : Dispatcher() {

    internal class User(val uid: String, val phone: String, var password: String? = null) {
        val fields = mutableMapOf<String, String>()
        val notify = mutableMapOf("email" to false, "push" to false, "sms" to false)
    }

    internal val server = MockWebServer().also { it.dispatcher = this }
    internal val shell = ShellStandIn(this)
    private val auth = AuthStandIn(this)
    private val homeContent = HomeStandIn(this)
    internal val profileParts = ProfileStandIn(this)
    private val help = HelpStandIn(this)
    private val market = MarketStandIn(this)
    private val offers = OffersStandIn(this)
    private val goods = GoodsStandIn(this)
    private val services = ServicesStandIn(this)
    private val leClick = LeClickStandIn(this)
    private val saveTimeShop = SaveTimeStandIn(this)
    private val subscriptionCards = SubscriptionStandIn(this)
    private val random = SecureRandom()
    internal val codes = mutableMapOf<String, String>()
    private val confirmed = mutableSetOf<String>()
    internal val users = mutableMapOf<String, User>()
    internal val tokens = mutableMapOf<String, String>()
    private val banners = setOf(1L, 2L, 3L)
    /** The Troika card bound to each user's bank card (by uid), the number whose binding asked for a strategy, and the
     *  numbers whose strategy the bank confirmed (either choice: each identifies the client who asked). */
    private val bankTroikas = mutableMapOf<String, String>()
    private val bankTroikaAsked = mutableMapOf<String, String>()
    private val bankTroikaConfirmed = mutableSetOf<String>()
    /** Whether Troika card [number] is bound to a bank card or its strategy was confirmed (the bank signs its client in by it: BankStandIn). */
    @Synchronized
    fun isBankTroika(number: String) = number in bankTroikas.values || number in bankTroikaConfirmed
    private val links = mapOf("support" to "https://citycard.example/support", "offer" to "https://citycard.example/offer")

    /** Whether deal [id] is a goods category's (GoodsStandIn's) rather than a partner's (OffersStandIn's). */
    internal fun isGoodsDeal(id: Long) = goods.isDeal(id)
    /** The search ids the searches handed out (FAQ, facilities, map, Bonus+, goods, le_click, then the global search's). */
    private val searchIds = mutableSetOf(5L, 7L, 9L, 11L, 13L, 21L)
    /** The clicks on found objects the app reported, as (search id, object id, object type), in order. */
    val searchClicks = mutableListOf<Triple<Long, Long, String?>>()
    /** The banner clicks the app reported, as (banner id, place), in order. */
    val bannerClicks = mutableListOf<Pair<Long, String?>>()
    /** The market's orders, newest first (GET orders pages them by element_id). */
    private val orders = listOf(3L to "2026-12-02T18:00:00", 2L to "2026-12-02T09:00:00", 1L to "2026-12-01T10:00:00").map { (id, at) ->
        mutableMapOf<String, Any?>("id" to id, "name" to "Coupon order $id", "purchasedAt" to at, "status" to mapOf("name" to "Paid", "color" to "#2E7D32"),
            "amounts" to listOf(mapOf("value" to "${id * 100}", "currency" to "roubles"), mapOf("value" to "$id", "currency" to "bonuses")))
    }

    /** The code last sent to [phone], or null when none is pending. */
    @Synchronized
    fun issuedCode(phone: String): String? = codes[phone]

    /** Starts the server and points the app's Retrofit clients at it. */
    fun start(): GorodApiStandIn {
        server.start()
        System.setProperty("gorod.api.url", server.url("/v1.7.2/").toString())
        System.setProperty("gorod.radio.url", server.url("/radio/").toString())
        return this
    }

    fun stop() {
        System.clearProperty("gorod.api.url")
        System.clearProperty("gorod.radio.url")
        // The answer under way ends first and the requests still waiting for it (a screen's pictures as its test ends)
        // are answered at once, so that the shutdown's 5 s wait for the server's threads holds.
        stopped = true
        synchronized(this) {}
        server.shutdown()
    }

    @Volatile private var stopped = false

    /** The address of content picture [name] at this server, which answers it with a plain placeholder (Pictures.kt). */
    internal fun picture(name: String) = server.url("/img/$name").toString()

    private val goodsScanner = GoodsScannerStandIn(this)

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        if (stopped) return MockResponse().setResponseCode(503)
        val url = request.requestUrl!!
        val body = request.body.readUtf8()
        val form = "http://f/?$body".toHttpUrl()
        fun param(name: String) = form.queryParameter(name) ?: url.queryParameter(name)
        val user = tokens[request.getHeader("X-TroikaGorod-Auth-Token").orEmpty()]?.let { users[it] }
        val path = url.encodedPath.removePrefix("/v1.7.2/").trimEnd('/')
        val call = request.method + " " + path.removePrefix("/")
        shell.answer(call, ::param, user, body)?.let { return it } // start and shell
        auth.answer(call, ::param)?.let { return it } // sign-up
        homeContent.answer(call, ::param, user)?.let { return it } // home content, stories, radio, onboarding, promo codes, expiring bonuses
        profileParts.answer(call, ::param, user, body)?.let { return it } // profile, game
        help.answer(call, ::param, user)?.let { return it } // help and chats
        troika(request.method + " " + path, ::param, user?.uid ?: "guest")?.let { return it } // Troika card and transport services
        troikaReplenish(request.method + " " + path, ::param, user?.uid ?: "guest")?.let { return it } // Troika top-up
        sim(request.method + " " + path, ::param)?.let { return it } // sim
        if (path.startsWith("/img/")) return png(placeholderPicture(path)) // the content pictures handed out by picture()
        profile(request.method + " " + path, ::param, user?.let { it.fields["name"] ?: it.phone }, user?.uid)?.let { return it } // profile and avatar shop
        subscription(request.method + " " + path, ::param)?.let { return it } // subscription, insurance
        saveTime(request.method + " " + path, ::param)?.let { return it } // save_time
        bonusPlus(request.method + " " + path, ::param)?.let { return it } // Bonus+ tab
        home(request.method + " " + path, ::param, user?.let { it.fields["name"] ?: it.phone }, user?.uid)?.let { return it } // home dashboard
        marketProducts(request.method + " " + path, ::param)?.let { return it } // market products
        market.answer(request.method + " " + path, ::param)?.let { return it } // market purchase processing, showcases (MarketStandIn.kt)
        offers.answer(request.method + " " + path, ::param)?.let { return it } // offers, coupons, favourites (OffersStandIn.kt)
        goods.answer(request.method + " " + path, ::param)?.let { return it } // goods (GoodsStandIn.kt)
        services.answer(request.method + " " + path, ::param, user?.uid, user?.phone)?.let { return it } // services, Troika binding, widget (ServicesStandIn.kt)
        leClick.answer(request.method + " " + path, ::param)?.let { return it } // le_click (LeClickStandIn.kt)
        saveTimeShop.answer(request.method + " " + path, ::param)?.let { return it } // save_time shop (SaveTimeStandIn.kt)
        subscriptionCards.answer(request.method + " " + path)?.let { return it } // subscription's cards (SubscriptionStandIn.kt)
        goodsScanner.answer(request.method + " " + path, user?.uid)?.let { return it } // goods scanner
        val orderPath = Regex("(orders|purchase/orders)/(\\d+)/(details|result)").matchEntire(path)?.groupValues
        val order = orderPath?.get(2)?.toLong()
        val intro = Regex("splash_screen/(\\d+)/(close|completed)").matchEntire(path)?.groupValues?.get(1)
        val id = Regex("(banners|tooltip|system/links)/([^/]+)(/click|/close)?").matchEntire(path)?.groupValues
        // search: a click on a found object of a search the stand-in answered is kept in [searchClicks]
        Regex("search/(-?\\d+)/click").matchEntire(path)?.groupValues?.get(1)?.toLong()?.let { search ->
            val objectId = param("object_id")?.toLongOrNull()
            if (request.method != "POST" || search !in searchIds || objectId == null) return error(404, "not_found", "No search $search")
            searchClicks += Triple(search, objectId, param("object_type")); return ok()
        }
        // favourites: liking/unliking a partner changes [favouritePartners]
        Regex("partners/(\\d+)/favourite").matchEntire(path)?.groupValues?.get(1)?.toLong()?.let { p ->
            if (request.method == "POST") favouritePartners += p else if (!favouritePartners.remove(p)) return error(404, "not_found", "Partner $p is not a favourite")
            return ok("favouritesCount" to favouritePartners.size, "favouritedPartnersCount" to favouritePartners.size)
        }
        // the bank's Troika binding: a number's next step (a modal to choose a strategy when another card is bound, none
        // for the first, which binds it) and the strategy confirmed for the number asked about ("change" binds it)
        Regex("bank/troika/binding/([^/]+)/(next|confirm)").matchEntire(path)?.groupValues?.let { (_, number, step) ->
            val uid = user?.uid ?: return unauthorized()
            val bound = bankTroikas[uid]
            if (!number.matches(Regex("\\d{10}"))) return error(400, "number", "The card number has 10 digits")
            return when {
                request.method == "GET" && step == "next" && (bound == null || bound == number) -> { bankTroikas[uid] = number; ok("modal" to null) }
                request.method == "GET" && step == "next" -> { bankTroikaAsked[uid] = number
                    ok("modal" to mapOf("title" to "Another Troika card is bound", "body" to "Card ${bound!!.takeLast(4)} is bound to your bank card. Bind card ${number.takeLast(4)} instead?",
                        "buttons" to listOf(mapOf("label" to "Bind the new card", "primary" to true, "strategy" to "change"),
                            mapOf("label" to "Keep the bound card", "primary" to false, "strategy" to "leave")))) }
                request.method != "POST" || step != "confirm" -> error(404, "not_found", "No such endpoint")
                bankTroikaAsked[uid] != number -> error(400, "number", "No binding was started for card $number")
                param("strategy") == "change" -> { bankTroikas[uid] = number; bankTroikaAsked.remove(uid); bankTroikaConfirmed += number; ok() }
                param("strategy") == "leave" -> { bankTroikaAsked.remove(uid); bankTroikaConfirmed += number; ok() }
                else -> error(400, "strategy", "Choose what to do with the bound card")
            }
        }
        return when (request.method + " " + if (intro != null) "splash_screen/{id}" else if (orderPath != null) "${orderPath[1]}/{id}/${orderPath[3]}"
            else id?.let { "${it[1]}/{id}${it[3]}" } ?: path) {
            "GET system/status" -> ok(
                "status" to "active", "versions" to listOf(mapOf("version" to "7.10.0")),
                "messages" to listOf("hard_update", "maintenance", "soft_update").associateWith {
                    mapOf("title" to "Update", "name" to "Update", "body" to "A new version is out", "btnLabel" to "OK")
                }
            )
            "GET system/toolbar" -> ok("highlightCenterpiece" to false, "elements" to listOf("dashboard" to "Home", "bonus_plus" to "Bonus+", "scanner" to "Scanner",
                "chat" to "Chat", "cashback" to "Cashback", "services_showcase" to "Showcase", "facilities" to "Facilities", "search" to "Search", "profile_avatar" to "Profile")
                .mapIndexed { i, (type, name) -> mapOf("objectId" to if (type == "services_showcase") 1 else i + 1, "name" to name, "type" to type, "analyticsLabel" to type,
                    "image" to mapOf("default" to picture("tabs/$type.png"), "selected" to picture("tabs/$type-selected.png"))) })
            "GET system/contacts" -> ok("phone" to "+70000000000", "email" to "support@citycard.example")
            "GET bank/metadata" -> ok("bonusesStub" to "Bonuses come with the Gorod card", "details" to listOf(mapOf("name" to "Bank card terms", "url" to server.url("/docs/bank-card-terms.pdf").toString()))) // the bank's documents
            "GET /docs/bank-card-terms.pdf" -> pdf("Bank card terms")
            "GET /docs/offer.pdf" -> pdf("Offer") // the profile's documents (ProfileStandIn)
            // the bank's entry for a signed-in user: no bank card bound to the account yet, so the modal asks whether they have one
            "GET bank/auth/info" -> user?.let { ok("landingUrl" to server.url("/bank/landing").toString(), "applicationUrl" to server.url("/bank/apply").toString(),
                "number" to null, "modal" to mapOf("title" to "Do you have a Gorod bank card?", "body" to "Bind it to pay and earn bonuses in the app",
                    "buttons" to listOf(mapOf("label" to "Yes, bind it", "primary" to true, "link" to mapOf("type" to "bank_bind_card")),
                        mapOf("label" to "No, tell me more", "primary" to false, "link" to mapOf("type" to "bank_landing"))))) } ?: unauthorized()
            "GET splash_screen/intro" -> ok("splashScreen" to mapOf("id" to 1, "view" to "screen_text_image", "showProgress" to true,
                "slides" to (1..3).map { mapOf("id" to it, "name" to "Welcome $it of 3", "body" to "What the app offers", "image" to picture("intro/$it.png")) }))
            "POST splash_screen/{id}" -> if (intro == "1") ok() else error(404, "not_found", "No intro $intro")
            "POST stat/app/install", "POST stat/app/update", "POST stat/app/launch" -> ok()
            "POST banners/{id}/click" -> id!![2].toLongOrNull()?.takeIf { it in banners }
                ?.let { bannerClicks += it to param("place"); ok() } ?: error(404, "not_found", "No banner ${id[2]}")
            // a deep link's path comes whole, its leading slash encoded: "%2Fsupport"
            "GET system/links/{id}" -> id!![2].replace("%2F", "/", true).removePrefix("/").let { name -> links[name]?.let { ok("type" to "url", "symname" to name, "url" to it) }
                ?: error(404, "not_found", "No link $name") }
            "POST tooltip/{id}/close" -> user?.let { MockResponse().setResponseCode(204) } ?: unauthorized()
            "GET authorization/phone/metadata" -> ok("title" to "Sign in", "phone" to null)
            "GET authorization/phone/confirm/metadata" -> ok("title" to "Enter the code", "subtitle" to "Sent to ${param("phone")}", "onFail" to onFail)
            "GET authorization/password/metadata" -> ok("title" to "Enter your password")
            "POST authorization/phone" -> {
                val phone = param("phone").orEmpty()
                if (!phone.matches(Regex("\\+?\\d{10,15}"))) error(400, "phone", "Invalid phone number")
                else { sendCode(phone); ok("nextStep" to "phone_confirm") }
            }
            "POST authorization/phone/resend" -> {
                val phone = param("phone").orEmpty()
                if (phone !in codes) error(400, "phone", "No code was requested for this phone")
                else { sendCode(phone); ok("title" to "Enter the code", "subtitle" to "Sent again to $phone", "onFail" to onFail) }
            }
            "POST authorization/phone/confirm" -> {
                val phone = param("phone").orEmpty()
                if (codes[phone] == null || codes[phone] != param("code")) error(400, "code", "Wrong code")
                else { codes.remove(phone); confirmed += phone; ok("nextStep" to "password") }
            }
            "POST authorization/password" -> signIn(param("phone").orEmpty(), param("password").orEmpty())
            "POST logout" -> { tokens.remove(request.getHeader("X-TroikaGorod-Auth-Token").orEmpty()); ok() }
            "GET profile" -> user?.let {
                ok("uid" to it.uid, "phone" to it.phone, "name" to it.fields["name"], "surname" to it.fields["surname"],
                    "email" to it.fields["email"], "unreadNotificationsCount" to 0, "unactivatedPromoCodesCount" to 0)
            } ?: unauthorized()
            "GET profile/info" -> user?.let { ok(*profile(it)) } ?: unauthorized()
            "POST profile/edit/info" -> user?.let { u ->
                listOf("email", "surname", "name", "patronymic", "sex", "birthdate").forEach { k -> param(k)?.let { u.fields[k] = it } }
                ok("user" to mapOf(*profile(u)))
            } ?: unauthorized()
            "POST profile/edit/notifications" -> user?.let { u ->
                listOf("email", "push", "sms").forEach { k -> param(k)?.let { u.notify[k] = it == "1" } }
                ok("user" to mapOf(*profile(u)))
            } ?: unauthorized()
            "GET orders" -> ok("elements" to orders.filter { (it["id"] as Long) < (param("element_id")?.toLong() ?: Long.MAX_VALUE) }
                .take(param("limit")?.toInt() ?: 10), "hasMore" to false)
            "GET orders/{id}/details" -> orders.find { it["id"] == order }?.let { o -> ok(*o.toList().toTypedArray(), "title" to "Order $order", "logo" to picture("order$order.png"),
                "note" to "Show the code at the partner's checkout", "items" to listOf(
                    mapOf("type" to "status", "name" to "Status", "value" to (o["status"] as Map<*, *>)["name"]),
                    mapOf("type" to "coupon", "coupon" to mapOf("view" to "text", "code" to "ORDER-$order", "secretCode" to "${order!! * 1111}")),
                    mapOf("type" to "rows", "rows" to listOf(mapOf("name" to "Paid", "values" to o["amounts"])))),
                "buttons" to listOf(mapOf("label" to "Partner's site", "primary" to true, "link" to mapOf("type" to "url", "url" to "https://citycard.example/orders/$order")))) }
                ?: error(404, "not_found", "No order $order")
            // payments here are never made: every order's payment result is unpaid
            "GET purchase/orders/{id}/result" -> if (orders.any { it["id"] == order }) ok("type" to "failure",
                "title" to "Payment not received", "subtitle" to "Order $order is unpaid") else error(404, "not_found", "No order $order")
            // offers & co: answers computed from the query; lists page by element_id/limit
            "GET search/hints" -> ok("elements" to listOf("Cafes" to "restaurants_section", "Cinemas" to "bonus_plus_coupons").map { (value, type) ->
                mapOf("value" to value, "link" to mapOf("type" to type)) })
            "GET search" -> param("query").orEmpty().trim().let { q ->
                val hit = if (q.isEmpty()) emptyList() else listOf(mapOf("id" to q.length.toLong(), "name" to "Partner $q", "logo" to null))
                searchIds += q.hashCode().toLong()
                ok("coupons" to emptyList<Any>(), "deals" to emptyList<Any>(), "faq" to emptyList<Any>(), "partners" to hit, "searchId" to q.hashCode().toLong())
            }
            "GET facilities" -> ok("title" to "Facilities", "bannerPlace" to "facilities", "banners" to banners(null, param("banners_limit")!!.toInt(), ""))
            "GET facilities/headings" -> ok("categories" to listOf(mapOf("name" to "Sport", "headings" to listOf(mapOf("id" to 1, "name" to "Pools")))))
            "GET facilities/banners" -> ok(*banners(param("element_id")?.toLong(), param("limit")!!.toInt(), param("query").orEmpty()).toList().toTypedArray())
            "GET promo_codes/metadata" -> ok("title" to "Promo codes", "form" to mapOf("title" to "Enter a code", "minPromoCodeValueLength" to 6),
                "archive" to mapOf("title" to "My promo codes", "empty" to "No promo codes activated yet"))
            "GET promo_codes/archive" -> page(activated.indices.map { it + 1L }, param("element_id")?.toLong(), param("limit")?.toInt() ?: 10)
                .let { ids -> ok("elements" to ids.map { mapOf("id" to it, "name" to activated[(it - 1).toInt()], "body" to "Activated") }) }
            "POST promo_codes/activate" -> param("value").orEmpty().let { v ->
                if (v.startsWith("GOROD") && v !in activated) { activated += v; ok("promoCodeId" to activated.size.toLong()) }
                else error(400, "value", "Unknown code", "error" to mapOf("name" to "Code not found", "body" to "No promo code $v"))
            }
            "GET cashback" -> ok("title" to "Cashback", "block" to mapOf("items" to listOf(mapOf("name" to "Brandlink", "url" to "https://cashback.citycard.example/", "initCamera" to true))))
            // goods: the cashback dashboard (a banner block for place "cashback", then the categories), 7 categories, banners by place
            "GET dashboard/cashback" -> ok("title" to "Cashback", "menu" to listOf("Cheques" to "scanned_cheques_section", "Favourites" to "goods_favourites")
                .map { (name, type) -> mapOf("name" to name, "enabled" to true, "link" to mapOf("type" to type)) },
                "blocks" to listOf(mapOf("id" to 1, "type" to "banners", "filters" to listOf(mapOf("key" to "place", "value" to "cashback"))), mapOf("id" to 2, "type" to "goods_categories")))
            "GET scanner/goods/categories" -> ok("elements" to (1L..7L).map { mapOf("id" to it, "name" to "Category $it", "image" to picture("categories/$it.png")) })
            "GET scanner/cheques" -> ok("elements" to listOf(3L, 2L, 1L).filter { it < (param("element_id")?.toLong() ?: Long.MAX_VALUE) }.take(param("limit")!!.toInt())
                .map { mapOf("id" to it, "title" to "Cheque $it", "purchasedAt" to "2026-12-0${it}T10:00:00", "hasCashback" to (it != 2L), "verified" to true) }, "hasMore" to false)
            "GET banners" -> ok("elements" to if (param("place") == "cashback") banners.map { mapOf("id" to it, "images" to mapOf("343x267" to picture("$it.png"))) } else emptyList())
            // moneta: phone top-up metadata, bonuses/roubles at 1:1; a phone not of +7 and 10 digits is refused; payments are never made, so every top-up answers unpaid
            "GET services/recharge_phone" -> ok("title" to "Mobile top-up", "phone" to "+79990001122", "amount" to "100", "bonuses" to "100", "available" to true, "btnLabel" to "Top up")
            "POST services/recharge_phone/convert" -> (param("bonuses") ?: param("amount"))?.toIntOrNull()?.let { ok("amount" to it, "bonuses" to it) } ?: error(400, "amount", "No amount")
            "POST services/recharge_phone/process" -> if (!param("phone").orEmpty().removePrefix("+7").matches(Regex("\\d{10}"))) error(400, "phone", "Enter the phone's 10 digits after +7")
                else error(400, "payment", "Payment not received", "information" to mapOf("type" to "failure", "title" to "Payment not received", "phone" to param("phone")))
            // maxima: the metro Wi-Fi partner card
            "GET services/wifi" -> ok("title" to "Maxima", "card" to mapOf("title" to "Wi-Fi in the metro", "name" to "No ads for a month", "message" to "Connect without ads",
                "button" to mapOf("label" to "Connect", "available" to (user != null && user.uid !in services.wifiOn))))
            // onboarding: the tab's steps (the quiz's done once the user answered it); the prize completes it once, and the state is kept
            "GET onboarding" -> homeContent.quizCompleted(user?.uid).let { quiz -> ok("title" to "Getting started", "subtitle" to "A few steps", "completed" to onboardingDone,
                "completedStepsCount" to if (quiz) 2 else 1, "trainingBtnLabel" to "How it works", "prize" to mapOf("name" to "100 points", "button" to mapOf("label" to "Get")),
                "steps" to listOf(mapOf("name" to "Fill in your profile", "status" to mapOf("type" to "completed"), "linkType" to "profile"),
                    mapOf("name" to "Take the quiz", "status" to if (quiz) mapOf("type" to "completed") else null, "linkType" to "onboarding_quiz"),
                    mapOf("name" to "Pay at a partner", "status" to null, "linkType" to "offline_partner_howto"))) }
            "POST onboarding/completed" -> if (onboardingDone) error(400, "onboarding", "Already completed") else { onboardingDone = true; ok() }
            // favourites: the partners in [favouritePartners] (liked/unliked through partners/{id}/favourite)
            "GET favourites" -> ok("title" to "Favourites", "total" to favouritePartners.size + offers.favouriteCoupons.size, "favouritedPartners" to mapOf("title" to "Partners",
                "total" to favouritePartners.size, "elements" to favouritePartners.map { mapOf("id" to it, "name" to "Partner $it", "logo" to picture("partners/$it.png"), "favourited" to true) }),
                "favouritedCoupons" to mapOf("title" to "Coupons", "total" to offers.favouriteCoupons.size, "elements" to offers.favouriteCoupons.map(offers::coupon),
                    "empty" to if (offers.favouriteCoupons.isEmpty()) mapOf("title" to "No favourite coupons yet", "subtitle" to "Like a coupon to keep it here",
                        "button" to mapOf("label" to "To the coupons", "link" to mapOf("type" to "coupons_section"))) else null))
            // partner services & help: the FAQ, its categories (unknown id -> 404) and the FAQ search by name
            "GET faq/main" -> ok("headings" to listOf(mapOf("id" to 1, "name" to "Card", "images" to null)),
                "categoriesByHeading" to faqCategories.map { (c, qs) -> mapOf("id" to c, "name" to "Category $c", "categories" to qs) })
            "GET faq" -> param("category_id")?.toLongOrNull().let { c -> faqCategories[c] ?: faqCategories.values.flatten().find { it["id"] == c }
                ?.let { sub -> (0L..1L).map { j -> mapOf("id" to c!! * 10 + j, "name" to "${sub["name"]}: question ${j + 1}", "body" to "${sub["body"]}, ${j + 1}") } } }?.let { qs ->
                ok("searchId" to null, "elements" to qs, "hasMore" to false, "metadata" to mapOf("category" to mapOf("id" to param("category_id")!!.toLong(), "name" to "Category ${param("category_id")}")))
            } ?: error(404, "not_found", "No FAQ category ${param("category_id")}")
            "GET search/faq" -> faqCategories.values.flatten().filter { (it["name"] as String).contains(param("query").orEmpty(), true) }.let { hits ->
                val ids = page(hits.map { it["id"] as Long }, param("element_id")?.toLong(), param("limit")?.toInt() ?: 15)
                ok("searchId" to 5L, "elements" to hits.filter { it["id"] in ids }, "hasMore" to (ids.lastOrNull() != hits.lastOrNull()?.get("id")))
            }
            else -> partner(request.method.orEmpty(), path, ::param, user) ?: offersAndCoupons(request.method + " " + path, ::param) ?: error(404, "not_found", "No such endpoint or object: ${url.encodedPath}")
        }
    }

    // offers map / partner card and coupon card: the map answers the partners' points
    // (OffersStandIn's) that lie inside the requested box; an id outside 1..50 is unknown. A partner's coupons,
    // deals and linked partners are OffersStandIn's.
    private fun offersAndCoupons(call: String, param: (String) -> String?): MockResponse? {
        val known = Regex("GET (partners|coupons)/(\\d+)(/details)?").matchEntire(call)?.groupValues
        val n = known?.get(2)?.toLong()?.takeIf { it in 1..50 }
        return when {
            call == "GET partners/map_bbox" -> ok("xMin" to 37.5, "yMin" to 55.7, "xMax" to 37.7, "yMax" to 55.8)
            call == "GET partners/map_data" -> ok("clusters" to emptyList<Any>(), "points" to offers.points(1L..50L, param))
            known?.get(1) == "partners" && known[3].isEmpty() -> n?.let { ok("id" to it, "name" to "Partner $it", "logo" to picture("partners/$it.png"), "images" to mapOf("page" to picture("partner_pages/$it.png")), "nearestShopDistance" to 1250,
                "favourited" to (it in favouritePartners), "dealsCount" to 1, "linkedPartners" to mapOf("title" to "Related partners"),
                "contacts" to offers.contacts(it), "howTo" to offers.howTo(it), "hasMap" to true, "bubbles" to listOf(mapOf("label" to "Up to ${it % 5 + 1}0% with bonuses", "type" to "spend_bonuses"),
                    mapOf("label" to "${it % 5 + 1}% back", "type" to "earn_bonuses"))) }
                ?: error(404, "not_found", "No partner ${known[2]}")
            // a coupon's address is its partner's, with the partner's points on the coupon's map (OffersStandIn)
            known?.get(1) == "coupons" && known[3] == "/details" -> n?.let { val p = offers.partnerOf(it); ok("id" to it, "name" to "Coupon $it", "image" to picture("coupons/$it.png"), "available" to true,
                "price" to mapOf("old" to "${it * 200} ₽", "new" to "${it * 100} ₽"), "endAt" to "2099-01-01T00:00:00", "btnLabel" to "Buy",
                "favourited" to (it in offers.favouriteCoupons), "partner" to mapOf("id" to p, "name" to "Partner $p", "logo" to picture("partners/$p.png"), "available" to true),
                "address" to offers.contacts(p).let { c -> mapOf("details" to c["address"], "metroStations" to c["metroStations"], "schedule" to c["schedule"], "hasMap" to true) }) }
                ?: error(404, "not_found", "No coupon ${known[2]}")
            else -> null
        }
    }

    // ---- subscription & insurance: the subscription starts only after the user confirms the payment
    // method, then a YooKassa payment is opened; every payment stays unpaid (its result answers declined and the
    // subscription stays inactive); an unknown payment id answers 404. Insurance application 1: details, and the
    // form checked like the server (name required, phone of 11 digits); other ids answer 404.
    internal val subscriptionPayments = mutableSetOf<Long>()

    private fun subscription(call: String, param: (String) -> String?): MockResponse? {
        val payment = Regex("GET subscription/payments/(\\d+)/result").matchEntire(call)?.groupValues?.get(1)?.toLong()
        val insurance = Regex("(GET|POST) shop/applications/(\\d+)/(details|create)").matchEntire(call)?.groupValues
        if (insurance != null && insurance[2] != "1") return error(404, "not_found", "No application ${insurance[2]}")
        return when {
            call == "GET subscription" -> ok("title" to "City subscription", "name" to "City+", "status" to mapOf("name" to "Not active", "active" to false),
                "actions" to mapOf("manage" to mapOf("available" to true), "start" to mapOf("available" to true, "label" to "Subscribe")),
                "coupons" to mapOf("title" to "Partner coupons", "subtitle" to "For subscribers", "view" to "partners", "filters" to listOf(mapOf("key" to "coupon_heading_id", "value" to "1"))))
            call == "POST subscription/start" -> if (param("confirmed") != "1") ok("paymentMethods" to mapOf("title" to "Pay by card", "btnLabel" to "Continue",
                    "methods" to listOf(mapOf("id" to 1, "name" to "Card *1234", "isDefault" to true))))
                else (subscriptionPayments.size + 1L).let { id -> subscriptionPayments += id
                    ok("paymentId" to id, "yookassa" to mapOf("confirmationUrl" to "https://yookassa.example/pay/$id",
                        "successUrls" to listOf("https://citycard.example/paid"), "returnUrls" to listOf("https://citycard.example/back"))) }
            payment != null -> if (payment in subscriptionPayments) ok("modal" to mapOf("title" to "Payment declined", "body" to "The subscription was not paid", "buttons" to emptyList<Any>()))
                else error(404, "not_found", "No payment $payment")
            call == "GET subscription/payments" -> ok("elements" to emptyList<Any>(), "hasMore" to false)
            insurance?.get(3) == "details" -> ok("id" to 1, "title" to "Travel insurance", "btnCancelLabel" to "Cancel", "btnConfirmLabel" to "Apply",
                "fields" to listOf(mapOf("label" to "Name", "type" to "string", "name" to "name"), mapOf("label" to "Phone", "type" to "phone", "name" to "phone")))
            insurance?.get(3) == "create" -> when {
                param("name").isNullOrBlank() -> error(400, "name", "Enter your name")
                !param("phone").orEmpty().matches(Regex("\\d{11}")) -> error(400, "phone", "The phone has 11 digits")
                else -> ok("modal" to null)
            }
            else -> null
        }
    }

    // ---- save_time: the dashboard (categories and popular goods of SaveTimeStandIn) and the delivery address,
    // the order form of cart 7 checked like the server (address, recipient's name, an 11-digit phone, express or a
    // regular slot with its times) with the total of SaveTimeStandIn's cart, and the order, which needs every agreement accepted and then answers the Tinkoff payment page only: the order
    // stays unpaid. Another cart answers 404.
    private fun saveTime(call: String, param: (String) -> String?): MockResponse? {
        val delivery = mapOf("address" to saveTimeShop.address, "nearestInterval" to "Today 18:00-20:00", "minOrderCost" to "500 ₽", "cost" to "99 ₽")
        if (call in setOf("POST savetime/order/check", "POST savetime/order") && param("cart_id") != "7") return error(404, "not_found", "No cart ${param("cart_id")}")
        return when (call) {
            "GET savetime/metadata", "GET savetime/metadata/short" -> ok("delivery" to delivery, "cart" to saveTimeShop.short())
            "GET dashboard/savetime" -> ok("title" to "Save time", "blocks" to listOf(
                mapOf("type" to "savetime_categories", "title" to "Categories", "savetimeCategories" to (1L..3L).map { mapOf("id" to it, "name" to "Category $it") }),
                mapOf("type" to "savetime_goods", "title" to "Popular", "savetimeGoods" to (1L..4L).map(saveTimeShop::product))))
            "GET savetime/order/metadata" -> ok("cartId" to 7, "delivery" to mapOf("address" to saveTimeShop.address, "regular" to emptyList<Any>()),
                "placeholders" to mapOf("name" to "", "phone" to ""), "price" to mapOf("delivery" to "99 ₽", "order" to "${saveTimeShop.cartTotal} ₽",
                    "total" to saveTimeShop.cartTotal + 99.0, "maxBonuses" to minOf(saveTimeShop.cartTotal.toInt() / 2, 1200)))
            "POST savetime/order/check" -> when {
                param("address").isNullOrBlank() -> error(400, "address", "Enter the address")
                param("name").isNullOrBlank() -> error(400, "name", "Enter the recipient's name")
                !param("phone").orEmpty().matches(Regex("\\d{11}")) -> error(400, "phone", "The phone has 11 digits")
                param("delivery_type") !in setOf("express", "regular") -> error(400, "delivery_type", "Choose the delivery")
                param("delivery_type") == "regular" && (param("delivery_start") == null || param("delivery_end") == null) -> error(400, "delivery_start", "Choose the time")
                else -> ok("checkTotal" to mapOf("description" to "To pay for cart 7", "price" to mapOf("delivery" to "99 ₽", "order" to "${saveTimeShop.cartTotal} ₽",
                    "total" to saveTimeShop.cartTotal + 99.0, "maxBonuses" to minOf(saveTimeShop.cartTotal.toInt() / 2, 1200))))
            }
            "POST savetime/order" -> if (param("rules") != "1") error(400, "agreement", "Accept the rules")
                else ok("returnUrl" to "https://tinkoff.example/pay/7")
            else -> null
        }
    }

    internal val activated = mutableListOf<String>()
    private var onboardingDone = false
    internal val favouritePartners = sortedSetOf(1L, 2L)
    /** The phones the le_click bookings were sent with, in order. */
    val bookingPhones = mutableListOf<String?>()
    /** partner services: le_click booking of the restaurants (LeClickStandIn): metadata (the signed-in user's name and phone), hours of a date,
     *  and the booking, checked like the server, its phone kept in [bookingPhones]. */
    private fun partner(method: String, path: String, param: (String) -> String?, user: User?): MockResponse? {
        val m = Regex("leclick/restaurants/(\\d+)/booking(/metadata|/hours)?").matchEntire(path) ?: return null
        val id = m.groupValues[1].toLong()
        if (id !in leClick.restaurants) return error(404, "system", "No restaurant $id")
        return when (method + m.groupValues[2]) {
            // the first bookable day is tomorrow (any day of the week), its hours those the hours call gives for it
            "GET/metadata" -> SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() + 86_400_000)).let { day ->
                ok("placeholders" to mapOf("dtime" to "${day}T00:00:00", "name" to user?.fields?.get("name").orEmpty(), "phone" to user?.phone?.takeLast(10), "guests_count" to null),
                    "agreements" to listOf(mapOf("name" to "rules", "body" to "I accept the rules", "links" to emptyList<Any>())), "hours" to bookingHours(day),
                    "restaurant" to mapOf("id" to id, "name" to leClick.names[(id - 1).toInt()], "image" to picture("leclick/restaurants/$id.png"), "address" to "Tverskaya street, $id", "scheduleByDow" to (1..7).map { mapOf("dow" to it, "from" to "12:00", "to" to "23:00") })) }
            "GET/hours" -> param("date")?.takeIf { it.isNotBlank() }?.let { ok("hours" to bookingHours(it)) }
                ?: error(400, "date", "Choose a date")
            "POST" -> {
                val guests = param("guests_count")?.toIntOrNull() ?: 0
                when {
                    param("rules") != "1" -> error(400, "agreement", "Accept the rules")
                    guests !in 1..10 -> error(400, "guests_count", "From 1 to 10 guests")
                    param("name").isNullOrBlank() -> error(400, "name", "Enter your name")
                    !param("phone").orEmpty().matches(Regex("\\d{10}")) -> error(400, "phone", "The phone has 10 digits")
                    param("dtime").isNullOrBlank() -> error(400, "dtime", "Choose a time")
                    else -> { bookingPhones += param("phone"); ok("modal" to mapOf("title" to "Table booked", "body" to "$guests guests at ${param("dtime")}", "icon" to null, "btnLabel" to "OK")) }
                }
            }
            else -> null
        }
    }

    private fun bookingHours(date: String) = if (date.length % 2 == 0) listOf("12:00", "13:00") else listOf("18:00")

    private val faqCategories = mapOf(1L to listOf("Top up the card", "Card balance"), 2L to listOf("Refund a purchase", "Top up by bank card"))
        .mapValues { (c, names) -> names.mapIndexed { i, n -> mapOf<String, Any?>("id" to c * 10 + i, "name" to n, "body" to "About: $n") } }

    internal fun page(ids: List<Long>, after: Long?, limit: Int) = ids.dropWhile { after != null && it <= after }.take(limit)

    /** 30 facilities banners, even ids large and odd small, those whose name holds [query]. */
    internal fun banners(after: Long?, limit: Int, query: String): Map<String, Any?> {
        val all = (1L..30L).filter { "Banner $it".contains(query, true) }
        val ids = page(all, after, limit)
        return mapOf("hasMore" to (ids.isNotEmpty() && ids.last() != all.last()), "searchId" to if (query.isEmpty()) null else 7L,
            "elements" to ids.map { mapOf("id" to it, "images" to mapOf((if (it % 2 == 0L) "343x267" else "168x172") to picture("$it.png"))) })
    }

    // resendAfter is the time a new code may be asked for, a minute from now, as the OTP screens parse it
    internal val onFail get() = mapOf("resendAfter" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date(System.currentTimeMillis() + 60_000)),
        "resendChannelType" to "sms", "btnLabel" to "Send again")

    internal fun sendCode(phone: String) {
        codes[phone] = (1000 + random.nextInt(9000)).toString()
    }

    /** A phone confirmed by its code signs in and keeps the password it gives; a known phone needs its password. */
    private fun signIn(phone: String, password: String): MockResponse {
        val known = users[phone]
        if (known == null && phone !in confirmed) return error(400, "phone", "Confirm the phone first", "nextStep" to "phone")
        if (password.isEmpty() || known?.password != null && known.password != password) return error(400, "password", "Wrong password")
        val user = known ?: User(UUID.randomUUID().toString(), phone).also { users[phone] = it }
        user.password = password
        confirmed -= phone
        val token = UUID.randomUUID().toString()
        tokens[token] = phone
        return ok("token" to token, "user" to mapOf(*profile(user)))
    }

    private fun profile(user: User) = arrayOf<Pair<String, Any?>>(
        "uid" to user.uid, "phone" to user.phone, "notifyBy" to user.notify
    ) + user.fields.toList()

    internal fun ok(vararg body: Pair<String, Any?>) = json(200, mapOf(*body))

    /** A document the stand-in serves, as a one-line PDF. */
    private fun pdf(text: String) = MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody("%PDF-1.4\n% $text\n%%EOF\n")

    internal fun unauthorized() = error(401, "auth", "Not signed in")

    internal fun error(code: Int, key: String, message: String, vararg extra: Pair<String, Any?>) = json(
        code, mapOf("errors" to listOf(mapOf("key" to key, "descriptions" to listOf(mapOf("message" to message, "code" to key)))), *extra)
    )

    internal fun json(code: Int, body: Any) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(Gson().toJson(body))

    // ---- troika & transport services: Troika card with the saved cards kept per user, add/edit a saved
    // card, top-up operations paged by element_id (newest first), their details (an unknown id answers 404),
    // the card-binding metadata.
    internal val savedTroikas = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private val topUps = (1L..25L).map { mapOf("id" to it, "createdAt" to "2026-12-%02dT10:00:00".format(it), "title" to "Top-up $it",
        "amount" to mapOf("value" to it * 10.0, "currency" to "roubles"), "status" to if (it % 5 == 0L) mapOf("failed" to true, "message" to "Declined") else null) }.reversed()

    private fun troika(key: String, param: (String) -> String?, uid: String): MockResponse? {
        val cards = savedTroikas.getOrPut(uid) { mutableListOf() }
        val id = Regex("(troika|troika/saved|troika/replenish/operations)/(\\d+)(/\\w+)?").matchEntire(key.substringAfter(' '))?.groupValues
        return when (if (id != null) "${key.substringBefore(' ')} ${id[1]}/{id}${id[3]}" else key) {
            "GET troika/any" -> services.troikaCard(uid, null) // the card screen's answer: ServicesStandIn.kt
            "GET troika/{id}" -> if (cards.any { it["id"] == id!![2].toLong() }) services.troikaCard(uid, id!![2].toLong()) else error(404, "not_found", "No card ${id!![2]}")
            "GET troika/saved/choose" -> ok("title" to "Choose a card", "elements" to cards, "button" to mapOf("label" to "Add a card"))
            "POST troika/saved/add" -> param("number").orEmpty().replace(" ", "").let { n ->
                if (!n.matches(Regex("\\d{10}"))) error(400, "number", "The card number has 10 digits")
                else services.iconColor(param("icon_id"))?.let { color -> cards += mutableMapOf("id" to cards.size + 1L, "number" to services.troikaNumber(n),
                    "name" to param("name"), "iconColor" to color, "isChecked" to false); ok() } ?: error(400, "icon_id", "Choose the card's colour") }
            "POST troika/saved/{id}/edit" -> cards.find { it["id"] == id!![2].toLong() }?.let { card -> services.iconColor(param("icon_id"))?.let { color ->
                card["name"] = param("name"); card["iconColor"] = color; ok() } ?: error(400, "icon_id", "Choose the card's colour") }
                ?: error(404, "not_found", "No card ${id!![2]}")
            "GET troika/replenish/operations" -> page(topUps.map { it["id"] as Long }.sortedDescending().map { -it }, param("element_id")?.toLong()?.let { -it },
                param("limit")!!.toInt()).map { -it }.let { ids -> ok("title" to "Top-ups", "elements" to topUps.filter { it["id"] in ids },
                "hasMore" to (ids.lastOrNull() != 1L)) }
            "GET troika/replenish/operations/{id}/details" -> topUps.find { it["id"] == id!![2].toLong() }?.let { ok(*it.toList().toTypedArray(),
                "items" to listOf(mapOf("name" to "Card", "value" to "0001 234 567"), mapOf("name" to "Receipt", "receipt" to mapOf("label" to "Receipt", "url" to "https://citycard.example/r"))))
            } ?: error(404, "not_found", "No operation ${id!![2]}")
            // the user data form first for a user without name, surname and e-mail (profile/edit/kyc fills them: ProfileStandIn)
            "GET troika/bind/metadata" -> users.values.find { it.uid == uid }?.let { u -> ok("kycCompleted" to listOf("name", "surname", "email").all { !u.fields[it].isNullOrBlank() },
                "allowedConfirmationTypes" to listOf("stations", "photos")) } ?: unauthorized()
            else -> null
        }
    }

    // ---- Troika top-up (troika_replenish): the universal top-up's metadata for the card asked for (else the user's
    // first saved card; none for a card's chip, which the card's look-up finds), a card by number or by its chip's NFC
    // uid (balance kept per number, the user's colour for a saved card, a wallet and a fixed-price ticket), the payment
    // methods and the choice of the default one, the top-up (a 10-digit card, an amount within the roubles limits or
    // the ticket's price) that opens a card payment in the ecom SDK, and its status, which is always unpaid (failure
    // information).
    internal val troikaBalances = mutableMapOf<String, Float>()
    private val topUpPayments = mutableMapOf<String, Int>()
    private val topUpLimits = 100..7000
    private val topUpServices = listOf(
        mapOf("id" to 1L, "name" to "Wallet", "isWallet" to true, "hasCashback" to true, "iconType" to "wallet", "price" to null),
        mapOf("id" to 2L, "name" to "90 days", "isWallet" to false, "hasCashback" to false, "iconType" to "tat", "price" to "3170"))
    private val topUpMethods get() = listOf(mapOf("id" to "new_card", "type" to "new_bank_card", "currency" to "roubles", "name" to "Bank card",
        "logo" to picture("methods/bank_card.png"), "group" to "cards", "isDefault" to true, "provider" to "sber", "onlyForWallet" to false,
        "requirements" to mapOf("agreementToSavePaymentMethod" to false, "email" to false, "phone" to false)))
    /** The number of the Troika card whose chip has the NFC uid [uid] (hex digits), or null for none. */
    private fun chipCard(uid: String) = uid.takeIf { it.matches(Regex("[0-9A-Fa-f]{8,20}")) }
        ?.let { java.math.BigInteger(it, 16).mod(java.math.BigInteger.TEN.pow(10)).toString().padStart(10, '0') }
    /** Each signed-in user's bonuses (1200 at first), which a bonus top-up spends. */
    internal val bonuses = mutableMapOf<String, Int>()
    internal fun bonusesOf(uid: String) = bonuses.getOrPut(uid) { 1200 }
    /** The payment methods: the bank card, and for a signed-in user the bonuses. */
    private fun topUpMethods(uid: String) = topUpMethods + if (uid == "guest") emptyList() else listOf(mapOf("id" to "bonuses", "type" to "bonuses",
        "currency" to "bonuses", "name" to "Bonuses", "logo" to picture("methods/bonuses.png"), "group" to "bonuses", "isDefault" to true, "availableBonuses" to "${bonusesOf(uid)}",
        "onlyForWallet" to false, "requirements" to mapOf("agreementToSavePaymentMethod" to false, "email" to false, "phone" to false)))

    private fun troikaReplenish(key: String, param: (String) -> String?, uid: String): MockResponse? {
        val number = param("troika_number")?.replace(" ", "")?.let { if (key.endsWith("metadata")) it.padStart(10, '0') else it }
        val chip = param("troika_uid")
        fun card(n: String) = mapOf("number" to n, "balance" to troikaBalances.getOrPut(n) { 0f },
            "iconColor" to savedTroikas[uid]?.find { it["number"].toString().replace(" ", "") == n }?.get("iconColor"), "services" to topUpServices)
        val method = Regex("POST troika/replenish/universal/payment_methods/([^/]+)/default").matchEntire(key)?.groupValues?.get(1)
        return when (if (method != null) "POST troika/replenish/universal/payment_methods/{id}/default" else key) {
            // a card's chip (the NFC entry) leaves the card to the card's own look-up
            "GET troika/replenish/universal/metadata" -> ok("title" to "Troika top-up",
                "troika" to (number ?: savedTroikas[uid]?.firstOrNull()?.get("number")?.toString()?.replace(" ", ""))?.takeIf { chip == null }?.let(::card),
                "cashback" to mapOf("percent" to 3, "threshold" to mapOf("value" to 250, "message" to "Bonuses from 250 ₽")),
                "paymentMethods" to topUpMethods(uid), "services" to topUpServices, "btnLabel" to "Top up", "bannerMetadata" to emptyList<Any>(),
                "agreement" to "By topping up you accept the offer", "roubles" to mapOf("amount" to mapOf("max" to topUpLimits.last,
                    "description" to "From ${topUpLimits.first} to ${topUpLimits.last} ₽",
                    "options" to listOf(500, 1000).map { mapOf("name" to "$it ₽", "value" to it, "plus" to false)})),
                "bonuses" to if (uid == "guest") null else minOf(bonusesOf(uid), topUpLimits.last).let { max ->
                    mapOf("amount" to mapOf("max" to max, "description" to "From ${topUpLimits.first} to $max bonuses",
                        "options" to listOf(100, 500).map { mapOf("name" to "$it", "value" to it, "plus" to false) })) })
            "GET troika/replenish/universal/card" -> when {
                chip != null -> chipCard(chip)?.let { ok(*card(it).toList().toTypedArray()) } ?: error(400, "troika_uid", "The card is not recognised")
                number?.matches(Regex("\\d{10}")) == true -> ok(*card(number).toList().toTypedArray())
                else -> error(400, "troika_number", "The card number has 10 digits")
            }
            "GET troika/replenish/universal/payment_methods" -> ok("elements" to topUpMethods(uid),
                "manage" to mapOf("title" to "Payment method", "switchLabel" to "Change"), "delete" to mapOf("title" to "Delete", "switchLabel" to "Done"))
            // the answer marks the method just made the default
            "POST troika/replenish/universal/payment_methods/{id}/default" -> if (topUpMethods(uid).none { it["id"] == method }) error(404, "payment_method_id", "No payment method $method")
                else ok("paymentMethods" to topUpMethods(uid).map { it + ("isDefault" to (it["id"] == method)) })
            "POST troika/replenish/universal" -> {
                val price = topUpServices.find { it["id"] == param("service_id")?.toLong() }?.get("price")?.toString()?.toInt()
                val amount = price ?: param("amount")?.toIntOrNull()
                when {
                    number?.matches(Regex("\\d{10}")) != true -> error(400, "troika_number", "The card number has 10 digits")
                    amount == null || amount !in topUpLimits -> error(400, "amount", "From ${topUpLimits.first} to ${topUpLimits.last} ₽")
                    topUpMethods(uid).none { it["id"] == param("payment_method_id") } -> error(400, "payment_method_id", "Choose a payment method")
                    // bonuses are spent at once (up to the user's balance); the card gets the top-up at its next validation
                    param("payment_method_id") == "bonuses" -> if (amount > bonuses[uid]!!) error(400, "amount", "From ${topUpLimits.first} to ${minOf(bonuses[uid]!!, topUpLimits.last)} bonuses")
                        else { bonuses[uid] = bonuses[uid]!! - amount; troikaBalances[number] = (troikaBalances[number] ?: 0f) + amount
                            ok("replenishmentResult" to mapOf("title" to "Card topped up", "subtitle" to "$amount bonuses spent: the card gets them at its next validation",
                                "bonuses" to "$amount", "buttons" to listOf(mapOf("label" to "OK", "primary" to true, "link" to mapOf("type" to "back_to_start"))))) }
                    else -> UUID.randomUUID().toString().let { paymentUid ->
                        topUpPayments[paymentUid] = amount
                        EcomGatewayStandIn.register(paymentUid, amount * 100L)
                        ok("paymentUid" to paymentUid, "sber" to mapOf("apiKey" to "troika-$uid", "merchantLogin" to "troika",
                            "bankInvoiceId" to paymentUid.replace("-", ""), "orderNumber" to "T${topUpPayments.size}", "paymentUid" to paymentUid,
                            "paymentMethods" to listOf("new_bank_card", "sbp")))
                    }
                }
            }
            "GET troika/replenish/roubles/status" -> topUpPayments[param("payment_uid")]?.let { amount ->
                ok("information" to mapOf("type" to "failure", "title" to "Payment not received", "amount" to "$amount ₽",
                    "subtitle" to "The card was not topped up", "logic" to "regular",
                    "buttons" to listOf(mapOf("label" to "Back", "primary" to true, "link" to mapOf("type" to "back_to_start")))))
            } ?: error(404, "payment_uid", "No payment ${param("payment_uid")}")
            else -> null
        }
    }

    // ---- partner services sim: the SIM's main screen, promo landing, FAQ, tariffs (tariff 1 is the user's at
    // first; switching pays the price from the balance, a price above it answers a top-up modal), an internet package,
    // the top-up (from 10 roubles, at most 200 bonuses; its orders stay unpaid) and ICCID activation (89 + 17-18 digits).
    private var simTariff = 1L
    private var simBalance = 150
    private val simOrders = mutableSetOf<Long>()
    private val simTariffs = mapOf(1L to ("Basic" to 100), 2L to ("Plus" to 120), 3L to ("Max" to 300), 4L to ("Promo" to 0))

    private fun simTariff(id: Long) = simTariffs[id]?.let { (name, price) ->
        mapOf("id" to id, "title" to "Tariff $name", "name" to name, "price" to price, "current" to (id == simTariff), "promo" to (id == 4L),
            "file" to server.url("/docs/sim-tariff-$id.pdf").toString(), "btnLabel" to "Switch", "items" to listOf(mapOf("value" to "${id * 10}", "unit" to "GB")))
    }

    private val simLabels = mapOf("sim_buy_tariff" to "Switch", "sim_payment" to "Top up", "sim_activate_package" to "Add", "call_center" to "Call")

    private fun simModal(title: String, vararg links: String) =
        mapOf("title" to title, "body" to title, "buttons" to links.map { mapOf("label" to simLabels[it], "link" to mapOf("type" to it)) })

    private fun simCardPicture() = java.awt.image.BufferedImage(480, 304, java.awt.image.BufferedImage.TYPE_INT_ARGB).also { picture ->
        picture.createGraphics().run {
            color = java.awt.Color(0xE0E4EA); fillRoundRect(0, 0, 480, 304, 40, 40)
            color = java.awt.Color(0xD4AF37); fillRoundRect(48, 64, 96, 76, 16, 16)
            color = java.awt.Color.BLACK; (0 until 60).forEach { if ((it * 7 + it / 3) % 5 < 3) fillRect(48 + it * 6, 200, 4, 64) }
            dispose()
        }
    }

    private fun sim(key: String, param: (String) -> String?): MockResponse? {
        val id = Regex("\\d+").find(key)?.value?.toLong() ?: 0L
        val price = simTariffs[id]?.second ?: 0
        return when (key.replace(Regex("\\d+"), "{id}")) {
            "GET sim/main" -> ok("title" to "My SIM", "activated" to true, "btnLabel" to "Top up", "updatedAt" to "2026-12-17T10:00:00",
                "info" to mapOf("tariff" to simTariff(simTariff), "balance" to "$simBalance RUB", "phone" to "+79990001122"),
                "counters" to mapOf("name" to "Left", "items" to listOf(mapOf("value" to "7", "unit" to "GB", "progress" to 0.7, "type" to "internet"))),
                "menu" to listOf("FAQ" to "sim_faq", "Tariff and packages" to "sim_management").map { (name, type) -> mapOf("name" to name, "link" to mapOf("type" to type)) })
            "GET sim/landing" -> ok("title" to "City SIM", "buttons" to listOf(mapOf("label" to "Activate", "primary" to true, "link" to mapOf("type" to "sim_activation"))))
            "GET sim/faq" -> ok("elements" to listOf(mapOf("name" to "How to activate?", "body" to "Scan the ICCID")))
            // a tariff's conditions, the document its "file" points at
            "GET /docs/sim-tariff-{id}.pdf" -> simTariffs[id]?.let { (name) -> pdf("Tariff $name conditions") } ?: error(404, "not_found", "No tariff $id")
            "GET sim/tariffs" -> ok("elements" to simTariffs.keys.map { simTariff(it) })
            "GET sim/tariffs/{id}" -> simTariff(id)?.let { json(200, it) } ?: error(404, "not_found", "No tariff $id")
            "GET sim/tariffs/{id}/buy/next_step" -> when {
                id !in simTariffs -> error(404, "not_found", "No tariff $id")
                id == simTariff -> error(400, "tariff", "Already your tariff", "modal" to simModal("Already your tariff"))
                price > simBalance -> ok("modal" to simModal("Not enough money", "sim_payment"))
                else -> ok("modal" to simModal("Switch to ${simTariffs[id]!!.first}?", "sim_buy_tariff"))
            }
            "POST sim/tariffs/{id}/buy" -> when {
                id !in simTariffs || id == simTariff -> error(400, "tariff", "Can't switch to tariff $id")
                price > simBalance -> error(400, "balance", "Not enough money", "modal" to simModal("Not enough money", "sim_payment"))
                else -> { simTariff = id; simBalance -= price; ok("modal" to simModal("Tariff changed")) }
            }
            "GET sim/packages" -> ok("title" to "Packages", "tabs" to listOf(mapOf("name" to "Internet", "type" to "internet",
                "packages" to listOf(mapOf("id" to 11, "name" to "+5 GB", "price" to "50 RUB", "btnLabel" to "Add")))))
            "GET sim/packages/{id}/activate/next_step" -> if (id != 11L) error(404, "not_found", "No package $id")
                else ok("modal" to if (simBalance < 50) simModal("Not enough money", "sim_payment") else simModal("Add +5 GB?", "sim_activate_package"))
            "POST sim/packages/{id}/activate" -> if (id != 11L) error(404, "not_found", "No package $id") else if (simBalance < 50)
                error(400, "balance", "Not enough money", "modal" to simModal("Not enough money", "sim_payment")) else { simBalance -= 50; ok("modal" to simModal("Package added")) }
            "POST sim/payment/next_step" -> ok("payment" to mapOf("title" to "Top up", "btnLabel" to "Pay",
                "amount" to mapOf("value" to 300, "minRoubles" to 10, "note" to "From 10 RUB"), "bonuses" to mapOf("value" to 0, "max" to 200, "available" to true)))
            "POST sim/payment/process" -> {
                val roubles = param("roubles")?.toIntOrNull() ?: 0
                if (roubles < 10) error(400, "amount", "At least 10 RUB")
                else if ((param("bonuses")?.toIntOrNull() ?: 0) > 200) error(400, "bonuses", "At most 200 bonuses")
                else { val order = 100L + simOrders.size; simOrders += order
                    ok("orderId" to order, "yookassa" to mapOf("confirmationUrl" to "https://yookassa.example/$order", "successUrls" to listOf("https://citycard.example/paid"))) }
            }
            "GET purchase/orders/{id}/result" -> if (id in simOrders) ok("type" to "failure", "title" to "Payment not received", "subtitle" to "Order $id is unpaid") else null
            "GET sim/activation/metadata" -> ok("title" to "Activation", "subtitle" to "Scan the barcode on the SIM card", "btnLabel" to "Scan",
                "image" to picture("sim-card.png"))
            // the activation screen's picture: a SIM card with its chip and the ICCID barcode
            "GET /img/sim-card.png" -> png(simCardPicture())
            "POST sim/activation/check" -> if (param("iccid").orEmpty().matches(Regex("89\\d{17,18}"))) ok("result" to "ok",
                "howto" to mapOf("title" to "Almost done", "name" to "Install the operator's app", "button" to mapOf("label" to "Install")))
                else error(400, "iccid", "Unknown ICCID", "modal" to simModal("SIM card not recognised", "call_center"))
            else -> null
        }
    }

    // ---- profile & avatar shop: the profile tab's header and account (signed in only), the
    // avatar shop's characters/backgrounds/owned pages, choosing an owned item, taking a free one (a priced one is
    // refused), the purchase's next step (YooKassa) and its check, which always answers unpaid ("failed").
    private val avatars by lazy { listOf(1L to "Fox", 2L to "Owl", 3L to "Bear", 11L to "Park", 12L to "Metro").map { (id, name) ->
        mutableMapOf<String, Any?>("id" to id, "type" to if (id < 10) "character" else "background", "name" to name, "chosen" to (id == 1L || id == 11L),
            "owned" to (id == 1L || id == 11L), "productId" to if (id % 3 == 0L || id == 12L) 100 + id else null, "model" to null,
            "image" to mapOf("preview" to picture("a$id.png"), "fullsize" to picture("a${id}f.png")),
            "price" to if (id % 3 == 0L || id == 12L) mapOf("value" to "99", "currencies" to listOf("roubles")) else null)
    } } // lazy: the pictures' addresses are known once the server has started

    private fun profile(key: String, param: (String) -> String?, name: String?, uid: String?): MockResponse? {
        val id = Regex("(avatar/items|purchase/products)/(\\d+)(/\\w+)?").matchEntire(key.substringAfter(' '))?.groupValues
        val item = id?.let { i -> avatars.find { it[if (i[1] == "avatar/items") "id" else "productId"] == i[2].toLong() } }
        val chosen = { type: String -> avatars.first { it["type"] == type && it["chosen"] == true }.let { mapOf("name" to it["name"], "image" to
            (it["image"] as Map<*, *>)["fullsize"], "model" to null) } }
        val call = if (id != null) "${key.substringBefore(' ')} ${id[1]}/{id}${id[3]}" else key
        if (name == null && Regex("GET profile/(basic|avatar|account).*|.*avatar/items.*|GET purchase/products/\\{id}/check").matches(call)) return unauthorized()
        // payments are never made here: the check answers unpaid
        if (call == "GET purchase/products/{id}/check") return ok("status" to "failed")
        if (id != null && item == null) return if (id[1] == "avatar/items") error(404, "not_found", "No item ${id[2]}") else null
        return when (call) {
            "GET profile/basic/top" -> ok("image" to null, "username" to name, "regionName" to "Moscow", "registeredAt" to "2026-01-15",
                "favouriteStation" to null, "account" to mapOf("earnedBonuses" to "1 200", "expiredBonuses" to mapOf("status" to "warning", "value" to "50")))
            "GET profile/basic/bottom" -> ok("account" to mapOf("coins" to 40, "bonuses" to bonusesOf(uid!!), "expiringBonuses" to 50),
                "contactCenter" to mapOf("password" to "4321", "channels" to emptyList<Any>()))
            "GET profile/account" -> ok("availableBonuses" to bonusesOf(uid!!), "experience" to 40, "hasUnreadNotifications" to false)
            "GET profile/avatar/top", "GET avatar/items/chosen" -> ok("character" to chosen("character"), "background" to chosen("background"))
            "GET avatar/items" -> avatars.filter { if (param("filter") == "owned") it["owned"] == true else it["type"] == param("filter") }.let { all ->
                val ids = page(all.map { it["id"] as Long }, param("element_id")?.toLong(), param("limit")!!.toInt())
                ok("elements" to all.filter { it["id"] in ids }, "hasMore" to (ids.lastOrNull() != all.lastOrNull()?.get("id"))) }
            "GET avatar/items/{id}" -> ok(*item!!.toList().toTypedArray())
            "POST avatar/items/{id}/choose" -> if (item!!["owned"] != true) error(400, "not_owned", "Buy this item first")
                else { avatars.filter { it["type"] == item["type"] }.forEach { it["chosen"] = it === item }; ok() }
            "POST avatar/items/{id}/purchase" -> if (item!!["price"] != null) error(400, "payment", "This item is paid")
                else { item["owned"] = true; ok("information" to null) }
            "POST purchase/products/{id}/next_step" -> ok("orderId" to 700 + item!!["id"] as Long, "subscriptionPaymentId" to 800 + item["id"] as Long,
                "yookassa" to mapOf("confirmationUrl" to "https://yookassa.example/pay/${item["id"]}", "successUrls" to listOf("https://citycard.example/ok"), "returnUrls" to emptyList<String>()))
            else -> null
        }
    }

    // ---- home & content, Bonus+ tab: the tab's header (menu and popular partners), the category lists,
    // partners 1..12 (category = id % 3 + 1, online when even, bonuses spendable when id % 4 == 0) filtered by
    // category_ids / presence_type / query / spend_bonuses and paged by element_id; coupon blocks one per partner
    // (two coupons each: p and p + 24, of OffersStandIn's coupons 1..50, liked as they are there), coupon headings
    // 1..2 (another id answers 404), cashback categories, deals, services.
    private val bpNames = listOf("Apteka", "Azbuka", "Bork", "Burger", "Citilink", "Coffee", "Dodo", "Eldorado", "Lenta", "Magnit", "Ozon", "Perekrestok")
    private val bpCategories = (1L..3L).map { mapOf("id" to it, "name" to "Category $it", "icon" to null) }
    private fun bpCoupon(id: Long) = mapOf("id" to id, "name" to "Coupon $id", "image" to picture("coupons/$id.png"), "favourited" to (id in offers.favouriteCoupons),
        "price" to mapOf("old" to null, "value" to "${id * 100}", "currencies" to listOf("roubles")), "cashback" to null, "badge" to null)
    private fun bpPartner(id: Long) = mapOf("id" to id, "name" to bpNames[(id - 1).toInt()], "image" to picture("partners/$id.png"), "logo" to null, "favourited" to false, "cashback" to null)

    private fun bonusPlus(call: String, param: (String) -> String?): MockResponse? {
        if (!call.substringAfter(' ').startsWith("bonus_plus/") && !call.startsWith("GET coupons/headings/")) return null
        val cats = param("category_ids").orEmpty().split(",").mapNotNull { it.toLongOrNull() }.ifEmpty { param("category_id")?.toLongOrNull()?.let(::listOf).orEmpty() }
        val query = param("query").orEmpty()
        val matching = (1L..12L).filter { id -> (cats.isEmpty() || id % 3 + 1 in cats) && bpNames[(id - 1).toInt()].contains(query, true)
            && when (param("presence_type")) { "online" -> id % 2 == 0L; "offline" -> id % 2 == 1L; else -> true }
            && (param("spend_bonuses") != "1" || id % 4 == 0L) }
        val ids = page(matching, param("element_id")?.toLongOrNull(), param("limit")?.toIntOrNull() ?: 16)
        val more = ids.isNotEmpty() && ids.last() != matching.last()
        val searchId = if (query.isEmpty()) null else 11L
        val heading = Regex("GET (bonus_plus/coupons(/partners)?|coupons/headings/(\\d+))").matchEntire(call)?.groupValues
            ?.let { (param("coupon_heading_id") ?: it[3]).toLongOrNull() }
        if (heading != null && heading !in 1L..2L) return error(404, "not_found", "No coupon heading $heading")
        val headingJson = heading?.let { mapOf("id" to it, "name" to "Heading $it", "view" to if (it == 1L) "coupons" else "partners", "image" to picture("headings/$it.png"), "textColor" to null) }
        return when (call) {
            "GET bonus_plus/header" -> ok("menu" to listOf("coupons", "cashback", "deals", "services", "raffles").map { mapOf("name" to it.replaceFirstChar(Char::uppercase), "type" to it) },
                "partners" to mapOf("title" to "Popular partners", "elements" to (1L..4L).map { mapOf("id" to it, "name" to bpNames[(it - 1).toInt()], "logo" to picture("partners/$it.png")) }))
            "GET bonus_plus/coupons/categories", "GET bonus_plus/cashback/categories", "GET bonus_plus/deals/categories",
            "GET bonus_plus/partners/categories" -> ok("elements" to bpCategories, "hasMore" to false)
            "GET bonus_plus/partners" -> ok("elements" to ids.map { mapOf("id" to it, "name" to bpNames[(it - 1).toInt()], "logo" to picture("partners/$it.png")) }, "hasMore" to more, "searchId" to searchId)
            "GET bonus_plus/coupons/partners" -> ok("elements" to ids.map { mapOf("id" to it, "name" to bpNames[(it - 1).toInt()],
                "coupons" to mapOf("elements" to listOf(bpCoupon(it), bpCoupon(it + 24)), "hasMore" to false)) }, "hasMore" to more, "searchId" to searchId,
                "headings" to if (heading == null) mapOf("title" to "Headings", "elements" to (1L..2L).map { mapOf("id" to it, "name" to "Heading $it", "view" to "coupons", "image" to picture("headings/$it.png")) }) else null,
                "heading" to headingJson)
            "GET bonus_plus/coupons" -> ok("elements" to ids.map { bpCoupon(it) }, "hasMore" to more, "heading" to headingJson)
            "GET coupons/headings/$heading" -> ok(*headingJson!!.toList().toTypedArray())
            "GET bonus_plus/cashback" -> ok("elements" to bpCategories.map { c -> mapOf("id" to c["id"], "name" to c["name"], "partners" to mapOf(
                "elements" to matching.filter { it % 3 + 1 == c["id"] }.map(::bpPartner), "hasMore" to false)) }.filter { c -> cats.isEmpty() || c["id"] in cats },
                "hasMore" to false, "searchId" to searchId)
            "GET bonus_plus/cashback/partners" -> ok("elements" to ids.map(::bpPartner), "hasMore" to more, "searchId" to searchId)
            "GET bonus_plus/deals" -> ok("elements" to ids.map { mapOf("id" to it, "name" to "Deal of ${bpNames[(it - 1).toInt()]}", "image" to picture("deals/$it.png"), "endAt" to null) },
                "hasMore" to more, "searchId" to searchId)
            "GET bonus_plus/services" -> ok("elements" to listOf(mapOf("name" to "Mobile top-up", "image" to picture("bonus_plus_services/mobile.png"), "noteSmall" to "1 bonus = 1 ₽", "noteLarge" to null, "link" to null)))
            else -> error(404, "not_found", "No such Bonus+ endpoint: $call")
        }
    }

    // ---- home & content, home dashboard, for a signed-in user only (a guest answers 401): stories,
    // a tooltip, the three popular services of ten, the metro map's picture, the wallet (the user's saved Troika cards, or one to bind,
    // and the Gorod card), the bottom banner slots (first: own banners 1..2, the others off) and the radio
    // block; the service search by name (blank = all ten); the slots' banners; the header's profile status.
    // Links lead where MainPresenter's onOpenByLink goes: a saved card's id for Troika, binding without one.
    // Nothing here is paid or bought.
    private val homeServices = listOf("Troika" to "troika", "Cashback" to "cashback", "Coupons" to "coupons_section",
        "Bonus+" to "bonus_plus", "SIM" to "sim_main", "Restaurants" to "restaurants_section", "Insurance" to "faq",
        "Wi-Fi" to "services_wifi", "Promo codes" to "promo_code", "Help" to "call_center")

    private fun homeService(index: Int, troikaId: Long?) = homeServices[index].let { (name, type) ->
        mapOf("id" to index + 1L, "name" to name, "image" to picture("services/$type.png"), "link" to when {
            type == "troika" && troikaId == null -> mapOf("type" to "troika_bind")
            type == "troika" -> mapOf("type" to type, "objectId" to troikaId)
            type == "faq" -> mapOf("type" to type, "symname" to "${faqCategories.keys.first()}")
            else -> mapOf("type" to type)
        })
    }

    private fun home(call: String, param: (String) -> String?, name: String?, uid: String?): MockResponse? {
        if (call !in setOf("GET home", "GET home/menu/search", "GET profile/status") &&
            !(call == "GET banners" && param("place").orEmpty().startsWith("home_bottom"))) return null
        name ?: return unauthorized()
        val cards = savedTroikas[uid].orEmpty()
        val troikaId = cards.firstOrNull()?.get("id") as Long?
        return when (call) {
            "GET home" -> ok(
                "stories" to listOf("training", "poll", "video").mapIndexed { i, type ->
                    mapOf("id" to i + 1L, "type" to type, "name" to "Story ${i + 1}", "textColor" to "#FFFFFF", "completed" to false, "image" to picture("stories/${i + 1}.png"),
                        "style" to if (type == "training") "bg_img_plain_color" else null)
                },
                "tooltip" to mapOf("id" to 7L, "body" to "Troika balance may show with a delay", "messageType" to "info", "icon" to "",
                    "link" to mapOf("type" to "url", "url" to "https://citycard.example/troika")),
                "menu" to (0..2).map { homeService(it, troikaId) },
                "metroMap" to mapOf("stub" to mapOf("image" to picture("metro_map_stub.png"))),
                "wallet" to listOf(
                    mapOf("type" to "troika", "cards" to cards.map { it["id"] as Long to it["number"].toString().replace(" ", "") }.ifEmpty { listOf(null to null) }.map { (id, number) ->
                        mapOf("title" to "My Troika", "subtitle" to number, "status" to mapOf("name" to if (id != null) "Active" else "Not added", "type" to "blank"),
                            "more" to mapOf("title" to "More", "link" to if (id != null) mapOf("type" to "troika", "objectId" to id) else mapOf("type" to "troika_bind")),
                            "tickets" to listOf(mapOf("name" to "Balance", "value" to "${(number?.let { troikaBalances[it] } ?: 0f).toInt()} ₽")),
                            "button" to mapOf("label" to "Top up", "link" to mapOf("type" to "troika_replenish_roubles", "objectId" to number?.toLong()))) }),
                    mapOf("type" to "gorod", "cards" to listOf(mapOf("title" to name, "subtitle" to "Gorod card",
                        "more" to mapOf("title" to "More", "link" to mapOf("type" to "profile")))))),
                "bannerMetadata" to listOf(mapOf("place" to "home_bottom_first", "enabled" to true, "source" to "internal"),
                    mapOf("place" to "home_bottom_second", "enabled" to false), mapOf("place" to "home_bottom_raffle", "enabled" to false)),
                "zharaFM" to mapOf("refreshlPeriod" to 30),
            )
            "GET home/menu/search" -> param("query").orEmpty().trim().let { q ->
                ok("elements" to homeServices.indices.filter { homeServices[it].first.contains(q, true) }.map { homeService(it, troikaId) })
            }
            "GET banners" -> ok("elements" to if (param("place") == "home_bottom_first") listOf(1L, 2L).map {
                mapOf("id" to it, "images" to mapOf("343\u0445106" to picture("home$it.png")), "link" to mapOf("type" to "bonus_plus"))
            } else emptyList())
            else -> ok("game" to mapOf("experience" to 40, "nextLevelExperience" to 200, "level" to mapOf("id" to 2L, "name" to "Level 2",
                "experience" to 100, "number" to 2, "percent" to 20.0)), "user" to mapOf("name" to name, "availableBonuses" to bonusesOf(uid!!)))
        }
    }

    // ---- market: products 1..50 (odd ones can be bought, even ones are sold out), each
    // priced id * 100 roubles, of which up to 300 may be paid in bonuses; the payment check prices the rest,
    // the confirmation hands the YooKassa order over to the SDK (which answers unpaid); an order's payment
    // is declined and its status is unpaid. Other ids answer 404.
    /** The product payments the app asked to process, as order ids. */
    val processedPayments = mutableListOf<Long>()

    private fun marketProducts(call: String, param: (String) -> String?): MockResponse? {
        val m = Regex("(GET|POST) (shop/products|purchase/products|shop/orders)/(\\d+)/?(.*)").matchEntire(call)?.groupValues ?: return null
        val id = m[3].toLong()
        val product = id.takeIf { m[2] != "shop/orders" && it in 1..50 }
        val price = id * 100.0
        val bonuses = minOf(price, 300.0).toInt()
        return when ("${m[1]} ${m[2]}/{id}/${m[4]}".trimEnd('/')) {
            "GET shop/products/{id}/details" -> product?.let {
                ok("product" to mapOf("id" to it, "name" to "Product $it", "title" to "Partner of product $it", "subtitle" to "Online",
                    "presenceType" to "online", "canBeBought" to (it % 2 == 1L), "buyBtnLabel" to if (it % 2 == 1L) "Buy" else "Sold out",
                    "price" to mapOf("value" to price.toInt(), "type" to "roubles"), "message" to mapOf("name" to "Price", "important" to false),
                    "description" to listOf(mapOf("title" to "About", "body" to "Product $it in detail"))), "contacts" to mapOf("phone" to "+7 495 000-00-${10 + it}", "hasMap" to false))
            } ?: error(404, "not_found", "No product $id")
            "GET shop/products/{id}/conditions" -> product?.let {
                ok("title" to "Conditions", "name" to "Product $it", "groups" to listOf(mapOf("id" to 1, "name" to "Single visit",
                    "conditions" to listOf(mapOf("id" to 1, "name" to "One visit", "price" to price.toInt(), "canBeBought" to (it % 2 == 1L), "btnLabel" to "Buy")))))
            } ?: error(404, "not_found", "No product $id")
            "POST purchase/products/{id}/next_step" -> product?.let {
                if (it % 2 == 0L) error(400, "product", "Product $it is sold out")
                else ok("combination" to mapOf("title" to "Payment", "name" to "Product $it", "subtitle" to "Pay part with bonuses", "amount" to price,
                    "amountNote" to "From 0 roubles", "range" to mapOf("title" to "Bonuses", "max" to bonuses, "unitType" to "bonuses", "currency" to "bonuses"),
                    "price" to mapOf("new" to price.toInt(), "currencies" to listOf("roubles")), "btnLabel" to "Continue"))
            } ?: error(404, "not_found", "No product $id")
            "POST shop/products/{id}/payment/check" -> product?.let {
                val roubles = param("roubles")?.toDoubleOrNull() ?: price
                if (roubles < price - bonuses || roubles > price) error(400, "roubles", "Pay from ${(price - bonuses).toInt()} to ${price.toInt()} roubles")
                else ok("confirmation" to mapOf("title" to "Confirmation", "name" to "Product $it", "subtitle" to "Check the amounts", "btnLabel" to "Pay",
                    "roubles" to mapOf("title" to "Roubles", "value" to roubles.toInt().toString()),
                    "bonuses" to mapOf("title" to "Bonuses", "value" to (price - roubles).toInt().toString())))
            } ?: error(404, "not_found", "No product $id")
            "POST shop/products/{id}/payment/confirm" -> product?.let {
                val roubles = param("roubles")?.toDoubleOrNull() ?: price
                ok("yookassa" to mapOf("order" to mapOf("id" to 1000 + it, "amount" to roubles, "currency" to "RUB", "name" to "Product $it"),
                    "params" to mapOf("clientApplicationKey" to "test-key", "shopId" to 1), "user" to mapOf("phone" to "+70000000000")))
            } ?: error(404, "not_found", "No product $id")
            "POST shop/orders/{id}/payment/process" -> { processedPayments += id; error(402, "payment", "Payment declined") }
            "GET shop/orders/{id}/payment/status" -> ok("modal" to mapOf("title" to "Payment not received", "body" to "Order $id is unpaid"))
            else -> null
        }
    }
}
