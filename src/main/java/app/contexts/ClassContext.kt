/*
 * Context bound to one class descriptor that also carries a scope provider name; the type and
 * parent are handed to BaseContext unchanged.
 */
package app.contexts

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * [Context] tied to the class [classDescriptor].
 */
internal class ClassContext(
    private val classDescriptor: ClassDescriptor,
    type: KotlinType,
    override val scopeProvider: Name,
    parent: Context
) : BaseContext(type, parent), HasScopeProvider {
    /**
     * The text puts the type first, then the class descriptor inside the braces.
     */
    override fun toString(): String = "$type: Ctx { $classDescriptor }"
}
