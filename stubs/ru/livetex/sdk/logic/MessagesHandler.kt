/*
 * Stand-in for the LiveTex chat SDK's message handling (ru.livetex.sdk.logic.MessagesHandler, not served
 * here): only the members LivetexPresenter calls. It reads the events the chat server sends over the socket
 * NetworkManager opens (the dialog state, history updates, the attributes and department requests, the
 * results of sent events) and sends the visitor's events there (attributes, department, text, file, rating).
 * No operator is behind the server, so no typing event comes.
 */
package ru.livetex.sdk.logic

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.WebSocket
import ru.livetex.sdk.entity.AttributesRequest
import ru.livetex.sdk.entity.Department
import ru.livetex.sdk.entity.DepartmentRequestEntity
import ru.livetex.sdk.entity.DialogState
import ru.livetex.sdk.entity.Employee
import ru.livetex.sdk.entity.FileMessage
import ru.livetex.sdk.entity.FileUploadedResponse
import ru.livetex.sdk.entity.HistoryEntity
import ru.livetex.sdk.entity.LiveTexError
import ru.livetex.sdk.entity.ResponseEntity
import ru.livetex.sdk.entity.TextMessage
import ru.livetex.sdk.entity.TypingEvent
import ru.livetex.sdk.entity.Visitor

class MessagesHandler {
    private val gson = Gson()
    private val attributesRequests = PublishSubject.create<AttributesRequest>()
    private val departmentRequests = PublishSubject.create<DepartmentRequestEntity>()
    private val dialogStates = PublishSubject.create<DialogState>()
    private val historyUpdates = PublishSubject.create<HistoryEntity>()
    /** Sent events waiting for the server's result, by correlation id. */
    private val pending = ConcurrentHashMap<String, SingleEmitter<ResponseEntity>>()
    /** The chat socket NetworkManager has open, or null. */
    @Volatile
    internal var socket: WebSocket? = null

    fun attributesRequest(): Observable<AttributesRequest> = attributesRequests
    fun departmentRequest(): Observable<DepartmentRequestEntity> = departmentRequests
    fun dialogStateUpdate(): Observable<DialogState> = dialogStates
    fun employeeTyping(): Observable<TypingEvent> = Observable.never()
    fun historyUpdate(): Observable<HistoryEntity> = historyUpdates

    fun sendAttributes(name: String?, phone: String?, email: String?, attributes: Map<String, Any?>?) {
        socket?.send(gson.toJson(mapOf("type" to "attributes", "name" to name, "phone" to phone, "email" to email, "attributes" to attributes)))
    }

    fun sendDepartmentSelectionEvent(departmentId: String): Single<ResponseEntity> = request(mapOf("type" to "department", "departmentId" to departmentId))
    fun sendTextEvent(text: String): Single<ResponseEntity> = request(mapOf("type" to "text", "content" to text))
    fun sendFileMessage(file: FileUploadedResponse): Single<ResponseEntity> = request(mapOf("type" to "file", "fileName" to file.fileName, "url" to file.url))

    fun sendRatingEvent(isPositive: Boolean) {
        socket?.send(gson.toJson(mapOf("type" to "rating", "value" to if (isPositive) "1" else "0")))
    }

    /** Sends [event] with a correlation id; the server's result with that id answers it. */
    private fun request(event: Map<String, Any?>): Single<ResponseEntity> = Single.create { emitter ->
        val id = UUID.randomUUID().toString()
        pending[id] = emitter
        emitter.setCancellable { pending.remove(id) }
        if (socket?.send(gson.toJson(event + ("correlationId" to id))) != true) emitter.tryOnError(IOException("LiveTex: not connected"))
    }

    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.obj(key: String) = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    /** The creator the server names: the visitor, an employee (as the state event builds it), or none. */
    private fun JsonObject.creator() = obj("creator")?.let { creator ->
        when (creator.str("type")) { "visitor" -> Visitor(); "employee" -> Employee(creator.str("name"), creator.str("rating")); else -> null }
    }

    private fun message(json: JsonObject) = when (json.str("type")) {
        "text" -> TextMessage(json.str("id")!!, json.creator(), json.get("createdAt")?.asLong?.let(::Date), json.str("content"))
        "file" -> FileMessage(json.str("id")!!, json.creator(), json.get("createdAt")?.asLong?.let(::Date), json.str("url"))
        else -> null
    }

    /** An event the server sent on the chat socket. */
    internal fun onEvent(text: String) {
        val event = JsonParser.parseString(text).asJsonObject
        when (event.str("type")) {
            "state" -> dialogStates.onNext(DialogState(event.obj("employee")?.let { Employee(it.str("name"), it.str("rating")) }))
            "update" -> historyUpdates.onNext(HistoryEntity(event.getAsJsonArray("messages").mapNotNull { message(it.asJsonObject) }))
            "attributesRequest" -> attributesRequests.onNext(AttributesRequest())
            "departmentRequest" -> departmentRequests.onNext(DepartmentRequestEntity(
                event.getAsJsonArray("departments").map { Department(it.asJsonObject.str("id")!!, it.asJsonObject.str("name")) }))
            "result" -> pending.remove(event.str("correlationId"))?.let { emitter ->
                val codes = event.getAsJsonArray("error")?.map { it.asString }.orEmpty()
                val errors = codes.mapNotNull { code -> LiveTexError.values().firstOrNull { it.name.equals(code, true) } }
                // an error this SDK has no constant for (an empty text, an unknown file) fails the send
                if (errors.size < codes.size) emitter.tryOnError(IOException("LiveTex: ${codes.joinToString()}"))
                else emitter.onSuccess(ResponseEntity(errors))
            }
        }
    }

    /** The socket closed: the events still waiting for a result fail. */
    internal fun onClosed() {
        pending.keys.forEach { id -> pending.remove(id)?.tryOnError(IOException("LiveTex: disconnected")) }
    }
}
