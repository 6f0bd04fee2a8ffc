/*
 * Context keyed by a class descriptor, where identity depends only on that descriptor and the type
 * is its default type.
 */
package app.contexts

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * [Context] for a class, equal to another one with the same [classDescriptor].
 */
internal open class ClassTypeKey(
    final override val classDescriptor: ClassDescriptor,
    original: ClassTypeKey?
) : Context, HasClassDescriptor {
    /**
     * Computed on every read from the descriptor, so it always matches classDescriptor.
     */
    override val type: SimpleType get() = classDescriptor.getDefaultType()
    /**
     * A key built without an original treats itself as its own original.
     */
    private val original = original ?: this
    private val rawDescriptor = classDescriptor

    /**
     * Any ClassTypeKey, subclasses included, with the same descriptor is equal; a non-ClassTypeKey
     * makes the safe cast null, so the result is false.
     */
    override fun equals(other: Any?): Boolean =
        classDescriptor == (other as? ClassTypeKey)?.classDescriptor

    /**
     * Hashes the same descriptor that equals compares, so equal keys share a hash.
     */
    override fun hashCode(): Int = classDescriptor.hashCode()
    override fun toString(): String = "Class{$type}"
}
