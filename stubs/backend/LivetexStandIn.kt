/*
 * Stand-in for the LiveTex chat server (the vendor's Visitor API behind the support chat, which can't be had
 * here): an okhttp3 MockWebServer on this machine that the LiveTex SDK's stand-in (stubs/ru/livetex/sdk) talks
 * to; start() points it here through the system property livetex.api.url. It keeps one dialog per visitor
 * (the custom visitor token the app signs in with): v1/auth signs a visitor in and names the chat socket and
 * the upload address for that session; on the socket it sends the dialog state and the kept history, asks for
 * the visitor's attributes and then for a department (until answered), keeps the answers, and keeps each text
 * or uploaded file the visitor sends, answering its result and sending it back in a history update to the
 * visitor's sockets; a rating is kept with the dialog. An empty text, a file it did not take or an unknown
 * department is refused. No operator is behind it: the dialog has no employee, and nothing types.
 */
package backend

import com.google.gson.Gson
import java.util.UUID
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class LivetexStandIn : Dispatcher() {

    private class Dialog {
        var attributes: Map<*, *>? = null
        var department: String? = null
        var rating: String? = null
        val messages = mutableListOf<Map<String, Any?>>()
    }

    private val server = MockWebServer().also { it.dispatcher = this }
    private val gson = Gson()
    /** The touch point's departments. */
    private val departments = listOf(mapOf("id" to "237872", "name" to "Support"), mapOf("id" to "237873", "name" to "Partners"))
    private val dialogs = mutableMapOf<String, Dialog>()
    /** Signed-in sessions: their token and the visitor's. */
    private val sessions = mutableMapOf<String, String>()
    /** The open chat sockets and their visitor. */
    private val sockets = mutableMapOf<WebSocket, String>()
    /** Uploaded files by their address's path: type and bytes. */
    private val files = mutableMapOf<String, Pair<String, ByteArray>>()

    fun start(): LivetexStandIn {
        server.start()
        System.setProperty("livetex.api.url", server.url("/livetex/").toString())
        return this
    }

    fun stop() {
        System.clearProperty("livetex.api.url")
        server.shutdown()
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val visitor = sessions[url.queryParameter("token")]
        return when (url.encodedPath.removePrefix("/livetex/")) {
            "v1/auth" -> {
                val token = url.queryParameter("customVisitorToken")
                if (token.isNullOrBlank()) return json(400, mapOf("error" to "customVisitorToken is required"))
                val session = UUID.randomUUID().toString()
                sessions[session] = token
                dialogs.getOrPut(token) { Dialog() }
                json(200, mapOf("visitorToken" to token, "endpoints" to mapOf(
                    "chat" to server.url("/livetex/v1/ws").newBuilder().addQueryParameter("token", session).build().toString().replaceFirst("http", "ws"),
                    "upload" to server.url("/livetex/v1/upload").newBuilder().addQueryParameter("token", session).build().toString())))
            }
            "v1/ws" -> if (visitor == null) json(403, mapOf("error" to "Unknown token")) else MockResponse().withWebSocketUpgrade(Socket(visitor))
            "v1/upload" -> {
                val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")
                if (visitor == null || request.method != "POST" || boundary.isNullOrEmpty()) return json(403, mapOf("error" to "Unknown token"))
                val (name, type, bytes) = MultipartReader(request.body, boundary).use { reader ->
                    generateSequence { reader.nextPart() }.map { part ->
                        Triple(part.headers["Content-Disposition"]?.substringAfter("filename=\"", "")?.substringBefore('"'),
                            part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
                    }.firstOrNull { !it.first.isNullOrEmpty() }
                } ?: return json(400, mapOf("error" to "No file"))
                val fileUrl = server.url("/livetex/files/").newBuilder().addPathSegment(UUID.randomUUID().toString()).addPathSegment(name!!).build()
                files[fileUrl.encodedPath] = type to bytes
                json(200, mapOf("fileName" to name, "url" to fileUrl.toString()))
            }
            else -> files[url.encodedPath]?.let { (type, bytes) -> MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes)) }
                ?: json(404, mapOf("error" to "Not found"))
        }
    }

    private fun json(code: Int, body: Any) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    /** One visitor's chat socket: JSON events with a type. */
    private inner class Socket(private val visitor: String) : WebSocketListener() {
        private val dialog get() = dialogs.getValue(visitor)

        override fun onOpen(webSocket: WebSocket, response: Response): Unit = synchronized(this@LivetexStandIn) {
            sockets[webSocket] = visitor
            send(webSocket, "type" to "state", "employee" to null)
            send(webSocket, "type" to "update", "messages" to dialog.messages)
            ask(webSocket)
        }

        /** Asks for what the dialog still lacks: the attributes first, then the department. */
        private fun ask(webSocket: WebSocket) = when {
            dialog.attributes == null -> send(webSocket, "type" to "attributesRequest")
            dialog.department == null -> send(webSocket, "type" to "departmentRequest", "departments" to departments)
            else -> Unit
        }

        override fun onMessage(webSocket: WebSocket, text: String): Unit = synchronized(this@LivetexStandIn) {
            val event = gson.fromJson(text, Map::class.java)
            val correlationId = event["correlationId"]
            fun result(error: String? = null) = send(webSocket, "type" to "result", "correlationId" to correlationId, "error" to listOfNotNull(error))
            when (event["type"]) {
                "attributes" -> {
                    dialog.attributes = event
                    ask(webSocket)
                }
                "department" -> if (departments.none { it["id"] == event["departmentId"] }) result("invalid_department") else {
                    dialog.department = event["departmentId"] as String
                    result()
                }
                "text", "file" -> {
                    val content = event["content"] as? String
                    val fileUrl = event["url"] as? String
                    when {
                        event["type"] == "text" && content.isNullOrBlank() -> return result("empty_message")
                        event["type"] == "file" && fileUrl?.toHttpUrlOrNull()?.encodedPath !in files -> return result("unknown_file")
                    }
                    val message = mapOf("type" to event["type"], "id" to UUID.randomUUID().toString(), "createdAt" to System.currentTimeMillis(),
                        "creator" to mapOf("type" to "visitor"), "content" to content, "fileName" to event["fileName"], "url" to fileUrl)
                    dialog.messages += message
                    result()
                    sockets.filterValues { it == visitor }.keys.forEach { send(it, "type" to "update", "messages" to listOf(message)) }
                }
                "rating" -> dialog.rating = event["value"] as? String
                else -> result("unknown_event")
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@LivetexStandIn) { sockets.remove(webSocket) }
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@LivetexStandIn) { sockets.remove(webSocket) }
        }

        private fun send(webSocket: WebSocket, vararg fields: Pair<String, Any?>) {
            webSocket.send(gson.toJson(mapOf(*fields)))
        }
    }
}
