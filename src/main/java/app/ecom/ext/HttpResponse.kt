package app.ecom.ext

import com.google.gson.Gson
import m00.h0_2
import okhttp3.ResponseBody
import modern.payments.ecomAndroid.data.dto.EcomApiErrorDto
import modern.payments.ecomAndroid.domain.model.EcomApiError
import retrofit2.Response
import java.io.IOException

internal val <T> Response<T>.isSuccessful: Boolean get() = f() && a() != null && e() == null

// Разбор EcomApiError из тела ошибки
internal fun ResponseBody?.parseApiError(httpCode: String): EcomApiError? {
    // Malformed JSON makes Gson throw JsonSyntaxException instead of returning null.
    val errorDto = Gson().fromJson(this?.charStream(), EcomApiErrorDto::class.java)
    return errorDto?.toModel(httpCode)
}

internal val h0_2.readBody: ResponseBody
    @Throws(IOException::class)
    get() = b0(Long.MAX_VALUE)

internal val h0_2.responseLastSegment: String get() = n0().n().m()[n0().n().n() - 1]
