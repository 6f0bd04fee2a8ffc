/*
 * Value parameter descriptor built from a function descriptor, an optional setter and a property
 * that supplies only the name.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * Passes empty annotations, the function's modality, visibility and source, a flag that is true
 * only when setter is non-null, the property's name and the DECLARATION kind.
 */
internal class ValueParameterDescriptorImpl(
    containingDeclaration: ClassDescriptor,
    private val property: SimpleFunctionDescriptor,
    private val setter: SimpleFunctionDescriptor?,
    private val nameHolder: PropertyDescriptor
) : ValueParameterBase(
    containingDeclaration,
    Annotations.Companion.getEMPTY(),
    property.getModality(),
    property.getVisibility(),
    setter != null,
    nameHolder.getName(),
    property.getSource(),
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
