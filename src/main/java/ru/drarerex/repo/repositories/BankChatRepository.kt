/*
 * Connects the app to a chat backend: it loads settings and a bank token over REST, trades the
 * token for a chat JWT through a GraphQL login mutation, then uses that JWT for GraphQL queries,
 * attachment uploads and a Phoenix socket. Settings and the JWT are cached in fields, so
 * getSettings must succeed before any Apollo client, upload or socket is built, and getJwtToken
 * before authenticated calls. joinChannel opens the socket lazily and keeps one room per activity,
 * publishing incoming messages and socket open/close state through the two subjects. Server
 * "transfered" and "left" events move or drop the room, and closeSession clears all state.
 */
package ru.drarerex.repo.repositories

import bankapi.AuthService
import client.ApiClientFactory
import ru.dorlevan.mbdg.android.dialog.omnichat.dto.SettingsDto
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.Rx3Apollo
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.phoenixframework.Channel
import org.phoenixframework.Message
import org.phoenixframework.Socket
import ru.drarerex.core.ActivityCreateByFirstMessageMutation
import ru.drarerex.core.ActivityGetQuery
import ru.drarerex.core.CustomerLoginOneStepWayMutation
import ru.drarerex.core.MessagesFeedQuery
import ru.drarerex.core.repositories.IBankChatRepository
import ru.drarerex.core.utils.subscribeOnIo

internal class BankChatRepository(private val clientApi: ApiClientFactory) : BaseBankRepository(), IBankChatRepository {

    // IBankChatRepository is Java: its getters are overridden as functions over private fields
    override fun getConnectionStateSubject() = connectionStateSubject

    override fun getNewMessageSubject() = newMessageSubject

    /**
     * Replays the latest state to new subscribers: true on socket open, false on close or when
     * settings carry no socket URL.
     */
    private val connectionStateSubject = BehaviorSubject.create<Boolean>()

    /**
     * Emits only messages arriving after subscription, fed by "new_msg" events of the joined
     * channel.
     */
    private val newMessageSubject = PublishSubject.create<Message>()

    /**
     * Filled by getSettings and read by the client builders, sendAttachment and connectSocket;
     * closeSession resets it so the next getSettings fetches again.
     */
    private var settings: SettingsDto? = null
    private var jwtToken: String? = null
    /**
     * Set by joinChannel, cleared by a matching "left" event or closeSession; isJoined reports it
     * and sendAttachment needs it non-null.
     */
    private var currentActivityId: String? = null

    private var channel: Channel? = null
    private var socket: Socket? = null

    /**
     * A new client is built on each call and needs settings already loaded.
     */
    private fun buildAuthApolloClient(): ApolloClient {
        return ApolloClient.Builder()
            .serverUrl(settings!!.authUrl)
            .build()
    }

    /**
     * Built per call, so it always carries the JWT cached at that moment.
     */
    private fun buildMainApolloClient(): ApolloClient {
        return ApolloClient.Builder()
            .serverUrl(settings!!.mainUrl)
            .addHttpHeader("Authorization", "Bearer $jwtToken")
            .build()
    }

    /**
     * Rx3Apollo gives an RxJava3 Single converted by toRx2; dataAssertNoErrors throws when the
     * response has GraphQL errors or no data, which fails the Single.
     */
    override fun createActivity(message: String): Single<ActivityCreateByFirstMessageMutation.Data> {
        return Rx3Apollo.single(
            buildMainApolloClient().mutation(ActivityCreateByFirstMessageMutation("chatgorodandroid", message))
        ).toRx2().map { response ->
            response.dataAssertNoErrors
        }
    }

    override fun getActivity(activityId: String): Single<ActivityGetQuery.Data> {
        return Rx3Apollo.single(
            buildMainApolloClient().query(ActivityGetQuery(activityId))
        ).toRx2().map { response ->
            response.dataAssertNoErrors
        }
    }

    override fun getHistory(): Single<MessagesFeedQuery.Data> {
        return Rx3Apollo.single(
            buildMainApolloClient().query(MessagesFeedQuery())
        ).toRx2().map { response ->
            response.dataAssertNoErrors
        }
    }

    /**
     * Returns the cached JWT without network work; otherwise the REST call runs on the IO
     * scheduler through singleCall, and its failures pass through the bank error handler.
     */
    override fun getJwtToken(): Single<String?> {
        val cachedToken = jwtToken
        if (cachedToken != null) {
            return Single.just(cachedToken)
        }
        // The bank token is exchanged for the chat token through the login mutation
        return singleCall {
            val response = clientApi
                .create(AuthService::class.java)
                .fetch()

            // A null body or token makes fromCallable fail, so the login mutation is not sent.
            response.body()?.data?.token

        }.flatMap { token ->

            Rx3Apollo.single(
                buildAuthApolloClient().mutation(CustomerLoginOneStepWayMutation("rosbank", token))
            ).toRx2().map { response ->
                response.dataAssertNoErrors.oneStepTokenSign?.token
            }

        }.doOnSuccess { token ->
            jwtToken = token
        }
    }

