/*
 * Stand-in for the bank chat's backend (the bank SDK's chat API and the chat service behind it, which can't be had here), held by
 * backend.BankStandIn and answering on its MockWebServer: for a signed-in bank client the SDK's chat settings and a one-step
 * secret; the chat service's GraphQL (the one-step sign-in that exchanges the secret for a chat token, the message feed, an
 * activity by id, an activity opened by its first message) for that token; and its Phoenix channels socket (vsn 2.0.0): a room
 * of a known activity is joined, a new_msg pushed there is kept and sent back to the room. It keeps the activities and messages,
 * so a message sent comes back in the history. It takes no attachments (its settings give no upload address).
 */
package backend

import com.google.gson.Gson
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.UUID
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

internal class BankChatStandIn(private val bank: BankStandIn) {

    private class Message(val id: String, val activityId: String, val body: String, val sender: String, val insertedAt: String)

    private val gson = Gson()
    private val secrets = mutableSetOf<String>()
    private val tokens = mutableSetOf<String>()
    /** Activities by id, with their state. */
    private val activities = mutableMapOf<String, String>()
    private val messages = mutableListOf<Message>()
    /** The rooms each open socket has joined, by topic, with the join's ref. */
    private val rooms = mutableMapOf<WebSocket, MutableMap<String, String?>>()

    /** A request under omnichat/ (the SDK's chat API, [signedIn] with the bank's token) or chat/ (the chat service). */
    @Synchronized
    fun dispatch(request: RecordedRequest, path: String, body: Map<*, *>, signedIn: Boolean): MockResponse {
        val base = request.requestUrl!!.resolve("/bank/chat/")!!
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        return when (path) {
            "omnichat/settings" -> if (!signedIn) sessionExpired() else bank.json(200, mapOf("settings" to mapOf(
                "authUrl" to base.resolve("auth").toString(), "mainUrl" to base.resolve("graphql").toString(),
                "socketUrl" to base.resolve("socket").toString().replaceFirst("http", "ws"))))
            "omnichat/token" -> if (!signedIn) sessionExpired() else
                bank.json(200, mapOf("data" to mapOf("token" to UUID.randomUUID().toString().also { secrets += it })))
            "chat/auth" -> {
                val variables = body["variables"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
                if (body["operationName"] != "CustomerLoginOneStepWay" || !variables["secret"].let { it is String && secrets.remove(it) }) graphQlError("Invalid secret")
                else data("oneStepTokenSign" to mapOf("token" to UUID.randomUUID().toString().also { tokens += it }))
            }
            "chat/graphql" -> if (token !in tokens) bank.json(401, mapOf("errors" to listOf(mapOf("message" to "Unauthorized")))) else query(body)
            "chat/socket/websocket" -> if (request.requestUrl!!.queryParameter("guardian_token") !in tokens) MockResponse().setResponseCode(403)
                else MockResponse().withWebSocketUpgrade(Socket())
            else -> bank.error(404, "GTWX.00404", "Not found")
        }
    }

    private fun query(body: Map<*, *>): MockResponse {
        val variables = body["variables"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
        return when (body["operationName"]) {
            "MessagesFeed" -> data("messagesFeed" to mapOf("messages" to messages.map(::messageJson),
                "pageInfo" to mapOf("cursor" to messages.lastOrNull()?.id, "hasNextPage" to false)))
            "ActivityGet" -> data("activity" to variables["id"]?.toString()?.takeIf { it in activities }?.let(::activityJson))
            "ActivityCreateByFirstMessage" -> {
                val text = variables["message"]?.toString()
                if (text.isNullOrBlank()) return graphQlError("Empty message")
                val id = UUID.randomUUID().toString()
                activities[id] = "pending"
                messages += Message(UUID.randomUUID().toString(), id, text, "customer", now())
                data("activityByFirstMessage" to activityJson(id))
            }
            else -> graphQlError("Unknown operation")
        }
    }

    private fun activityJson(id: String) = mapOf("id" to id, "state" to activities[id], "customer" to mapOf("id" to "client-1"),
        "operator" to null, "duration" to 0, "channelType" to "chat", "messages" to messages.filter { it.activityId == id }.map(::messageJson),
        "insertedAt" to messages.firstOrNull { it.activityId == id }?.insertedAt)

    private fun messageJson(m: Message) = mapOf("id" to m.id, "activityId" to m.activityId, "body" to m.body, "customerId" to "client-1",
        "operatorId" to null, "insertedAt" to m.insertedAt, "isRead" to true, "sender" to m.sender, "receiver" to null, "attachment" to null)

    private fun now() = LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    private fun data(field: Pair<String, Any?>) = bank.json(200, mapOf("data" to mapOf(field)))

    private fun graphQlError(message: String) = bank.json(200, mapOf("errors" to listOf(mapOf("message" to message))))

    private fun sessionExpired() = bank.error(401, "OAUT.01001", "Session expired")

    /** One client's socket: Phoenix's [join_ref, ref, topic, event, payload] frames. */
    private inner class Socket : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@BankChatStandIn) { rooms[webSocket] = mutableMapOf() }
        }

        override fun onMessage(webSocket: WebSocket, text: String): Unit = synchronized(this@BankChatStandIn) {
            val frame = gson.fromJson(text, List::class.java)
            val (joinRef, ref, topic, event) = frame.take(4).map { it as? String }
            val payload = frame.getOrNull(4) as? Map<*, *> ?: emptyMap<Any?, Any?>()
            val joined = rooms.getOrPut(webSocket) { mutableMapOf() }
            val activityId = topic?.removePrefix("room:")
            when {
                topic == "phoenix" && event == "heartbeat" -> reply(webSocket, null, ref, topic, "ok")
                event == "phx_join" && activityId != null && activityId in activities -> {
                    joined[topic] = joinRef
                    reply(webSocket, joinRef, ref, topic, "ok")
                }
                event == "phx_leave" && topic in joined -> {
                    joined.remove(topic)
                    reply(webSocket, joinRef, ref, topic, "ok")
                }
                event == "new_msg" && topic in joined && !(payload["body"] as? String).isNullOrBlank() -> {
                    val message = Message(UUID.randomUUID().toString(), activityId!!, payload["body"] as String, "customer", now())
                    messages += message
                    reply(webSocket, joinRef, ref, topic, "ok")
                    val broadcast = messageJson(message) + ("temporaryId" to payload["temporaryId"])
                    rooms.forEach { (socket, topics) -> if (topic in topics) socket.send(gson.toJson(listOf(null, null, topic, "new_msg", broadcast))) }
                }
                else -> reply(webSocket, joinRef, ref, topic, "error")
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@BankChatStandIn) { rooms.remove(webSocket) }
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@BankChatStandIn) { rooms.remove(webSocket) }
        }

        private fun reply(webSocket: WebSocket, joinRef: String?, ref: String?, topic: String?, status: String) {
            webSocket.send(gson.toJson(listOf(joinRef, ref, topic, "phx_reply", mapOf("status" to status, "response" to emptyMap<String, Any>()))))
        }
    }
}
