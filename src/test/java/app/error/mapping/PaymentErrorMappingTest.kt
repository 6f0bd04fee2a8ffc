/*
 * Feeds gateway error bodies and thrown exceptions through two mappers and compares the
 * PaymentError each returns. EcomApiErrorMapper picks the subtype from the body's code field.
 * ThrowableErrorMapper picks it from the exception type and, for an HttpException, from the status
 * code.
 */
package app.error.mapping

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import modern.payments.ecomAndroid.domain.model.EcomApiError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.result.PaymentError
import retrofit2.HttpException
import retrofit2.Response

// What the failure screen is told when the gateway declines or cannot be reached.
class PaymentErrorMappingTest {

    private val api = EcomApiErrorMapper()
    private val thrown = ThrowableErrorMapper()

    /**
     * Builds a Retrofit HttpException with an empty body, so only the status code reaches the
     * mapper.
     */
    private fun http(code: Int) = HttpException(Response.error<Unit>(code, "".toResponseBody()))

    @Test
    fun gatewayErrorBodiesMapByTheirCode() {
        assertEquals(
            PaymentError.HttpError.ServiceUnavailable("503", "999", "down"),
            api.handle(EcomApiError("503", "999", "down", null)),
        )
        // The mapped Unknown keeps the body's fourth field, not its third, so declined is dropped
        // and info carries through.
        assertEquals(
            PaymentError.HttpError.Unknown("400", "5", "info"),
            api.handle(EcomApiError("400", "5", "declined", "info")),
        )
        assertEquals(
            PaymentError.HttpError.Unknown("500", "", null),
            api.handle(EcomApiError("500", "", null, null)),
        )
    }

    @Test
    fun transportFailuresMapByKindAndHttpCode() {
        assertEquals(PaymentError.HttpError.NoInternet("no host"), thrown.handle(UnknownHostException("no host")))
        assertEquals(PaymentError.HttpError.Timeout("slow"), thrown.handle(SocketTimeoutException("slow")))
        // Each cast throws ClassCastException if the code maps to another subtype, so one line
        // checks both the subtype and the kept code.
        assertEquals("400", (thrown.handle(http(400)) as PaymentError.HttpError.BadRequest).httpCode)
        assertEquals("404", (thrown.handle(http(404)) as PaymentError.HttpError.ServiceUnavailable).httpCode)
        assertEquals("429", (thrown.handle(http(429)) as PaymentError.HttpError.UnknownApiResult).httpCode)
        assertEquals(PaymentError.HttpError.Unknown(null, null, "boom"), thrown.handle(IllegalStateException("boom")))
    }
}
