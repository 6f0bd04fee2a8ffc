/*
 * Stand-in for the LiveTex chat SDK's connection (ru.livetex.sdk.network: NetworkManager, AuthData,
 * ApiManager; not served here): only the members LivetexPresenter calls. connect signs the visitor in at
 * the chat server's auth endpoint (v1/auth under the system property livetex.api.url; unset, a local
 * address where no server answers), opens the chat socket it names (CONNECTED once open) and hands the
 * socket's events to MessagesHandler; ApiManager uploads a file to the upload address it names.
 */
package ru.livetex.sdk.network

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.IOException
import java.net.URLConnection
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.livetex.sdk.entity.FileUploadedResponse
import ru.livetex.sdk.logic.MessagesHandler

class AuthData private constructor(val customVisitorToken: String) {
    companion object {
        @JvmStatic
        fun withCustomVisitorToken(token: String) = AuthData(token)
    }
}

private fun OkHttpClient.json(request: Request): JsonObject = newCall(request).execute().use {
    if (!it.isSuccessful) throw IOException("LiveTex: HTTP ${it.code} from ${request.url.encodedPath}")
    JsonParser.parseString(it.body!!.string()).asJsonObject
}

class ApiManager internal constructor(private val client: OkHttpClient) {
    /** The upload address the last sign-in gave. */
    @Volatile
    internal var uploadUrl: String? = null

    fun uploadFile(file: File): Single<FileUploadedResponse> = Single.fromCallable {
        val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaType()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fileUpload", file.name, file.asRequestBody(type)).build()
        val answer = client.json(Request.Builder().url(uploadUrl ?: throw IOException("LiveTex: not connected")).post(body).build())
        FileUploadedResponse(answer.get("fileName").asString, answer.get("url").asString)
    }
}

class NetworkManager internal constructor(private val messages: MessagesHandler) {
    enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED }

    private val client = OkHttpClient()
    private val state = BehaviorSubject.createDefault(ConnectionState.DISCONNECTED).toSerialized()
    /** The open (or opening) chat socket. */
    private var webSocket: WebSocket? = null
    val apiManager = ApiManager(client)

    fun connectionState(): Observable<ConnectionState> = state

    /**
     * reconnectRequired is ignored in this stub, so a dropped socket stays DISCONNECTED until
     * connect is called again, unlike the LiveTex SDK, which reconnects on its own when this flag
     * is set.
     */
    fun connect(authData: AuthData, reconnectRequired: Boolean): Single<String> = Single.create { emitter ->
        state.onNext(ConnectionState.CONNECTING)
        val url = "${System.getProperty("livetex.api.url") ?: "http://127.0.0.1:9/"}v1/auth".toHttpUrl().newBuilder()
            .addQueryParameter("customVisitorToken", authData.customVisitorToken).build()
        val auth = try {
            client.json(Request.Builder().url(url).build())
        } catch (e: IOException) {
            state.onNext(ConnectionState.DISCONNECTED)
            emitter.tryOnError(e)
            return@create
        }
        val endpoints = auth.getAsJsonObject("endpoints")
        apiManager.uploadUrl = endpoints.get("upload").asString
        synchronized(this) {
            if (emitter.isDisposed) return@create
            webSocket?.cancel()
            webSocket = client.newWebSocket(Request.Builder().url(endpoints.get("chat").asString).build(),
                Listener(emitter, auth.get("visitorToken").asString))
            messages.socket = webSocket
        }
    }

    fun forceDisconnect() {
        synchronized(this) {
            webSocket?.close(1000, null)
            webSocket = null
            messages.socket = null
        }
        messages.onClosed()
        state.onNext(ConnectionState.DISCONNECTED)
    }

    private inner class Listener(private val emitter: SingleEmitter<String>, private val visitorToken: String) : WebSocketListener() {
        private fun current(socket: WebSocket) = synchronized(this@NetworkManager) { socket === webSocket }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (current(webSocket)) state.onNext(ConnectionState.CONNECTED)
            emitter.onSuccess(visitorToken)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (current(webSocket)) messages.onEvent(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            emitter.tryOnError(t)
            dropped(webSocket)
        }

        /** The server closed the socket or it failed: a drop, if it is still the chat's socket. */
        private fun dropped(socket: WebSocket) {
            val wasCurrent = synchronized(this@NetworkManager) {
                (socket === webSocket).also { if (it) { webSocket = null; messages.socket = null } }
            }
            if (wasCurrent) {
                messages.onClosed()
                state.onNext(ConnectionState.DISCONNECTED)
            }
        }
    }
}
