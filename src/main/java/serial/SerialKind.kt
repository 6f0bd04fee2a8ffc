/*
 * Sealed kinds whose hash and string form both come from the runtime simple class name.
 */
package serial

sealed class SerialKind {
    object PrimitiveKind : SerialKind()
    object ContextualKind : SerialKind()

    override fun hashCode(): Int = toString().hashCode()
    override fun toString(): String = this::class.simpleName ?: ""
}
