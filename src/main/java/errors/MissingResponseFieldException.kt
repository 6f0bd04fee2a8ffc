package errors

/**
 * Exception is dispatched on missed required field in response
 * @property fieldName - name of the required field which is null at the response
 * */
internal class MissingResponseFieldException(val fieldName: String) :
    IllegalStateException("Required field is null at the response $fieldName")
