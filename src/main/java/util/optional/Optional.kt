package util.optional

import java.util.NoSuchElementException

/**
 * This class is a container object which may or may not contain a non-null value.
 *
 * @param T The type of the value.
 */
class Optional<T> private constructor(private val value: T?) {
    /**
     * If a value is present in this [Optional], returns the value,
     * otherwise throws [NoSuchElementException].
     *
     */
    fun getValue(): T {
        // A stored null counts as absent, so of(null) acts like empty(): getValue throws and
        // isPresent is false.
        return value ?: throw NoSuchElementException("No value present")
    }

    /**
     * Return `true` if there is value present, otherwise `false`.
     * @return `true` if there is value present, otherwise `false`
     */
    val isPresent: Boolean
        get() = value != null

    /**
     * Return the value if present, otherwise return null.
     *
     * @return the value, if present, otherwise null
     */
    fun orNull(): T? {
        return value
    }

    companion object {
        /**
         * One shared empty instance. The unchecked cast in empty() holds because it never contains
         * a value of any T.
         */
        private val EMPTY = Optional<Any?>(null)

        /**
         * Returns an empty `Optional` instance. No value is present for this
         * Optional.
         *
         * @param <T> Type of the non-existent value
         * @return an empty `Optional`
         */
        fun <T> empty(): Optional<T> {
            return EMPTY as Optional<T>
        }

        /**
         * Returns an `Optional` with the specified value.
         *
         * @param <T> the class of the value
         * @param value the value to be present
         * @return an `Optional` with the value present
         */
        fun <T> of(value: T): Optional<T> {
            // A null value is accepted, but the result is a new instance and not the shared EMPTY.
            return Optional(value)
        }
    }
}
