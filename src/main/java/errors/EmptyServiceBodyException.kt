package errors

/**
 * Exception is dispatched on null body in response
 * @property endPoint - name of the endpoint from which response body is null
 * */
internal class EmptyServiceBodyException(private val endPoint: String) :
    IllegalStateException("Body from this service ---${endPoint}--- can not be null")
