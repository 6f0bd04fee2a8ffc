/*
 * Stand-in for the app's backend (GorodService's server), sign-up part: the registration that
 * registration/start opens, step by step (phone with its agreements, the code sent to it, a 4-digit
 * password and its confirmation, the finish that signs the new user in, the optional fields, whose
 * metro stations ServicesStandIn gives); the password reset of a registered phone. Held and asked by GorodApiStandIn's dispatch.
 */
package backend

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

internal class AuthStandIn(private val api: GorodApiStandIn) {

    /** A registration under way: its phone, the step it reached and the password it chose. */
    private class Registration(var phone: String? = null, var step: String = "phone", var password: String? = null, var uid: String? = null)

    private val registrations = mutableMapOf<String, Registration>()
    private val recovering = mutableSetOf<String>()
    private val regions = listOf(mapOf("id" to 1L, "name" to "Moscow"), mapOf("id" to 2L, "name" to "Moscow region"))

    fun answer(call: String, param: (String) -> String?): MockResponse? = with(api) {
        if (call.substringAfter(' ').startsWith("password_reset/")) return recovery(call, param)
        if (!call.substringAfter(' ').startsWith("registration/")) return null
        if (call == "POST registration/start") return UUID.randomUUID().toString().let { registrations[it] = Registration(); ok("token" to it) }
        val reg = registrations[param("token").orEmpty()] ?: return error(400, "token", "Start the registration again")
        // each step is taken only after the one before it
        fun at(step: String, answer: () -> MockResponse) = if (reg.step == step) answer() else error(400, "step", "This step comes later")
        when (call) {
            "GET registration/phone/metadata" -> ok("title" to "Sign up", "subtitle" to "Enter your phone", "phone" to null, "btnLabel" to "Continue",
                "agreements" to listOf(mapOf("name" to "rules", "body" to "I accept the <a href=\"//rules\">rules</a>", "required" to true, "default" to false,
                    "links" to listOf(mapOf("key" to "rules", "link" to mapOf("type" to "page", "symname" to "rules")))),
                    mapOf("name" to "ads", "body" to "Send me offers", "required" to false, "default" to false)))
            "POST registration/phone" -> {
                val phone = "+7" + param("phone").orEmpty()
                when {
                    !phone.matches(Regex("\\+7\\d{10}")) -> error(400, "phone", "The phone has 10 digits")
                    param("rules") != "1" -> error(400, "rules", "Accept the rules")
                    phone in users -> error(400, "phone", "This phone is registered", "modal" to mapOf("title" to "The phone is registered",
                        "body" to "Sign in with $phone", "buttons" to listOf(mapOf("label" to "Sign in", "primary" to true, "link" to mapOf("type" to "authorization")))))
                    else -> { reg.phone = phone; reg.step = "phone_confirm"; sendCode(phone); ok("nextStep" to "phone_confirm") }
                }
            }
            "GET registration/phone/confirm/metadata" -> at("phone_confirm") { ok("title" to "Enter the code", "subtitle" to "Sent to ${reg.phone}", "onFail" to onFail) }
            "POST registration/phone/resend" -> at("phone_confirm") { sendCode(reg.phone!!); ok("title" to "Enter the code", "subtitle" to "Sent again to ${reg.phone}", "onFail" to onFail) }
            "POST registration/phone/confirm" -> at("phone_confirm") {
                if (issuedCode(reg.phone!!) != param("code")) error(400, "code", "Wrong code")
                else { codes.remove(reg.phone!!); reg.step = "password"; ok() }
            }
            "GET registration/password/metadata" -> at("password") { ok("title" to "Choose a password", "subtitle" to "4 digits") }
            "POST registration/password" -> at("password") {
                if (!param("password").orEmpty().matches(Regex("\\d{4}"))) error(400, "password", "The password has 4 digits")
                else { reg.password = param("password"); reg.step = "password_confirm"; ok() }
            }
            "GET registration/password/confirm/metadata" -> at("password_confirm") { ok("title" to "Repeat the password", "subtitle" to "The same 4 digits") }
            "POST registration/password/confirm" -> at("password_confirm") {
                if (param("password") != reg.password) error(400, "password", "The passwords differ") else { reg.step = "finish"; ok() }
            }
            "POST registration/finish" -> at("finish") {
                val user = GorodApiStandIn.User(UUID.randomUUID().toString(), reg.phone!!, reg.password).also { users[it.phone] = it }
                reg.uid = user.uid
                reg.step = "optional_fields"
                val token = UUID.randomUUID().toString().also { tokens[it] = user.phone }
                ok("token" to token, "user" to mapOf("uid" to user.uid, "phone" to user.phone, "notifyBy" to user.notify), "nextStep" to "optional_fields")
            }
            "GET registration/optional_fields/metadata" -> at("optional_fields") { ok("title" to "A few more details",
                "troika" to mapOf("value" to ""), "email" to mapOf("value" to ""), "region" to mapOf("regions" to regions, "value" to 1L),
                "stations" to mapOf("title" to "Your stations", "subtitle" to "Home and work")) }
            "POST registration/optional_fields" -> at("optional_fields") {
                val troika = param("troika_number").orEmpty()
                val email = param("email").orEmpty()
                val user = users[reg.phone!!]!!
                when {
                    troika.isNotEmpty() && !troika.matches(Regex("\\d{10}")) -> error(400, "troika_number", "The card number has 10 digits")
                    email.isNotEmpty() && !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.\\w+")) -> error(400, "email", "Check the e-mail")
                    troika.isNotEmpty() && (param("station_id1") == null || param("station_id2") == null) -> error(400, "station_id1", "Choose your stations")
                    else -> { if (email.isNotEmpty()) user.fields["email"] = email; registrations.remove(param("token")!!); ok() }
                }
            }
            else -> error(404, "not_found", "No such registration step: $call")
        }
    }

