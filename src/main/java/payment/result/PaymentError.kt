/*
 * Models every payment failure as a sealed tree of four branches, so a when over PaymentError can
 * be exhaustive without an else. Each branch fixes how codes reach the base: HttpError passes all
 * three values up, ErrorWithDetails and SuccessfulErrorBase pass a null HTTP code, and ConfigError
 * passes nothing. Concrete cases are data classes, so equality and copy cover only their own
 * constructor properties.
 */
package payment.result

sealed class PaymentError(
    private val _httpCode: String? = null,
    private val _errorCode: String? = null,
    private val _description: String? = null,
) {

    /**
     * ErrorWithDetails and SuccessfulErrorBase do not override this, so for them it reads the
     * stored value, which they always pass as null.
     */
    open val httpCode: String? get() = _httpCode
    /**
     * HttpError and ConfigError take description as a plain parameter, so each leaf class
     * overrides it as its own property.
     */
    abstract val description: String?
    abstract val errorCode: String?

    sealed class HttpError(
        override val httpCode: String? = null,
        override val errorCode: String? = null,
        description: String? = null,
    ) : PaymentError(httpCode, errorCode, description) {

        // Inherits a null httpCode and errorCode from the HttpError defaults; only the description
        // varies.
        data class NoInternet(override val description: String?) : HttpError(description = description)

        data class UnknownApiResult(
            override val httpCode: String?,
            override val description: String?,
        ) : HttpError(httpCode = httpCode, description = description)

        data class Timeout(override val description: String?) : HttpError(description = description)

        data class Unknown(
            override val httpCode: String? = null,
            override val errorCode: String? = null,
            override val description: String? = null,
        ) : HttpError(httpCode, errorCode, description)

        data class BadRequest(
            override val httpCode: String?,
            override val description: String?,
        ) : HttpError(httpCode = httpCode, description = description)

        data class ServiceUnavailable(
            override val httpCode: String? = null,
            override val errorCode: String? = null,
            override val description: String? = null,
        ) : HttpError(httpCode, errorCode, description)

        // Carries an error code but no HTTP code, unlike BadRequest and UnknownApiResult.
        data class WebError(
            override val errorCode: String?,
            override val description: String?,
        ) : HttpError(errorCode = errorCode, description = description)
    }

    // Codes are kept locally only; the base error receives none of them
    sealed class ConfigError(
        override val httpCode: String? = null,
        override val errorCode: String? = null,
        description: String? = null,
    ) : PaymentError() {

        data class Unknown(override val description: String?) : ConfigError(description = description)
        data class NoInternet(override val description: String?) : ConfigError(description = description)
        data class ConfigIsEmpty(override val description: String?) : ConfigError(description = description)
        data class RequiredDataNotSent(override val description: String?) : ConfigError(description = description)
        data class Timeout(override val description: String?) : ConfigError(description = description)
    }

    sealed class ErrorWithDetails(
        override val errorCode: String? = null,
        description: String? = null
    ) : PaymentError(null, errorCode, description) {

        data class Unknown(
            override val errorCode: String?,
            override val description: String?
        ) : ErrorWithDetails(errorCode = errorCode, description = description)

        /**
         * Has no code at all; errorCode falls back to the ErrorWithDetails default of null.
         */
        data class NoPaymentMethodsAvailable(
            override val description: String? = null,
        ) : ErrorWithDetails(description = description)
    }

    sealed class SuccessfulErrorBase(
        errorCode: String?,
        description: String?
    ) : PaymentError(null, errorCode, description) {

        /**
         * Code and description are non-null here while the parent accepts nulls, so this leaf
         * narrows the override types.
         */
        data class SuccessfulError(
            override val errorCode: String,
            override val description: String,
        ) : SuccessfulErrorBase(errorCode = errorCode, description = description)
    }
}
