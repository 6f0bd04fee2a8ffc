/*
 * Adds the headers the server expects to every request: client token, installation ID, request
 * sign and auth token. The installation ID is made on first use and saved in preferences, so later
 * requests reuse it. The auth token comes from session storage. If the caller sets the internal
 * last-token header to true, secure preferences are tried first. That internal header is removed
 * before the request goes on.
 */
package ru.drarerex.repo.network.interceptors

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.storage.ISessionStorage
import ru.drarerex.repo.network.ExternalHeaders
import ru.drarerex.repo.network.InternalHeaders
import ru.drarerex.repo.network.encryptors.AesEncryptor

/**
 * Перехватчик/меняет заголовки,
 * необходимые для работы с сервером
 */
class GorodTokenInterceptor(
    private val preferences: IPreferences,
    private val securePreferences: ISecurePreferences,
    private val sessionStorage: ISessionStorage
) : Interceptor {

    /**
     * It is first built inside the sign's try block, so a LinkageError raised while building it is
     * caught there too.
     */
    private val encryptor by lazy { AesEncryptor() }

    @Throws(NoSuchAlgorithmException::class)
    private fun String.toHash(finalhash: String): String {
        val digest = MessageDigest.getInstance(finalhash)
        val hash = digest.digest(this.toByteArray())
        val hexString = StringBuilder(hash.size * 2)

        hash.forEach {
            // Maps a signed byte to 0..255 and pads it to two uppercase hex digits: -1 becomes
            // "FF", and 10 becomes "0A".
            var i: Int = it.toInt()
            if (i < 0) i += 256
            if (i < 16) hexString.append('0')
            hexString.append(Integer.toHexString(i).uppercase())
        }
        return hexString.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (preferences.installationId == null) {
            preferences.installationId = "${UUID.randomUUID()}_${System.currentTimeMillis()}".toHash("SHA-1") //хеш uid + время в милисекундах
        }
        val request = chain.request()
        val builder = request.newBuilder()
            .header(ExternalHeaders.CLIENT_TOKEN, "YOUR_CLIENT_TOKEN")
            .header(ExternalHeaders.APP_UID, (preferences.installationId ?: ""))
        // The sign needs the app's native library (libsecrets); where none can be loaded (the JVM host) no sign is sent
        try { builder.header(ExternalHeaders.REQUEST_SIGN, encryptor.encrypt()) } catch (e: LinkageError) {}
        // A missing header, or any value other than "true" (case ignored), means false.
        val useLastToken = request.header(InternalHeaders.USE_LAST_TOKEN)?.toBoolean() ?: false
        val token = if (useLastToken) {
            securePreferences.token ?: sessionStorage.token
        } else {
            sessionStorage.token
        }
        builder.removeHeader(InternalHeaders.USE_LAST_TOKEN)
        builder.header(ExternalHeaders.AUTH_TOKEN, (token ?: ""))
        return chain.proceed(builder.build())
    }
}
