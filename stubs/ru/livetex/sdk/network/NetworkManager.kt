/*
 * Stand-in for the LiveTex chat SDK's connection (ru.livetex.sdk.network: NetworkManager, AuthData,
 * ApiManager; not served here): only the members LivetexPresenter calls. There is no LiveTex server
 * here, so connecting and uploading fail and the state stays DISCONNECTED.
 */
package ru.livetex.sdk.network

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.IOException
import ru.livetex.sdk.entity.FileUploadedResponse

class AuthData private constructor(val customVisitorToken: String) {
    companion object {
        @JvmStatic
        fun withCustomVisitorToken(token: String) = AuthData(token)
    }
}

class ApiManager {
    fun uploadFile(file: File): Single<FileUploadedResponse> =
        Single.error(IOException("LiveTex is not available"))
}

class NetworkManager {
    enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED }

    private val state = BehaviorSubject.createDefault(ConnectionState.DISCONNECTED)
    val apiManager = ApiManager()

    fun connectionState(): Observable<ConnectionState> = state

    fun connect(authData: AuthData, reconnectRequired: Boolean): Single<String> =
        Single.error(IOException("LiveTex is not available"))

    fun forceDisconnect() {
        state.onNext(ConnectionState.DISCONNECTED)
    }
}
