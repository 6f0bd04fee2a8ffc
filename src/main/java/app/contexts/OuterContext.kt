/*
 * Context bound to a callable descriptor plus a scope provider name; the type and parent go to
 * BaseContext unchanged.
 */
package app.contexts

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * [Context] tied to the callable [outerContext].
 */
internal class OuterContext(
    val outerContext: CallableDescriptor,
    type: KotlinType,
    override val scopeProvider: Name,
    parent: Context
) : BaseContext(type, parent), HasScopeProvider {
    /**
     * Only the callable is shown in the text, not the type.
     */
    override fun toString(): String = "Cxt { $outerContext }"
}
