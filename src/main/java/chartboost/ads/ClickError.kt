package chartboost.ads

/**
 * Defines a potential click-through error.
 *
 * @property code the error code
 */
class ClickError(
        private val code: Code,
        /**
         *  An optional [Exception] related to the Error.
         */
        val exception: Exception?
) {
    /**
     * Lists possible click-through errors.
     *
     * @property errorCode the numeric error code
     */
    enum class Code constructor(private val errorCode: Int) {
        /**
         * Used for internal errors.
         */
        INTERNAL(0),
        /**
         *  Used for when the Uri returned by a click is invalid.
         */
        URI_INVALID(1),
        /**
         *  Used for when the Uri returned by a click is not recognized.
         */
        URI_UNRECOGNIZED(2)
    }

    /**
     * To be used for debugging, this provides a
     * user-readable string representing the object.
     *
     * @return a [String] useful for identifying a click-through
     *          error.
     */
    override fun toString(): String {
        // The enum's default toString prints the constant name, such as URI_INVALID, not its
        // numeric errorCode. A missing exception appears as the text "null".
        return "Chartboost ClickError: $code with exception $exception"
    }
}
