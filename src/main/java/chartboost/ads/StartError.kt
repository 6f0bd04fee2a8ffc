package chartboost.ads

/**
 * Defines a potential startup error.
 *
 * @property code the error code
 */
class StartError(
        val code: Code,
        val exception: Exception?
) {
    /**
     * Lists possible initialization errors.
     *
     * @property errorCode the numeric error code
     */
    enum class Code constructor(private val errorCode: Int) {
        /**
         * Used for when initialization fails due to invalid credentials.
         */
        INVALID_CREDENTIALS(0),
        /**
         *  Used for when initialization fails due to network reachability.
         */
        NETWORK_FAILURE(1),
        /**
         *  Used for when initialization fails due to network response.
         */
        SERVER_ERROR(2),
        /**
         * Used for when an internal error occurs.
         */
        INTERNAL(3)
    }

    /**
     * To be used for debugging, this provides a
     * user-readable string representing the object.
     *
     * @return a [String] useful for identifying an initialization
     *  error.
     */
    override fun toString(): String {
        // Prints the Code constant name, so INTERNAL appears as "INTERNAL" rather than 3. When no
        // exception was given, the string ends with "null" instead of omitting the part.
        return "Chartboost StartError: $code with exception $exception"
    }
}