    /**
     * Same cache-first pattern as getJwtToken; settings are cached only after a successful fetch.
     */
    override fun getSettings(): Single<SettingsDto?> {
        val cachedSettings = settings
        if (cachedSettings != null) {
            return Single.just(cachedSettings)
        }
        return singleCall {
            val response = clientApi
                .create(AuthService::class.java)
                .settings()
            response.body()?.settings
        }.doOnSuccess { bankSettings ->
            settings = bankSettings
        }
    }

    /**
     * Posts a multipart form with a random temporary id, the current activity id and the file
     * typed as image/jpg; needs a joined activity and an upload URL in settings.
     */
    override fun sendAttachment(file: File): Completable {
        return Completable.fromAction {
            val logInterceptor = HttpLoggingInterceptor()
            logInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val okHttpClient = OkHttpClient()
                .newBuilder()
                .addInterceptor(logInterceptor)
                .build()
            val requestBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("temporary_id", UUID.randomUUID().toString())
                .addFormDataPart("activity_id", currentActivityId!!)
                .addFormDataPart(
                    "attachment",
                    file.name,
                    file.asRequestBody("image/jpg".toMediaType())
                )
                .build()
            val request = Request.Builder()
                .url(settings!!.uploadAttachmentUrl!!)
                .addHeader("Authorization", "Bearer $jwtToken")
                .post(requestBody)
                .build()
            // use closes the response; any non-2xx status throws, so the Completable completes
            // with an error.
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { response ->
                if (!response.isSuccessful) {
                    throw IllegalStateException("File uploading failed")
                }
            }
        }.subscribeOnIo()
    }

    /**
     * Does nothing while a socket exists, so repeated joins reuse one connection.
     */
    private fun connectSocket() {
        if (socket != null) {
            return
        }

        val socketUrl = settings?.socketUrl
        if (socketUrl == null) {
            connectionStateSubject.onNext(false)
            return
        }

        // The chat JWT is passed as a connection parameter, so getJwtToken must have succeeded
        // first.
        val params = mapOf("guardian_token" to jwtToken)

        socket = Socket(socketUrl, params)
        socket!!.onOpen {
            connectionStateSubject.onNext(true)
        }

        socket?.onClose {
            connectionStateSubject.onNext(false)
        }

        socket?.connect()
    }

    /**
     * The channel is left before the socket disconnects; afterwards settings and JWT are fetched
     * anew.
     */
    override fun closeSession() {
        settings = null
        jwtToken = null
        currentActivityId = null

        channel?.leave()
        channel = null

        socket?.disconnect()
        socket = null
    }

    override fun isJoined(): Boolean = currentActivityId != null

    /**
     * The previous room is left first so only one channel stays subscribed; if no socket could be
     * made, the activity id is still stored but no channel exists.
     */
    override fun joinChannel(currentActivityId: String) {
        connectSocket()

        channel?.leave()
        channel = null

        this.currentActivityId = currentActivityId
        // For activity "42" the topic is "room:42".
        channel = socket?.channel("room:$currentActivityId")

        channel?.on("new_msg") { message ->
            newMessageSubject.onNext(message)
        }
        channel?.on("transfered") { message ->
            onTransferedEvent(message)
        }
        channel?.on("left") { message ->
            onLeftEvent(message)
        }
        channel?.join()
    }

    /**
     * Returns the temporary id sent with the message only when the channel has joined; otherwise
     * nothing is pushed and null is returned.
     */
    override fun sendMessage(text: String): String? {
        channel?.takeIf { channel -> channel.isJoined }?.let {
            val temporaryId = UUID.randomUUID().toString()
            val payload = mapOf(
                "body" to text,
                "temporaryId" to temporaryId
            )
            channel?.push("new_msg", payload)
            return temporaryId
        }
        return null
    }

    /**
     * Events for other activities are ignored.
     */
    private fun onLeftEvent(message: Message) {
        if (currentActivityId != message.payload["activityId"]) {
            return
        }
        currentActivityId = null
        channel?.leave()
        channel = null
    }

    /**
     * With current "a", oldActivityId "a" and newActivityId "b", joinChannel("b") leaves room:a
     * and joins room:b.
     */
    private fun onTransferedEvent(message: Message) {
        val oldActivityId = message.payload["oldActivityId"]
        val newActivityId = message.payload["newActivityId"] as? String
        if (currentActivityId == oldActivityId && newActivityId != null) {
            joinChannel(newActivityId)
        }
    }
}