    /** The password reset of a registered phone: a code sent to it, then a new password that signs the user in. */
    private fun recovery(call: String, param: (String) -> String?): MockResponse = with(api) {
        val phone = param("phone").orEmpty().filter(Char::isDigit).takeIf { it.length in 10..11 }?.let { "+7" + it.takeLast(10) }
        val user = phone?.let { users[it] }
        if (call != "GET password_reset/phone/metadata" && user == null) return error(400, "phone", "No account has this phone")
        when (call) {
            "GET password_reset/phone/metadata" -> ok("title" to "Reset the password", "subtitle" to "Enter the phone of your account", "btnLabel" to "Send the code")
            "POST password_reset/phone", "POST password_reset/phone/resend" -> { sendCode(phone!!)
                if (call.endsWith("resend")) ok("title" to "Enter the code", "subtitle" to "Sent again to $phone", "onFail" to onFail) else ok() }
            "GET password_reset/phone/confirm/metadata" -> if (issuedCode(phone!!) == null) error(400, "phone", "No code was sent to this phone")
                else ok("title" to "Enter the code", "subtitle" to "Sent to $phone", "onFail" to onFail)
            "POST password_reset/phone/confirm" -> if (issuedCode(phone!!) == null || issuedCode(phone) != param("code")) error(400, "code", "Wrong code")
                else { codes.remove(phone); recovering += phone; ok() }
            "POST password_reset/password" -> when {
                phone !in recovering -> error(400, "phone", "Confirm the phone first")
                !param("password").orEmpty().matches(Regex("\\d{4}")) -> error(400, "password", "The password has 4 digits")
                else -> { recovering -= phone!!; user!!.password = param("password")
                    val token = java.util.UUID.randomUUID().toString().also { tokens[it] = phone }
                    ok("token" to token, "user" to mapOf("uid" to user.uid, "phone" to user.phone, "notifyBy" to user.notify)) }
            }
            else -> error(404, "not_found", "No such reset step: $call")
        }
    }
}
