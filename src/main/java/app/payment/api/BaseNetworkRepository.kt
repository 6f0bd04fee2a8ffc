/*
 * Runs suspend Retrofit calls and turns them into Result values, reporting metrics at each stage.
 * Both call methods report a request (RQ) event before invoking block, then a GOOD or FAIL event
 * with the HTTP code, and pass the code and any parsed error fields to the optional analyticData
 * callback. callWithResponse also converts the body through extractModel, which reports a response
 * (RS) event. Non-success responses go through mapError, which picks a PaymentError from whether
 * the body and the parsed error body are present. Thrown exceptions go to the network error
 * handler.
 */
package app.payment.api

import app.ecom.ext.isSuccessful
import app.ecom.ext.parseApiError
import app.ecom.ext.requestLastSegment
import app.ecom.ext.trackIfLogging
import app.tracking.Tracker
import errors.EmptyServiceBodyException
import errors.MissingResponseFieldException
import app.error.ErrorHandler
import metrics.MetricAction
import metrics.MetricActionStatus
import metrics.MetricActionType
import metrics.MetricView
import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.EcomApiError
import payment.result.PaymentError
import payment.result.Result
import analytics2.MetricReporter
import analytics2.MetricReporter.MetricEvent
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseNetworkRepository(
    private val networkErrorHandler: ErrorHandler<Throwable>,
    private val apiResponseErrorHandler: ErrorHandler<EcomApiError>,
    private val tracker: Tracker,
    private val ecomMetricUtil: MetricReporter,
    private val sdkOptionsRepository: SdkOptionsRepository,
) {

    /**
     * Variant for endpoints with no body to convert; an exception is reported as a FAIL event
     * carrying the view but no HTTP code.
     */
    suspend fun call(requestAction: MetricAction, view: MetricView?, block: suspend () -> Response<Unit>, analyticData: (suspend (Int, String?, String?) -> Unit)?): Result<Unit> {

        try {
            ecomMetricUtil.report(MetricEvent(requestAction, view, MetricActionType.RQ)) // Request
            val response = block()
            // Success needs both a successful status and no error body; anything else is treated
            // as an API failure.
            if (response.isSuccessful && response.errorBody() == null) {
                ecomMetricUtil.report(MetricEvent(requestAction, null, MetricActionType.RQ, MetricActionStatus.GOOD, httpCode = response.code())) // Request written
                analyticData?.invoke(response.code(), null, null)
                return Result.Success(Unit)
            } else {
                // The HTTP code is passed to parseApiError as a string, and the result may be
                // null, hence the null-safe reads below and the empty Description when it is
                // absent.
                val errorBody = response.errorBody().parseApiError(response.code().toString())
                ecomMetricUtil.report(MetricEvent(requestAction, null, MetricActionType.RQ, MetricActionStatus.FAIL, mapOf("Description" to (errorBody?.description ?: "")), response.code(), errorBody?.errorCode))
                analyticData?.invoke(response.code(), errorBody?.errorCode, errorBody?.description)
                return Result.Failure(
                    mapError(response, errorBody),
                )
            }
        } catch (ex: Exception) {
            // Reached for exceptions from block, analyticData or mapError; unlike
            // callWithResponse, nothing is sent to the tracker here.
            ecomMetricUtil.report(MetricEvent(requestAction, view, MetricActionType.RQ, MetricActionStatus.FAIL))

            return Result.Failure(
                networkErrorHandler.handle(ex),
            )
        }
    }

    suspend fun <Dto : DataDtoInterface<Model>, Model> callWithResponse(
        requestAction: MetricAction,
        view: MetricView?,
        block: suspend () -> Response<Dto>,
        analyticData: (suspend (Int, String?, String?) -> Unit)? = null
    ): Result<Model> {
        // Becomes true only once block returns, so the catch can tell a failure to get a response
        // apart from one raised while handling it.
        var responded = false
        try {
            ecomMetricUtil.report(MetricEvent(requestAction, view, MetricActionType.RQ))
            val response = block()
            responded = true

            if (response.isSuccessful) {
                ecomMetricUtil.report(MetricEvent(requestAction, null, MetricActionType.RQ, MetricActionStatus.GOOD, httpCode = response.code()))
                analyticData?.invoke(response.code(), null, null)
                // Runs after the GOOD request event, so a body that fails conversion still leaves
                // that event reported, followed by an RS FAIL event when a field is missing.
                val model = response.extractModel(ecomMetricUtil, requestAction, view)
                return Result.Success(model)
            } else {
                val errorBody = response.errorBody().parseApiError(response.code().toString())
                ecomMetricUtil.report(MetricEvent(requestAction, null, MetricActionType.RQ, MetricActionStatus.FAIL, mapOf("Description" to (errorBody?.description ?: "")), response.code(), errorBody?.errorCode))
                analyticData?.invoke(response.code(), errorBody?.errorCode, errorBody?.description)
                return Result.Failure(
                    mapError(response, errorBody),
                )
            }
        } catch (ex: Exception) {
            // Also catches the EmptyServiceBodyException and MissingResponseFieldException thrown
            // by extractModel, so they become Result.Failure.
            // Without a response, the request failure metric has no response code.
            if (!responded) ecomMetricUtil.report(MetricEvent(requestAction, view, MetricActionType.RQ, MetricActionStatus.FAIL))
            // Only this method passes the exception to the tracker, gated by the SDK options
            // repository.
            tracker.trackIfLogging(sdkOptionsRepository, null, ex)
            return Result.Failure(
                networkErrorHandler.handle(ex),
            )
        }
    }

    /**
     * Extract domain model from response data.
     * Do not catch MissingResponseFieldException! Let it rethrow.
     */
    fun <Dto : DataDtoInterface<Model>, Model> Response<Dto>.extractModel(
        ecomMetricUtil: MetricReporter,
        reqAction: MetricAction,
        view: MetricView?,
    ): Model {
        // Only MissingResponseFieldException is caught, to add an RS FAIL event with the field
        // name; the EmptyServiceBodyException below passes straight out to the caller.
        try {
            val data = body()

            if (data != null) {
                val model: Model? = data.toModel()

                if (model != null) {
                    ecomMetricUtil.report(MetricEvent(reqAction, view, MetricActionType.RS, MetricActionStatus.GOOD))
                    return model
                }
            }
            // Reached when body() is null or toModel() returns null; the exception carries the
            // last path segment of the raw request.
            throw EmptyServiceBodyException(raw().request.requestLastSegment)
        } catch (ex: MissingResponseFieldException) {
            ecomMetricUtil.report(MetricEvent(reqAction, view, MetricActionType.RS, MetricActionStatus.FAIL, parsingError = ex.fieldName))
            throw ex
        }
    }

    /**
     * Chooses by whether response.body() and errorBody are null. A Retrofit error response has a
     * null body, so a parsed error body goes to apiResponseErrorHandler and an unparsed one is
     * wrapped in an HttpException for networkErrorHandler.
     */
    fun <Model> mapError(response: Response<Model>, errorBody: EcomApiError?): PaymentError {
        return when {
            response.body() == null && errorBody == null -> {
                networkErrorHandler.handle(HttpException(response))
            }

            response.body() != null && errorBody != null -> {
                // Uses the error body's own httpCode and prefers info over description as the
                // message.
                PaymentError.HttpError.Unknown(errorBody.httpCode, errorBody.errorCode, errorBody.info ?: errorBody.description)
            }

            response.body() == null && errorBody != null -> {
                apiResponseErrorHandler.handle(errorBody)
            }

            response.body() != null && errorBody == null -> {
                // Falls back to the HTTP status code as a string and the HTTP status message.
                PaymentError.HttpError.Unknown(response.code().toString(), null, response.message())
            }

            else -> {
                PaymentError.HttpError.Unknown(null, null, "Unknown Exception")
            }
        }
    }
}
