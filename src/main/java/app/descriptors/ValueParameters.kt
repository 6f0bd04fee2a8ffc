package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Copy the value parameters in [params], each with the matching type from [argTypes],
 * as new value parameters owned by [newOwner].
 */
internal fun copyValueParameters(
    argTypes: Collection<KotlinType>,
    params: Collection<ValueParameterDescriptor>,
    newOwner: CallableDescriptor
): List<ValueParameterDescriptor> =
    argTypes.size.let { atSize ->
        params.size.let { dpSize ->
            argTypes.zip(params).map { (argType, p) ->
                ValueParameterDescriptorImpl(
                    newOwner,
                    null,
                    p.getIndex(),
                    p.getAnnotations(),
                    p.getName(),
                    argType,
                    p.declaresDefaultValue(),
                    p.isCrossinline(),
                    p.isNoinline(),
                    p.getVarargElementType()?.let {
                        // Built only when p.getVarargElementType() is non-null. It is then made from the new owner
                        // with argType, not the old type.
                        DescriptorUtilsKt.getModule(newOwner).getBuiltIns().getArrayElementType(argType)
                    },
                    p.getSource()
                )
            }
        }
    }

/** Walks up the parent classes and returns the first scope of the wanted kind, or null. */
internal fun ClassDescriptor.findLazyClass(): LazyJavaStaticClassScope? {
    // A null from DescriptorUtilsKt.getSuperClassNotAny ends the walk with null.
    val parent = DescriptorUtilsKt.getSuperClassNotAny(this) ?: return null

    // Recurses upward until a parent yields a scope of type LazyJavaStaticClassScope.
    return when (val scope = parent.getStaticScope()) {
        is LazyJavaStaticClassScope -> scope
        else -> parent.findLazyClass()
    }
}
