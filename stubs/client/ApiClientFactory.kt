/*
 * Stand-in for the bank SDK's API client factory (ru.dorlevan.mbdg's ApiClientFactory, not in the
 * tree and not served): auth() gives the sign-in client (SMS code request, code exchange, login,
 * logout), create(api) an API interface of the bank (the interfaces in stubs/ beside this package)
 * over Retrofit. The bank's host comes from the system property bank.api.url
 * (backend.BankStandIn sets it); unset, it is the local address http://127.0.0.1:9/, where no bank
 * answers. Only what the bank repositories call.
 */
package client

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateErrorCodeException
import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult
import ru.dorlevan.mbdg.android.core.api.auth.model.IncorrectPinException
import ru.dorlevan.mbdg.android.core.api.auth.model.PartnerCard
import ru.dorlevan.mbdg.android.core.api.auth.model.SuccessAuthenticateResult
import ru.dorlevan.mbdg.android.core.api.auth.model.SuccessTokenRequest
import ru.dorlevan.mbdg.android.core.api.auth.model.TokenErrorCodeException
import ru.dorlevan.mbdg.android.core.api.auth.model.TokenResult
import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.AuthCodeError
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.AuthTokenError
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.LoginResponse
import ru.dorlevan.mbdg.android.core.api.transport.ErrorResultException
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultWrapperDto

class ApiClientFactory {

    private val gson = Gson()
    @Volatile private var accessToken: String? = null
    @Volatile private var refreshToken: String? = null

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = accessToken
            chain.proceed(if (token == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        Retrofit.Builder()
            .baseUrl(System.getProperty("bank.api.url") ?: "http://127.0.0.1:9/")
            .client(client)
            .addCallAdapterFactory(BlockingCallAdapterFactory())
            .addConverterFactory(BytesConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun <T> create(api: Class<T>): T = retrofit.create(api)

    fun auth(): Auth = Auth()

    /** The sign-in client: the SMS code for a card, its exchange for a token, login and logout. */
    inner class Auth {
        private val api get() = create(AuthApi::class.java)

        fun authenticate(card: PartnerCard): AuthenticateResult = try {
            SuccessAuthenticateResult(card, api.authenticate(mapOf("cardNumber" to card.cardNumber)))
        } catch (e: ErrorResultException) {
            throw AuthenticateErrorCodeException(e.wrapper.error.code, e.wrapper.error.message)
        }

        fun token(code: String, result: AuthenticateResult): TokenResult = try {
            SuccessTokenRequest(result, api.token(mapOf("code" to code, "phone" to result.phone)))
        } catch (e: ErrorResultException) {
            throw TokenErrorCodeException(e.wrapper.error.code, e.wrapper.error.message)
        }

        /** Logs in with the token the code exchange gave and keeps the user (hasUser). */
        fun login(password: String?, result: TokenResult): LoginResponse {
            val token = (result as SuccessTokenRequest).tokenReply.data!!
            accessToken = token.accessToken
            return api.login(mapOf("refreshToken" to token.refreshToken, "password" to password)).also { refreshToken = token.refreshToken }
        }

        /** Logs the kept user in again; without one the bank refuses it. */
        fun login(password: String?): LoginResponse {
            val refresh = refreshToken ?: throw IncorrectPinException("No bank user")
            return api.login(mapOf("refreshToken" to refresh, "password" to password))
        }

        fun logout() {
            try {
                api.logout(emptyMap())
            } finally {
                accessToken = null
                refreshToken = null
            }
        }

        fun hasUser(): Boolean = refreshToken != null
    }

    private interface AuthApi {
        @Throws(ErrorResultException::class) @POST("auth/authenticate") fun authenticate(@Body body: Map<String, String?>): AuthCodeError
        @Throws(ErrorResultException::class) @POST("auth/token") fun token(@Body body: Map<String, String?>): AuthTokenError
        @Throws(ErrorResultException::class) @POST("auth/login") fun login(@Body body: Map<String, String?>): LoginResponse
        @Throws(ErrorResultException::class) @POST("auth/logout") fun logout(@Body body: Map<String, String?>): NetworkResponse<Any?>
    }

    /** Runs a call at once: a NetworkResponse of the body, the Response itself, or the body; a bank error is thrown as ErrorResultException,
     *  which every call of the bank's interfaces declares (@Throws), so their proxies let it through to the caller unwrapped. */
    private inner class BlockingCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) == Call::class.java) return null
            val wrapped = getRawType(returnType) == NetworkResponse::class.java || getRawType(returnType) == Response::class.java
            val bodyType = if (wrapped) getParameterUpperBound(0, returnType as ParameterizedType) else returnType
            return object : CallAdapter<Any?, Any?> {
                override fun responseType() = bodyType
                override fun adapt(call: Call<Any?>): Any? {
                    val response: Response<Any?> = call.execute()
                    if (!response.isSuccessful) {
                        val body = response.errorBody()?.string()
                        val wrapper = runCatching { gson.fromJson(body, ErrorResultWrapperDto::class.java) }.getOrNull()
                            ?.takeIf { it.error != null }
                            ?: ErrorResultWrapperDto(ErrorResultDto(null, null, null, body, response.code(), null))
                        throw ErrorResultException(response.code(), wrapper, body, message = wrapper.error.message)
                    }
                    if (getRawType(returnType) == Response::class.java) return response
                    return if (wrapped) NetworkResponse(response.code(), response.body()) else response.body()
                }
            }
        }
    }

    /** Raw bytes (a PDF agreement) as a ByteArray. */
    private class BytesConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == ByteArray::class.java) Converter<ResponseBody, ByteArray> { it.bytes() } else null
    }
}
